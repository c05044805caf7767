/*
 * List screen showing wheel prize records, fetched ten at a time and paged by timestamp.
 * BaseListActivity triggers refresh and load-more, and both go through loadRecords. loadRecords
 * builds the request from the last record received and hands any returned list to showData. The
 * records field keeps only the latest page and acts as the paging cursor; a refresh clears it, so
 * the next request starts from the current time.
 */
package com.MelnoVel.app.lucky;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.MelnoVel.app.adapter.PlateRecordAdapter;
import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.entity.LuckRecordEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import app.base.BaseListActivity;

import app.binding3.RefreshRecyclerPageBinding;

import app.http.RequestBodies;
import app.http.ResultCallback;

import api.ApiService;

/**
 * 中奖记录
 */
@ARouter(path = "/app/PlateRecordActivity")
public class PlateRecordActivity extends BaseListActivity<LuckRecordEntity, RefreshRecyclerPageBinding> {

    /**
     * Holds only the latest page received, not the whole list. Its last item gives the timeStamp
     * for the next request.
     */
    private List<LuckRecordEntity> records;
    private ApiService apiService;

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initViews() {
        binding.ivImage.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        binding.layoutContent.setLayoutParams(createLinearLayoutParams());
        // The recycler is set up before the first load so that results have somewhere to go.
        initRecyclerView();
        // This must be created before loadRecords runs, because loadRecords calls it.
        apiService = retrofit.createService(ApiService.class);

        loadRecords();
    }

    @Override
    protected BaseAdapter<LuckRecordEntity> createAdapter() {
        return new PlateRecordAdapter(2131493596, null);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    protected int getEmptyLayoutId() {
        return 2131493595;
    }

    @Override
    protected void onRefreshData() {
        // Clearing the cursor makes buildRequestBody use the current time, so the first page is
        // requested again.
        records = null;
        loadRecords();
    }

    @Override
    protected void onLoadMore() {
        // Uses the last record of the latest page as the cursor for the next page.
        loadRecords();
    }

    @Override
    protected RefreshRecyclerPageBinding createBinding() {
        return RefreshRecyclerPageBinding.inflate(getLayoutInflater());
    }

    /**
     * 加载中奖记录
     */
    private void loadRecords() {
        addSubscription(
                HttpHelper.Builder
                        .builder(apiService.getLuckRecords(buildRequestBody()))
                        .callback(new ResultCallback<BaseEntity<List<LuckRecordEntity>>>() {
                            @Override
                            public void onData(BaseEntity<List<LuckRecordEntity>> res) {
                                // A response without data leaves records and the shown list
                                // unchanged, so the next request repeats the same cursor.
                                if (res.getData() != null) {
                                    records = res.getData();
                                    showData(records);
                                }
                            }
                        })
                        .toSubscribe()
        );
    }

    /**
     * 请求参数体
     *
     * @return RequestBody
     */
    private RequestBody buildRequestBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("size", 10);
        // Example of the cursor: the first request sends the current time; if the ten records
        // returned end with timeStamp T, the following load-more sends T.
        if (records != null && !records.isEmpty())
            params.put("timeStamp", records.get(records.size() - 1).getTimeStamp());
        else
            params.put("timeStamp", System.currentTimeMillis());
        return RequestBodies.create(params);
    }

}
