/*
 * Shows one invited user's header and a list of that user's invite detail records. initPresenter
 * loads the intent parameters, binds the header from inviteUser, sets up the recycler and requests
 * the details for userId. The response is kept in inviteDetails and converted by
 * InviteDetailMapper into InviteConvertEntity rows for the multi-type adapter.
 * buildDetailRequestBody uses that kept list to choose the "lastId" cursor. The title view opens a
 * protocol page through roomApi.
 */
package com.melnovel.mine.activity;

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
import com.melnovel.common.base.adapter.BaseMultiAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.mine.adapter.MyIncomeDetailAdapter;
import com.melnovel.mine.entity.InviteConvertEntity;
import com.melnovel.mine.entity.InviteDetailEntity;
import com.melnovel.mine.entity.InviteUserListEntity;

import app.api.ApiService;
import app.base.BaseRecyclerActivity;
import app.ui.binding.RecyclerListBinding;
import app.http.RequestBodies;
import app.http.ResultCallback;

import options.ImageOptions;

import zaldenia.InviteDetailMapper;

import room.service.RoomService;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@ARouter(path = "/module_mine/MyInComeDetailActivity")
public class MyInComeDetailActivity extends BaseRecyclerActivity<InviteConvertEntity, RecyclerListBinding> {
    @Parameter
    InviteUserListEntity inviteUser;// 邀请列表
    @Parameter
    long userId;
    /**
     * Replaced, not appended, on each response. buildDetailRequestBody reads it to set "lastId".
     */
    private List<InviteDetailEntity> inviteDetails;
    private ApiService apiService;

    /**
     * Filled by the generated loader through a router lookup on this path, not from an intent
     * extra.
     */
    @Parameter(name = "/module_room/RoomOpenApiImpl")
    RoomService roomApi;

    // ==================== Data Loading ====================

    private void loadInviteDetails() {
        addSubscription(HttpHelper.Builder.builder(apiService.listInviteDetails(buildDetailRequestBody()))
                .callback(new ResultCallback<BaseEntity<List<InviteDetailEntity>>>() {
                    @Override
                    public void onData(BaseEntity<List<InviteDetailEntity>> data) {
                        // Only the envelope is checked here. The stored list is whatever getData
                        // returns.
                        if (data != null) {
                            inviteDetails = data.getData();
                            showData(InviteDetailMapper.convert(inviteDetails));
                        }
                    }
                }).toSubscribe());
    }

    // ==================== Event Handlers ====================

    private void onBackClicked(View v) {
        finish();
    }

    private void onProtocolClicked(View v) {
        roomApi.openPage(context, "https://protocol.app.example/h5_lnik.html?id=42");
    }

    // ==================== Request Body Builders ====================

    private RequestBody buildDetailRequestBody() {
        Map<String, Object> params = new HashMap<>();
        if (inviteDetails != null) {
            // Uses the id of the last kept record as the cursor. For example, if the last record
            // has id 57, the body carries lastId 57, pageSize 10 and userId.
            params.put("lastId", inviteDetails.get(inviteDetails.size() - 1).getId());
        } else {
            // Before any response has been stored, the request starts from lastId -1.
            params.put("lastId", -1);
        }
        params.put("pageSize", 10);
        params.put("userId", userId);
        return RequestBodies.fromMap(params);
    }

    // ==================== Load/Data Processing ====================

    @SuppressLint("SetTextI18n")
    private void bindUserInfo() {
        // inviteUser is null when the "entity" extra was not passed. The header then stays as the
        // layout defines it.
        if (inviteUser == null) {
            return;// 没有传递邀请用户数据,无数据可显示
        }
        ImageOptions options = ImageOptions.create();
        ((RequestBuilder) Glide.with(context).load(inviteUser.getUserPhoto()).apply(options).transform(new CenterCrop())).into(binding.includedHeader.iconImage);
        binding.includedHeader.titleText.setText(inviteUser.getUserName());
        // The bind time is shown after the "绑定时间" label exactly as getCreateAt returns it.
        binding.includedHeader.subtitleText.setText("绑定时间 " + inviteUser.getCreateAt());
    }

    // ==================== Overrides ====================

    @Override
    protected RecyclerListBinding createBinding() {
        return RecyclerListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.iconView.setOnClickListener(this::onBackClicked);
        binding.titleView.setOnClickListener(this::onProtocolClicked);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        // Must come before bindUserInfo and loadInviteDetails, which read inviteUser and userId.
        ParameterManager.getInstance().loadParameter(this);
        binding.container.setLayoutParams(createLinearLayoutParams());
        // 初始化网络请求对象
        apiService = retrofit.createService(ApiService.class);
        bindUserInfo();
        initRecyclerView();
        loadInviteDetails();
    }

    @Override
    protected BaseMultiAdapter<InviteConvertEntity> createAdapter() {
        return new MyIncomeDetailAdapter(null);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }
}
