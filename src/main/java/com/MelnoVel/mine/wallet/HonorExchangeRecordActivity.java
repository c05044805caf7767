/*
 * Shows a paged list of honor exchange records fetched from the server, with pull-to-refresh and
 * load-more handled by BaseListActivity. initPresenter prepares the list and the ApiService, then
 * triggers the first load. onLoadMore and onRefreshData both go through loadRecords, which sends
 * the body built by buildRequestBody and passes each non-null page to showData. Paging uses a
 * cursor: recordList keeps the latest page, and the id of its last item goes out as lastId.
 * Clearing recordList before a refresh therefore makes the next request start from the top.
 */
package com.melnovel.mine.wallet;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.mine.adapter.HonorExchangeRecordAdapter;
import com.melnovel.mine.entity.AchvConvertListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ApiService;
import app.base.BaseListActivity;
import core.AppContextHolder;
import app.http.RequestBodies;
import app.http.ResultCallback;
import com.MelnoVel.app.R;
import app.ui.binding.RefreshListBinding3;

import okhttp3.RequestBody;

/**
 * 荣誉兑换记录页面
 */
@ARouter(path = "/module_mine/HonorExchangeRecordActivity")
public class HonorExchangeRecordActivity extends BaseListActivity<AchvConvertListEntity, RefreshListBinding3> {


    private ApiService apiService;
    /**
     * Latest page received from the server. While it is null or empty, the next request carries no
     * lastId.
     */
    private List<AchvConvertListEntity> recordList;

    @Override
    protected void initViews() {
        binding.iconImage.setOnClickListener(this::closePage);
    }

    /**
     * The response arrives asynchronously, and addSubscription registers the call with the base
     * class. A response whose data is null leaves both recordList and the shown list unchanged.
     */
    private void loadRecords() {
        addSubscription(HttpHelper.Builder.
                builder(apiService.listAchvConverts(this.buildRequestBody())).callback(new ResultCallback<BaseEntity<List<AchvConvertListEntity>>>() {
            @Override
            public void onData(BaseEntity<List<AchvConvertListEntity>> entity) {
                if (null != entity.getData()){
                    recordList = entity.getData();
                    showData(recordList);
                }
            }
        }).toSubscribe());
    }

    private void closePage(View view) {
        finish();
    }

    /**
     * Example: with a page size of 20 and a previous page whose last record id is 57, the body
     * holds pageSize=20 and lastId=57. On the first load, or after a refresh, only pageSize is
     * sent.
     */
    private RequestBody buildRequestBody() {
        Map<String,Object> param = new HashMap<>();
        param.put("pageSize", AppContextHolder.INSTANCE.pageSize());
        if(null != recordList && !recordList.isEmpty()) {
            AchvConvertListEntity lastItem = recordList.get(recordList.size() - 1);
            param.put("lastId",lastItem.getRecordId());
        }
        return RequestBodies.toRequestBody(param);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);
        binding.emptyContainer.setLayoutParams(createLinearLayoutParams());
        initRecyclerView();
        // apiService must be set before loadRecords runs, because buildRequest's call goes through
        // it.
        apiService = retrofit.createService(ApiService.class);
        loadRecords();
    }

    @Override
    protected BaseAdapter<AchvConvertListEntity> createAdapter() {
        return new HonorExchangeRecordAdapter(R.layout.itemHonorExchangeRecord, null);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.itemList;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.layoutHonorExchangeEmpty;
    }

    @Override
    protected void onLoadMore() {
        loadRecords();
    }

    @Override
    protected void onRefreshData() {
        // Dropping the cursor makes buildRequestBody omit lastId, so the reload fetches the first
        // page again.
        recordList = null;
        loadRecords();
    }

    /**
     * Returns the same value that buildRequestBody sends as pageSize, so the base class and the
     * request agree on page length.
     */
    @Override
    protected int getPageSize() {
        return AppContextHolder.INSTANCE.pageSize();
    }

    @Override
    protected RefreshListBinding3 createBinding() {
        return RefreshListBinding3.inflate(getLayoutInflater());
    }
}
