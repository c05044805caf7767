/*
 * Shows a paged, pull-to-refresh list of prize wheel win records fetched from
 * ApiService.queryPrizeWheelWinList. initPresenter sets up the header and list, creates the
 * service and loads the first page; onLoadMore and onRefreshData both go back through
 * fetchRecords. Paging is cursor based: the records field holds the last page received, and
 * buildRequestBody reads its final item to ask for what follows.
 */
package com.melnovel.room.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import api.ApiService;
import app.base.BaseListActivity;
import app.binding.ActivityMusicClubBinding;
import app.http.RequestBodies;
import app.http.ResultCallback;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.room.adapter.MusicClubRecordAdapter;
import com.melnovel.room.beans.MusicClubRecordEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import com.MelnoVel.app.R;

@ARouter(path = "/module_room/MusicClubActivity")
public class MusicClubActivity extends BaseListActivity<MusicClubRecordEntity, ActivityMusicClubBinding> {

    /**
     * Holds the most recent page from the server, not the whole list; null means the next request
     * starts from the beginning.
     */
    private List<MusicClubRecordEntity> records;
    private ApiService api;


    private RequestBody buildRequestBody() {
        Map<String, Object> paramsMap = new HashMap<>();
        // Paging cursor: id of the last loaded record, 0 for the first page
        if (records != null && !records.isEmpty()) {
            int size = records.size();
            MusicClubRecordEntity lastRecord = records.get(size - 1);
            // Example: if the last page ended with a record whose lastId is 57, the next request
            // sends lastId 57.
            paramsMap.put("lastId", lastRecord.getLastId());
        } else {
            paramsMap.put("lastId", 0);
        }
        return RequestBodies.fromMap(paramsMap);
    }

    private void fetchRecords() {
        addSubscription(HttpHelper.Builder.builder(api.queryPrizeWheelWinList(buildRequestBody())).callback(new ResultCallback<BaseEntity<List<MusicClubRecordEntity>>>() {
            @Override
            public void onData(BaseEntity<List<MusicClubRecordEntity>> data) {
                if (data != null){
                    // The field is replaced rather than appended to, so the cursor comes from the
                    // newest page, and showData receives just that page.
                    records = data.getData();
                    showData(records);
                }
            }
        }).toSubscribe());
    }

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    protected void initViews() {
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        super.initPresenter(savedInstanceState);

        binding.headerLayout.setLayoutParams(createLinearLayoutParams());

        initRecyclerView();

        // api must exist before fetchRecords runs, so the service is created before the first
        // fetch.
        api = retrofit.createService(ApiService.class);

        fetchRecords();
    }

    @Override
    protected BaseAdapter<MusicClubRecordEntity> createAdapter() {
        return new MusicClubRecordAdapter(R.layout.musicClubRecord, null);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.recyclerView;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.refreshLayout;
    }

    @Override
    protected void onLoadMore() {
        fetchRecords();
    }

    @Override
    protected void onRefreshData() {
        // Dropping the records resets the cursor, so the next request sends lastId 0.
        records = null;
        fetchRecords();
    }

    @Override
    protected int getPageSize() {
        // The request body carries no size, only the lastId cursor; this value goes to the list
        // base class.
        return 20;
    }

    @Override
    protected ActivityMusicClubBinding createBinding() {
        return ActivityMusicClubBinding.inflate(getLayoutInflater());
    }
}
