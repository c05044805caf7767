/*
 * Shows one invited user's header card and a paged list of the rewards earned from that user's
 * recharges. initPresenter must load router parameters first, because both the header binding and
 * the first request read the injected entity and userId. Later pages come from onLoadMore, which
 * repeats the same request with the last received record's id as the cursor. An empty first page
 * swaps the list for an empty container.
 */
package com.melnovel.mine.recall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.annotation.Parameter;
import com.raltedor.arouter.core.ParameterManager;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.utils.web.WebActivity;
import com.melnovel.mine.entity.RecallIncomeEntity;
import com.melnovel.mine.entity.RecallInviteUserEntity;

import app.api.ApiService;
import app.base.BaseListActivity;
import app.http.RequestBodies;
import app.http.ResultCallback;
import app.ui.binding.ExpandableCardBinding;

import options.ImageOptions;

import room.service.RoomService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

@ARouter(path = "/module_mine/RecallInComeDetailActivity")
public class RecallInComeDetailActivity
        extends BaseListActivity<RecallIncomeEntity, ExpandableCardBinding> {

    @Parameter
    RecallInviteUserEntity entity;
    @Parameter
    long userId;

    @Parameter(name = "/module_room/RoomOpenApiImpl")
    RoomService roomApi;

    private ApiService service;
    /**
     * Holds only the latest page. Non-null means at least one non-empty page has arrived, which
     * decides between ending the list and showing the empty state.
     */
    private List<RecallIncomeEntity> incomeList;

    @Override
    protected ExpandableCardBinding createBinding() {
        return ExpandableCardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.iconView.setOnClickListener(this::onBackClick);
        binding.titleView.setOnClickListener(this::onRuleClick);
    }

    @Override
    protected void initPresenter(Bundle instance) {
        super.initPresenter(instance);

        ParameterManager.getInstance().loadParameter(this);

        binding.footerContainer.setLayoutParams(
                createLinearLayoutParams()
        );

        service = retrofit.createService(ApiService.class);

        bindInviteUser();  // 绑定邀请人信息

        initRecyclerView();

        loadIncomeList();  // 加载收益列表

    }

    @Override
    protected BaseAdapter<RecallIncomeEntity> createAdapter() {
        return new RecallIncomeAdapter(null);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.contentList;
    }

    @Override
    protected View getEmptyView() {
        return super.getEmptyView();
    }

    /**
     * Load-more hook of the list base; it repeats loadIncomeList, whose request body takes its
     * cursor from incomeList.
     */
    @Override
    protected void onLoadMore() {
        loadIncomeList();
    }

    private void loadIncomeList() {
        addSubscription(
                HttpHelper
                        .Builder
                        .builder(service.listRecallRewards(buildIncomeRequestBody()))
                        .callback(new ResultCallback<BaseEntity<List<RecallIncomeEntity>>>() {
                            @Override
                            public void onData(BaseEntity<List<RecallIncomeEntity>> response) {
                                // A null or empty first page hides the list and shows
                                // contentLayout in its place; a later one ends the list.
                                if (response == null || response.getData() == null || response.getData().isEmpty()) {
                                    if (incomeList != null) {
                                        // Passing true to loadMoreEnd hides BaseQuickAdapter's
                                        // end-of-list footer instead of showing it.
                                        adapter.loadMoreEnd(true);
                                        return;
                                    }
                                    binding.contentContainer.setVisibility(View.VISIBLE);
                                    binding.contentList.setVisibility(View.GONE);
                                    return;
                                }

                                binding.contentContainer.setVisibility(View.GONE);
                                binding.contentList.setVisibility(View.VISIBLE);

                                // Replacing the field moves the cursor to this page's last record
                                // for the next load.
                                incomeList = response.getData();
                                showData(incomeList);

                            }
                        }).toSubscribe()
        );
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRuleClick(View view) {
        WebActivity.Companion.start(this,
                "https://protocol.example/h5_lnik.html?id=20",
                "收益说明",
                true);
    }

    private RequestBody buildIncomeRequestBody() {
        Map<String, Object> request = new HashMap<>();
        if (incomeList != null) {
            // Example: a page ending with a record whose id is 342 makes the next request send
            // lastId 342; the first request sends -1.
            request.put("lastId", incomeList.get(incomeList.size() - 1).getId());
        } else {
            request.put("lastId", -1);
        }
        request.put("pageSize", 10);
        // Ties the reward list to the invited user opened from the list screen.
        request.put("recallId", userId);

        return RequestBodies.toRequestBody(request);
    }

    @SuppressLint("SetTextI18n")
    private void bindInviteUser() {

        if (entity == null) {
            return;
        }

        // A fresh options object is created per call; Glide applies it and then a center crop, so
        // the avatar fills the view.
        ImageOptions options = ImageOptions.create();//创建配置参数

        ((RequestBuilder) Glide.with(context)
                .load(entity.getPhoto())   // 头像
                .apply(options)
                .transform(new CenterCrop()))
                .into(binding.headerContainer.avatarImage);

        binding.headerContainer.nameText.setText(
                entity.getUserName()
        );
        binding.headerContainer.bindTimeText.setText(
                ("绑定时间 " + entity.getRecallBindTime())
        );
        // Only a status of exactly 1 shows the online dot; any other value hides it and frees its
        // space.
        binding.headerContainer.onlineIndicator.setVisibility(
                (entity.getOnlineStatus() == 1) ? View.VISIBLE : View.GONE
        );
        // Appending an empty string turns the number into text; a bare int given to setText would
        // be read as a resource id.
        binding.headerContainer.rechargeText.setText(
                (entity.getRechargeConsumeNum() + "")
        );
        binding.headerContainer.rewardText.setText(
                (entity.getRewardDiamondNum() + "")
        );
        binding.headerContainer.settleText.setText(
                (entity.getSettleDiamondNum() + "")
        );

    }

}
