/*
 * Shows a user's gift wall, or their AI companion wall when isAi is set: a header with avatar,
 * name and an SVGA decoration, two tabs with lit and unlit counts, and a three-column grid of
 * gifts. initPresenter loads the intent parameters, creates ApiService, then fetches the user info
 * and calls loadData. loadData sends a list request and a count request together, picking the AI
 * or gift endpoints by isAi. Switching tabs changes giftType, which goes into the list request as
 * "type" and reloads both requests. Tapping a child view in a grid item opens the sender's
 * profile.
 */
package com.melnovel.mine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.annotation.Parameter;
import com.raltedor.arouter.core.ParameterManager;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.http.core.HttpHelper;
import com.raltedor.http.core.merge.Merge2Helper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.dialog.TipDialog;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.GiftWallEntity;
import com.melnovel.common.entity.GiftWallNumEntity;
import com.melnovel.common.entity.UserInfoJava;
import com.melnovel.common.utils.CrashLogger;
import com.melnovel.mine.adapter.MyGiftWallAdapter;

import app.api.ApiService;
import app.base.BaseListActivity;
import app.ui.binding.RadioGroupBinding;
import app.http.RequestBodies;
import app.http.ResultCallback;
import com.MelnoVel.app.R;

import options.ImageOptions;

import media.SvgaLoader;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@ARouter(path = "/module_mine/MyGiftWallActivity")
public class MyGiftWallActivity extends BaseListActivity<GiftWallEntity, RadioGroupBinding> {
    /**
     * Sent as "userId" in every request body built here. It is filled from the intent in
     * initPresenter, so it stays 0 until then.
     */
    @Parameter
    int userId;// 查看的用户ID
    /**
     * Chooses the AI endpoints in loadData and the title and help wording. It does not change the
     * request bodies.
     */
    @Parameter
    boolean isAi; // 是否为ai礼物墙
    /**
     * Assigned only in createAdapter, so the list handlers and setItemClickListener need
     * createAdapter to have run first.
     */
    private MyGiftWallAdapter adapter3;
    /**
     * Changed only by onTypeChecked. It is sent as the request "type" and passed to the adapter's
     * setDisplayMode.
     */
    private int giftType = 1;// 1：点亮  2:未点亮
    /**
     * Holds the item from the last grid tap.
     */
    private GiftWallEntity selectedGift;
    private ApiService apiService;

    // ==================== Data Loading ====================

    private void loadUserInfo() {
        // Records the viewed userId and this screen's class name with CrashLogger before the
        // request starts.
        CrashLogger.INSTANCE.recordCrash(userId, this.getClass().getSimpleName(), "viewCreated()");
        addSubscription(HttpHelper.Builder.builder(apiService.queryUserInfoById(buildUserIdRequestBody()))
                .callback(new ResultCallback<BaseEntity<UserInfoJava>>() {
                    @Override
                    public void onData(BaseEntity<UserInfoJava> data) {
                        // A response without data leaves the header as it is.
                        if (data.getData() == null) {
                            return;
                        }
                        // Loads the avatar with the shared ImageOptions plus a CenterCrop into
                        // selectedImage.
                        ImageOptions options = ImageOptions.create();
                        ((RequestBuilder) Glide.with(context).load(data.getData().getAvatar()).apply(options).transform(new CenterCrop())).into(binding.selectedImage);
                        binding.detailText.setText(data.getData().getName());
                        SvgaLoader.getInstance().with(context).load(data.getData().getDecoration()).into(binding.animImage);
                    }
                }).toSubscribe());
    }

    @SuppressLint("SetTextI18n")
    private void loadGiftWallData() {
        // Sends the list and count requests together. The list handler is bound to the first
        // request and the count handler to the second, matching their argument order.
        addSubscription(Merge2Helper.Builder.builder(apiService.listGiftWall(buildWallRequestBody()), apiService.getGiftWallNum(buildUserIdRequestBody()))
                .result1(this::onGiftListLoaded).result2(this::onGiftNumLoaded).toSubscribe());
    }

    @SuppressLint("SetTextI18n")
    private void loadAiWallData() {
        // Same pairing as loadGiftWallData, but with the AI wall list and count endpoints.
        addSubscription(Merge2Helper.Builder.builder(apiService.listAiWall(buildWallRequestBody()), apiService.getAiWallNum(buildUserIdRequestBody()))
                .result1(this::onAiGiftListLoaded).result2(this::onAiGiftNumLoaded).toSubscribe());
    }

    // ==================== Request Body Builders ====================

    private RequestBody buildUserIdRequestBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        return RequestBodies.fromMap(params);
    }

    private RequestBody buildWallRequestBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Uses the current tab, so a tab switch must set giftType before this body is built.
        // "size" is always -1.
        params.put("type", giftType);
        params.put("size", -1);
        return RequestBodies.fromMap(params);
    }

    // ==================== Event Listeners ====================

    private void setItemClickListener() {
        adapter3.setOnItemChildClickListener(this::onItemChildClick);
    }

    // ==================== Load/Data Processing ====================

    private void onGiftListLoaded(BaseEntity<List<GiftWallEntity>> data) {
        // Sets the display mode before showData so the new rows render for the tab that was just
        // chosen.
        adapter3.setDisplayMode(giftType);
        // Clears the adapter's list first so the previous tab's items are not kept beside the new
        // ones.
        adapter3.getData().clear();
        showData(data.getData());
    }

    @SuppressLint("SetTextI18n")
    private void onGiftNumLoaded(BaseEntity<GiftWallNumEntity> data) {
        if (data.getData() == null) {
            return;
        }
        int owned = data.getData().getNum();
        int total = data.getData().getTotal();
        binding.positiveButton.setText("点亮" + owned);
        // The unlit count is total minus owned. For example, num 7 and total 20 label the tabs
        // "点亮7" and "未点亮13".
        binding.negativeButton.setText("未点亮" + (total - owned));
    }

    /**
     * Handles the AI wall list in the same way as onGiftListLoaded.
     */
    private void onAiGiftListLoaded(BaseEntity<List<GiftWallEntity>> data) {
        adapter3.setDisplayMode(giftType);
        adapter3.getData().clear();
        showData(data.getData());
    }

    @SuppressLint("SetTextI18n")
    private void onAiGiftNumLoaded(BaseEntity<GiftWallNumEntity> data) {
        // Same labelling as onGiftNumLoaded, applied to the AI wall counts.
        if (data.getData() == null) {
            return;
        }
        int owned = data.getData().getNum();
        int total = data.getData().getTotal();
        binding.positiveButton.setText("点亮" + owned);
        binding.negativeButton.setText("未点亮" + (total - owned));
    }

    // ==================== Event Handlers ====================

    /**
     * 返回按钮点击
     */
    private void onBackClicked(View v) {
        finish();
    }

    private void onHelpClicked(View v) {
        String message = isAi ? "陪伴墙" : "礼物墙";
        TipDialog.getInstance().setContent(message+"中已点亮礼物，表示已收到过此礼物。数量表示已收到此礼物的个数").show(context);
    }

    private void onTypeChecked(RadioGroup group, int checkedId) {
        // The giftType check makes re-checking the active tab do nothing. For example, with
        // giftType 1, checking positive_button skips the reload, while checking negative_button
        // swaps the backgrounds, sets 2 and reloads.
        if (checkedId == R.id.positive_button && giftType != 1) {
            binding.positiveButton.setBackgroundResource(R.mipmap.tab_selected_bg);
            binding.negativeButton.setBackgroundResource(R.color.tab_unselected_bg);
            giftType = 1;
            loadData();
        } else if (checkedId == R.id.negative_button && giftType != 2) {
            binding.positiveButton.setBackgroundResource(R.color.tab_unselected_bg);
            binding.negativeButton.setBackgroundResource(R.mipmap.tab_selected_bg);
            giftType = 2;
            loadData();
        }
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Any child click on an item resolves the gift at that position. If the adapter yields no
        // item, nothing happens.
        selectedGift = (GiftWallEntity) adapter.getItem(position);
        if (selectedGift == null) {
            return;
        }
        // Opens the profile of the gift's sender, using getSendId.
        RouterManager.getInstance()
                .build("/module_mine/UserInfoActivity")
                .withInt("userId", selectedGift.getSendId())
                .navigation(context);
    }

    // ==================== Overrides ====================

    @Override
    protected RadioGroupBinding createBinding() {
        return RadioGroupBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.leadingImage.setOnClickListener(this::onBackClicked);
        binding.trailingImage.setOnClickListener(this::onHelpClicked);
        binding.selectionGroup.setOnCheckedChangeListener(this::onTypeChecked);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        binding.animLayout.setLayoutParams(createLinearLayoutParams());

        // Must run before the title is set and before any request, because those read isAi and
        // userId.
        ParameterManager.getInstance().loadParameter(this);
        binding.titleText.setText(isAi ? "陪伴墙" : "礼物墙");
        initRecyclerView();
        // 初始化网络请求对象
        apiService = retrofit.createService(ApiService.class);
        // Needs apiService, so it has to follow the createService call above.
        loadUserInfo();
        loadData();
        setItemClickListener();
    }

    @Override
    protected BaseAdapter<GiftWallEntity> createAdapter() {
        adapter3 = new MyGiftWallAdapter(context, null);
        return adapter3;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.listView;
    }

    protected int getItemLayoutResId() {
        // Lit items (giftType 1) use gift_wall_lit; any other value uses gift_wall_unlit.
        return giftType == 1 ? R.layout.gift_wall_lit : R.layout.gift_wall_unlit;
    }

    protected void disableLoadMore() {
        adapter3.setEnableLoadMore(false);
    }

    @Override
    protected LinearLayoutManager createLayoutManager() {
        // A GridLayoutManager is a LinearLayoutManager, so the three-column grid fits the declared
        // return type.
        return new GridLayoutManager(context, 3);
    }

    private void loadData() {
        // Decides which pair of endpoints loads both the grid and the tab counts.
        if (isAi) {
            loadAiWallData();
        } else {
            loadGiftWallData();
        }
    }
}
