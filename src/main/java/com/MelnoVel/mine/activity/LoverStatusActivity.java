/*
 * Shows one relation between two users: the day count, the relation icon, both avatars with their
 * frames, a list of levels with progress bars and a list of gifts. initPresenter injects the route
 * parameters first, falls back to the cached user's id when none was passed, and shows the
 * relation name before sending the single detail request. Its callback binds the header views,
 * rewrites the progress fields of each level entry in place, and then gives the same list to the
 * level adapter. The order matters: the request body reads the injected fields, and the adapter
 * reads the fields the progress step wrote.
 */
package com.melnovel.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.annotation.Parameter;
import com.raltedor.arouter.core.ParameterManager;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.utils.UserInfoCache;
import com.melnovel.mine.adapter.LoverGiftAdapter;
import com.melnovel.mine.adapter.LoverLevelAdapter;
import com.melnovel.mine.entity.MyRelationDetailEntity;
import com.melnovel.mine.entity.RelationLevelListEntity;
import com.melnovel.mine.entity.VictoryGiftInfoVOEntity;

import app.api.ApiService;
import app.base.BaseActivity;
import app.http.RequestBodies;
import app.http.ResultCallback;
import app.ui.binding.ListBinding;

import com.bumptech.glide.request.RequestOptions;

import media.SvgaLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 恋人状态页面
 * 显示两人的关系详情、经验值和赠送礼物信息
 */
@ARouter(path = "/module_mine/LoverStatusActivity")
public class LoverStatusActivity extends BaseActivity<ListBinding> {

    /**
     * Filled by ParameterManager from the intent extra of the same name. If the extra is absent it
     * stays 0, and 0 is sent in the request.
     */
    @Parameter
    int relationId;

    @Parameter
    String relationName;

    /**
     * If this is still 0 after injection, no userId extra was passed, and initPresenter replaces
     * it with the cached user's id before any request is built.
     */
    @Parameter
    long userId;

    @Parameter
    int remoteId;

    /**
     * Created in initPresenter, so loadRelationDetail must not run before that.
     */
    private ApiService apiService;

    /**
     * 绑定关系详情数据到界面
     */
    private void bindRelationDetail(MyRelationDetailEntity response) {
        binding.shapeTextOne.setText(String.valueOf(response.getRelationDay()));

        // 加载关系图标
        Glide.with(this)
            .load(response.getRelationIcon())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.imageTwo);

        // One circle-crop option object is shared by both avatar loads.
        RequestOptions options = RequestOptions.circleCropTransform();

        // 加载用户头像和头像框
        if (response.getUserBasicVO() != null) {
            // The local user goes into imageFour/svgaTwo and the remote user into
            // imageThree/svgaOne. If either basic VO is null, that side's views are left
            // untouched.
            Glide.with(context)
                .load(response.getUserBasicVO().getPhoto())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageFour);

            SvgaLoader.getInstance().with(context)
                .load(response.getUserBasicVO().getAvatarDecoration())
                .into(binding.svgaTwo);
        }

        // 加载对方头像和头像框
        if (response.getRemoteBasicVO() != null) {
            Glide.with(context)
                .load(response.getRemoteBasicVO().getPhoto())
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.imageThree);

            SvgaLoader.getInstance().with(context)
                .load(response.getRemoteBasicVO().getAvatarDecoration())
                .into(binding.svgaOne);
        }
    }

    /**
     * 更新关系等级进度
     * 根据当前经验值计算每个等级的进度条显示
     */
    private void updateLevelProgress(double currentExperience, List<RelationLevelListEntity> levelList) {
        // Mutates the entries in place and returns nothing. With no levels, nothing is changed and
        // no bar is shown as current.
        if (levelList == null || levelList.isEmpty()) {
            return;
        }

        // Ends as the index of the last entry in list order whose threshold has been reached,
        // which is the highest reached level only if the thresholds are in ascending order.
        int currentLevelIndex = 0;
        for (int i = 0, size = levelList.size(); i < size; i++) {
            if (currentExperience >= levelList.get(i).getLevelExperiencePoints()) {
                // 已达到的等级
                levelList.get(i).setShowPoint(true);
                // A reached level is drawn as a full bar by using the fixed scale 10/10 rather
                // than its experience numbers.
                levelList.get(i).setMaxProgress(10);
                levelList.get(i).setCurrentProgress(10);
                currentLevelIndex = i;
            } else {
                // An unreached level gets its own threshold as its maximum, and its current
                // progress is not set here.
                levelList.get(i).setMaxProgress((long) levelList.get(i).getLevelExperiencePoints());
            }

            // 最后一级不显示进度条
            levelList.get(i).setShowProgress(i != size - 1);
        }

        // 计算当前等级的进度
        if (currentLevelIndex < levelList.size() - 1) {
            // The current level's bar is rescaled to the span up to the next threshold. Example:
            // thresholds 0, 100, 300 and experience 150 give index 1, max 300−100=200 and current
            // 150−100=50. When the last level is current, this block is skipped and no entry gets
            // showExp.
            double currentLevelExp = levelList.get(currentLevelIndex).getLevelExperiencePoints();
            double nextLevelExp = levelList.get(currentLevelIndex + 1).getLevelExperiencePoints();

            levelList.get(currentLevelIndex).setMaxProgress((long) (nextLevelExp - currentLevelExp));
            levelList.get(currentLevelIndex).setCurrentProgress((long) (currentExperience - currentLevelExp));
            levelList.get(currentLevelIndex).setShowExp(true);
        }
    }

    /**
     * 显示赠送礼物列表
     */
    private void showGiftList(List<VictoryGiftInfoVOEntity> giftList) {
        // Each call builds a new adapter, which replaces the one set before.
        LoverGiftAdapter adapter = new LoverGiftAdapter(giftList);
        binding.recyclerOne.setAdapter(adapter);
    }

    /**
     * 显示等级列表
     */
    private void showLevelList(double currentExperience, List<RelationLevelListEntity> levelList) {
        // The adapter gets the same list objects that updateLevelProgress just changed, plus the
        // raw experience value.
        LoverLevelAdapter adapter = new LoverLevelAdapter(levelList);
        adapter.setExperience(currentExperience);
        binding.recyclerTwo.setAdapter(adapter);
    }

    /**
     * 返回按钮点击事件
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * 构建请求体
     */
    private RequestBody buildRequestBody() {
        // Built at call time, so it carries userId after the cached-user fallback in
        // initPresenter.
        Map<String, Object> params = new HashMap<>();
        params.put("relationId", relationId);
        params.put("userId", userId);
        params.put("remoteId", remoteId);
        return RequestBodies.create(params);
    }

    /**
     * 加载关系详情
     */
    private void loadRelationDetail() {
        // The body is built from the injected fields. The result arrives in onData below only if
        // the call succeeds.
        addSubscription(HttpHelper.Builder.builder(apiService.getMyRelationDetail(buildRequestBody()))
            .callback(new ResultCallback<BaseEntity<MyRelationDetailEntity>>() {
                @Override
                public void onData(BaseEntity<MyRelationDetailEntity> response) {
                    // With no response or no data, no views are bound and both lists stay without
                    // an adapter.
                    if (response == null || response.getData() == null) {
                        return;
                    }
                    // 绑定基础信息
                    bindRelationDetail(response.getData());

                    // 更新并显示等级列表
                    List<RelationLevelListEntity> levelList = response.getData().getRelationLevelList();
                    // Must run before showLevelList, because the level adapter reads the progress
                    // fields this call writes into the shared entries.
                    updateLevelProgress(response.getData().getExperiencePoints(), levelList);
                    showLevelList(response.getData().getExperiencePoints(), levelList);

                    // 显示赠送礼物列表
                    showGiftList(response.getData().getVictoryGiftInfoVOS());
                }
            }).toSubscribe());
    }

    @Override
    protected void initViews() {
        // imageOne serves as the back control and simply finishes the activity.
        binding.imageOne.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        // createRelativeLayoutParams comes from the base activity. Its result replaces
        // frameLayout's layout parameters.
        binding.frameLayout.setLayoutParams(createRelativeLayoutParams());

        // 初始化ARouter参数
        ParameterManager.getInstance().loadParameter(this);

        // 初始化API服务
        apiService = retrofit.createService(ApiService.class);

        // 如果没有传入userId，使用当前用户ID
        if (userId == 0) {
            // Fallback to the logged-in user's id, read from UserInfoCache.
            userId = UserInfoCache.Companion.getCachedUserInfo().getUserId();
        }

        // 设置关系名称
        binding.shapeTextTwo.setText(relationName);
        // The same relation name is shown in three views. If no extra was passed, each of them
        // gets null.
        binding.textTwo.setText(relationName);
        binding.textOne.setText(relationName);

        // 加载数据
        loadRelationDetail();
    }

    @Override
    protected ListBinding createBinding() {
        return ListBinding.inflate(getLayoutInflater());
    }
}
