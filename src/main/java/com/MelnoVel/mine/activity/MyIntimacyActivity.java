/*
 * Lists the relationships of the user given by userId and routes taps on parts of each row to
 * other screens. initPresenter loads the intent parameters, builds the recycler, creates
 * ApiService and fetches getMyRelations(userId). IntimacyMapper then turns the response into rows
 * for the multi-type adapter. The "more" and relation-label taps open detail screens with request
 * code 101. When one of those returns RESULT_OK with a true "refresh" extra, onActivityResult
 * clears the rows and fetches again. The header image opens a web page and the top layout opens
 * ProtocolDialog.
 */
package com.melnovel.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.annotation.Parameter;
import com.raltedor.arouter.core.ParameterManager;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseMultiAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.utils.web.WebActivity;
import com.melnovel.mine.adapter.MyIntimacyAdapter;
import com.melnovel.mine.dialog.ProtocolDialog;
import com.melnovel.mine.entity.IntimacyItemEntity;
import com.melnovel.mine.entity.IntimacyListEntity;

import app.api.ApiService;
import app.base.BaseRecyclerActivity;
import app.ui.binding.ListPageBinding;
import app.http.ResultCallback;
import com.MelnoVel.app.R;

import zaldenia.IntimacyMapper;

/**
 * 亲密关系
 */
@ARouter(path = "/module_mine/MyIntimacyActivity")
public class MyIntimacyActivity extends BaseRecyclerActivity<IntimacyItemEntity, ListPageBinding> {
    @Parameter
    int userId;// 查看的用户ID
    @Parameter
    boolean showCard;
    /**
     * Assigned only in createAdapter. Both setItemClickListener and the refresh in
     * onActivityResult depend on it.
     */
    private MyIntimacyAdapter adapter4;
    /**
     * Overwritten on every child tap before the view id is checked.
     */
    private IntimacyItemEntity selectedItem;
    private ApiService apiService;

    // ==================== Event Listeners ====================

    private void setItemClickListener() {
        adapter4.setOnItemChildClickListener(this::onItemChildClick);
    }

    // ==================== Event Handlers ====================
    private void onBackClicked(View v) {
        finish();
    }

    private void onProtocolClicked(View v) {
        WebActivity.Companion.start(this, "https://protocol.app.example/h5_lnik.html?id=56.html", "", true);
    }

    private void onCardClicked(View v) {
        ProtocolDialog.getInstance().showProtocol(context);
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // If the adapter returns no item for the position, the tap is ignored.
        selectedItem = (IntimacyItemEntity) adapter.getItem(position);
        if (selectedItem == null) {
            return;
        }
        // Dispatches on the id of the tapped child view. A view with none of these ids only
        // updates selectedItem.
        if (view.getId() == R.id.tv_more) {
            // Request code 101 is the one onActivityResult accepts for a refresh.
            RouterManager.getInstance()
                    .build("/module_mine/MyIntimacyDetailActivity")
                    .withString("title", selectedItem.getRelationName())
                    .withInt("relationId", selectedItem.getRelationId())
                    .withInt("userId", selectedItem.getUserId())
                    .withBoolean("showCard", true)
                    .navigation(context, 101);
        } else if (view.getId() == R.id.iv_my_avatar) {
            // Avatar taps navigate only when that side's user object is present.
            if (selectedItem.getMySelf() != null) {
                RouterManager.getInstance()
                        .build("/module_mine/UserInfoActivity")
                        .withInt("userId", selectedItem.getMySelf().getUserId())
                        .navigation(context);
            }
        } else if (view.getId() == R.id.iv_other_avatar) {
            if (selectedItem.getOtherUser() != null) {
                RouterManager.getInstance()
                        .build("/module_mine/UserInfoActivity")
                        .withInt("userId", selectedItem.getOtherUser().getUserId())
                        .navigation(context);
            }
        } else if (view.getId() == R.id.tv_relation_label) {
            // isZendaVex is true exactly when getHeartBeatType returns 2. For example, type 1
            // sends false.
            RouterManager.getInstance()
                    .build("/module_mine/MyIntimacyLoveDetailActivity")
                    .withString("title", selectedItem.getRelationName())
                    .withInt("relationId", selectedItem.getRelationId())
                    .withInt("userId", selectedItem.getUserId())
                    .withBoolean("showCard", true)
                    .withBoolean("isZendaVex", selectedItem.getHeartBeatType() == 2)
                    .navigation(context, 101);
        } else if (view.getId() == R.id.svga_heart) {
            // The other user's id is required as "remoteId", so the heart tap is ignored without
            // one.
            if (selectedItem.getOtherUser() != null) {
                RouterManager.getInstance()
                        .build("/module_mine/LoverStatusActivity")
                        .withInt("relationId", selectedItem.getRelationId())
                        .withString("relationName", selectedItem.getRelationName())
                        .withInt("remoteId", selectedItem.getOtherUser().getUserId())
                        .navigation(context);
            }
        }
    }

    // ==================== Data Loading ====================
    private void loadIntimacyList() {
        addSubscription(HttpHelper.Builder.builder(apiService.getMyRelations(userId))
                .callback(new ResultCallback<BaseEntity<IntimacyListEntity>>() {
                    @Override
                    public void onData(BaseEntity<IntimacyListEntity> data) {
                        // A response with no data leaves the current rows unchanged.
                        if (data.getData() != null) {
                            showData(IntimacyMapper.convert(data.getData()));
                        }
                    }
                }).toSubscribe());
    }

    // ==================== Overrides ====================

    @Override
    protected ListPageBinding createBinding() {
        return ListPageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.iconView.setOnClickListener(this::onBackClicked);
        binding.imageView.setOnClickListener(this::onProtocolClicked);
        binding.topLayout.setOnClickListener(this::onCardClicked);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        binding.footerLayout.setLayoutParams(createLinearLayoutParams());

        // Must precede loadIntimacyList, whose request uses userId.
        ParameterManager.getInstance().loadParameter(this);
        initRecyclerView();
        // 初始化网络请求对象
        apiService = retrofit.createService(ApiService.class);
        loadIntimacyList();
        // The shared layout is adjusted for this screen. The label and bottom areas are hidden,
        // and the clickable header image and top card set up in initViews are shown.
        binding.labelView.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.GONE);
        binding.imageView.setVisibility(View.VISIBLE);
        binding.topLayout.setVisibility(View.VISIBLE);
        setItemClickListener();
    }

    @Override
    protected BaseMultiAdapter<IntimacyItemEntity> createAdapter() {
        adapter4 = new MyIntimacyAdapter(this, null, true);
        return adapter4;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh needs all three conditions: request code 101, RESULT_OK, and a "refresh" extra
        // of true. Returning with refresh false keeps the current list.
        if (data == null) {
            return;
        }
        if (requestCode != 101 || resultCode != Activity.RESULT_OK) {
            return;
        }
        boolean refresh = data.getBooleanExtra("refresh", false);
        if (!refresh) {
            return;
        }
        // Clears the rows first so the reloaded relations replace them instead of adding to them.
        adapter4.getData().clear();
        loadIntimacyList();
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    /**
     * Turns off load-more on adapter4, because the relations come back in a single request with no
     * paging.
     */
    protected void disableLoadMore() {
        adapter4.setEnableLoadMore(false);
    }
}
