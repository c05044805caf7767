/*
 * Lists sign records page by page, using the id of the last received item as a cursor. The base
 * list class's load-more and refresh hooks both call loadUpdates. Refresh first clears updates, so
 * that request starts again from lastId -1. Each response with data replaces updates and is passed
 * to showData.
 */
package com.melnovel.mine.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiService;
import app.base.BaseListActivity;
import app.http.RequestBodies;
import app.http.ResultCallback;
import com.MelnoVel.app.R;
import app.ui.binding.ListRefreshBinding;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.utils.UserInfoCache;
import com.melnovel.mine.adapter.StartUpdateAdapter;
import com.melnovel.mine.entity.StarUpdateEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@ARouter(path = "/module_mine/StartUpdateActivity")
public class StartUpdateActivity extends BaseListActivity<StarUpdateEntity, ListRefreshBinding> {

    private ApiService apiService;
    /**
     * Holds only the most recently received page, not every row shown. Its last item's id is the
     * cursor for the next request, and null means no page has been received yet.
     */
    private List<StarUpdateEntity> updates;


    private void onBackClick(View view) {
        finish();
    }

    private RequestBody buildPageRequestBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoCache.Companion.getCachedUserInfo().getUserId());
        if (updates != null) {
            // If the last page ended with id 87, for example, the next request sends lastId 87.
            params.put("lastId", updates.get(updates.size() - 1).getId());
        } else {
            // -1 is sent for the first request and after a refresh.
            params.put("lastId", -1);
        }
        return RequestBodies.create(params);
    }

    private void loadUpdates() {
        addSubscription(HttpHelper.Builder.builder(apiService.listSignRecords(buildPageRequestBody()))
                .callback(new ResultCallback<BaseEntity<List<StarUpdateEntity>>>() {
                    @Override
                    public void onData(BaseEntity<List<StarUpdateEntity>> listBaseEntity) {
                        // Null data leaves updates unchanged, so the next load-more repeats the
                        // same cursor.
                        if (listBaseEntity.getData() != null) {
                            updates = listBaseEntity.getData();
                            // showData receives only this page.
                            showData(updates);
                        }
                    }
                })
                .toSubscribe());
    }

    @Override
    protected BaseAdapter<StarUpdateEntity> createAdapter() {
        // The adapter starts with a null list; rows arrive through showData.
        return new StartUpdateAdapter(R.layout.item_start_update, null);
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
    protected int getEmptyLayoutId() {
        return R.layout.layout_start_update_empty;
    }

    @Override
    protected void onLoadMore() {
        loadUpdates();
    }

    @Override
    protected void onRefreshData() {
        // Clearing updates makes the following request send lastId -1.
        updates = null;
        loadUpdates();
    }


    @Override
    protected ListRefreshBinding createBinding() {
        return ListRefreshBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.imageView.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        // The base setup runs first, then the recycler view is initialised, and only after that is
        // the first page requested.
        super.initPresenter(savedInstanceState);
        binding.overlayLayout.setLayoutParams(createLinearLayoutParams());
        initRecyclerView();
        // Created before loadUpdates, which uses it immediately.
        apiService = retrofit.createService(ApiService.class);
        loadUpdates();
    }
}
