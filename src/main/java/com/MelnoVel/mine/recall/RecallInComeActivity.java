/*
 * Lists the users bound through the current user's recall code, with totals for reward earned,
 * number of contributing users and settled amount. initPresenter injects router parameters,
 * creates the API service and sets up the list. It then starts two independent requests: one for
 * the summary figures and one for the first page of users. Each user row opens the detail screen
 * with that user's entity and id, and the header links to a web page with the income rules.
 */
package com.melnovel.mine.recall;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.arouter.annotation.Parameter;
import com.raltedor.arouter.core.ParameterManager;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.utils.web.WebActivity;
import com.melnovel.mine.entity.RecallInviteUserEntity;
import com.melnovel.mine.entity.RecallTotalIncomeEntity;

import app.api.ApiService;
import app.base.BaseListActivity;
import app.http.RequestBodies;
import app.http.ResultCallback;
import com.MelnoVel.app.R;
import app.ui.binding.DetailListBinding;

import room.service.RoomService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@ARouter(path = "/module_mine/RecallInComeActivity")
public class RecallInComeActivity extends BaseListActivity<RecallInviteUserEntity, DetailListBinding> {

    @Parameter(name = "/module_room/RoomOpenApiImpl")
    RoomService roomApi;

    private ApiService service;
    /**
     * Holds the most recently received page; the id of its last item is the paging cursor sent
     * with the next user request.
     */
    private List<RecallInviteUserEntity> inviteUsers;
    /**
     * Assigned in createAdapter; initViews reads it to register the item click, so it must exist
     * by then.
     */
    private RecallUserAdapter userAdapter;

    @Override
    protected DetailListBinding createBinding() {
        return DetailListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.avatarImage.setOnClickListener(this::onBackClick);
        binding.titleText.setOnClickListener(this::onRuleClick);
        userAdapter.setOnItemClickListener(this::onUserItemClick);
    }

    @Override
    protected void initPresenter(Bundle instance) {
        super.initPresenter(instance);

        binding.emptyContainer.setLayoutParams(createLinearLayoutParams());

        ParameterManager.getInstance().loadParameter(this);

        service = retrofit.createService(ApiService.class);

        initRecyclerView();

        loadIncomeSummary();
        loadInviteUsers();

    }

    @Override
    protected BaseAdapter<RecallInviteUserEntity> createAdapter() {
        userAdapter = new RecallUserAdapter(null);
        return userAdapter;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.itemList;
    }

    private void loadIncomeSummary() {
        addSubscription(
                HttpHelper
                        .Builder
                        .builder(service.getRecallTotalIncome())
                        .callback(new ResultCallback<BaseEntity<RecallTotalIncomeEntity>>() {
                            @Override
                            public void onData(BaseEntity<RecallTotalIncomeEntity> response) {
                                // A missing body or payload leaves the three summary fields at
                                // their layout defaults.
                                if (response == null || response.getData() == null) {
                                    return;
                                }

                                // 累计收益
                                binding.countText.setText(String.valueOf(response.getData().getRewardDiamondNum()));
                                // 贡献人数
                                binding.timeText.setText(String.valueOf(response.getData().getUserCount()));
                                // 已结算
                                binding.subtitleText.setText(String.valueOf(response.getData().getSettleDiamondNum()));

                            }
                        }).toSubscribe()
        );
    }

    private void loadInviteUsers() {
        addSubscription(
                HttpHelper
                        .Builder
                        .builder(service.listRecallUsers(buildPageRequestBody()))
                        .callback(new ResultCallback<BaseEntity<List<RecallInviteUserEntity>>>() {
                            @Override
                            public void onData(BaseEntity<List<RecallInviteUserEntity>> response) {
                                // A body with null data still reaches showData with null, and
                                // inviteUsers becomes null, so the next request starts again from
                                // lastId -1.
                                if (response == null) {
                                    return;
                                }

                                inviteUsers = response.getData();
                                showData(inviteUsers);
                            }
                        }).toSubscribe()
        );
    }

    @Override
    @SuppressLint("MissingInflatedId")
    protected View getEmptyView() {
        // Passing the decor view as root with attachToRoot false lets the inflater build layout
        // params for the root element without adding the view to the window.
        View view = LayoutInflater.from(this).inflate(
                R.layout.recallEmptyView,
                (ViewGroup) getWindow().getDecorView(),
                false
        );

        // The empty view carries its own back area, wired to close the screen like the header
        // button.
        if (view != null) {
            ((RelativeLayout) view.findViewById(R.id.emptyBackLayout)).setOnClickListener(this::onHeaderBackClick);
        }

        return view;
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

    private void onUserItemClick(BaseQuickAdapter adapter, View view, int position) {
        RecallInviteUserEntity invite = (RecallInviteUserEntity) adapter.getItem(position);
        // A null item is ignored, so the detail screen never opens without data.
        if (invite == null) {
            return;
        }

        // The detail screen's generated loader reads these "entity" and "userId" extras back into
        // its fields.
        RouterManager.getInstance()
                .build("/module_mine/RecallInComeDetailActivity")
                .withParcelable("entity", invite)
                .withLong("userId", invite.getId())
                .navigation(context);

    }

    private void onHeaderBackClick(View view) {
        finish();
    }

    private RequestBody buildPageRequestBody() {
        Map<String, Object> request = new HashMap<>();
        // Example: if the last received page ends with a user whose id is 57, the request carries
        // lastId 57; before any page it carries -1.
        if (inviteUsers != null) {
            request.put("lastId", inviteUsers.get(inviteUsers.size() - 1).getId());
        } else {
            request.put("lastId", -1);
        }
        // Each request asks for pages of 10 users.
        request.put("pageSize", 10);

        return RequestBodies.toRequestBody(request);
    }

}
