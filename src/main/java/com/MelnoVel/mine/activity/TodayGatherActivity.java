/*
 * Lists records returned by listEarnings, page by page, using the id of the last received item as
 * a cursor. Load-more and refresh both call loadGathers; refresh first clears gatherList, so that
 * request sends lastId -1. buildPageRequestBody sends the cached userId together with lastId. Each
 * response with non-null data replaces gatherList and is handed to showData.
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
import app.ui.binding.RefreshListBinding4;

import com.raltedor.arouter.annotation.ARouter;
import com.raltedor.http.core.HttpHelper;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.BaseEntity;
import com.melnovel.common.utils.UserInfoCache;
import com.melnovel.mine.adapter.TodayGatherAdapter;
import com.melnovel.mine.entity.GatherListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

@ARouter(path = "/module_mine/TodayGatherActivity")
public class TodayGatherActivity extends BaseListActivity<GatherListEntity, RefreshListBinding4> {

    private ApiService apiService;
    /**
     * Only the latest page is kept here. A null value means the next request starts from the
     * beginning, otherwise the last item's id becomes the cursor.
     */
    private List<GatherListEntity> gatherList;

    private void onBackClick(View view) {
        finish();
    }

    private RequestBody buildPageRequestBody() {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", UserInfoCache.Companion.getCachedUserInfo().getUserId());
        if (gatherList != null) {
            // A page whose last entry has id 42, for example, makes the next request send lastId
            // 42.
            params.put("lastId", gatherList.get(gatherList.size() - 1).getId());
        } else {
            // Sent on the first request and after a refresh.
            params.put("lastId", -1);
        }
        return RequestBodies.create(params);
    }

    private void loadGathers() {
        addSubscription(HttpHelper.Builder.builder(apiService.listEarnings(buildPageRequestBody()))
                .callback(new ResultCallback<BaseEntity<List<GatherListEntity>>>() {
                    @Override
                    public void onData(BaseEntity<List<GatherListEntity>> listBaseEntity) {
                        // When data is null, gatherList keeps its old value and the next load-more
                        // reuses the same cursor.
                        if (listBaseEntity.getData() != null) {
                            gatherList = listBaseEntity.getData();
                            // Only this page is passed to showData.
                            showData(gatherList);
                        }
                    }
                })
                .toSubscribe());
    }

    @Override
    protected RefreshListBinding4 createBinding() {
        return RefreshListBinding4.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        binding.ivEmp.setOnClickListener(this::onBackClick);
    }


    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        // super.initPresenter runs before the recycler view is initialised and the first page is
        // requested.
        super.initPresenter(savedInstanceState);
        binding.llEmp.setLayoutParams(createLinearLayoutParams());
        initRecyclerView();
        // The service must exist before loadGathers, which uses it straight away.
        apiService = retrofit.createService(ApiService.class);
        loadGathers();
    }

    @Override
    protected BaseAdapter<GatherListEntity> createAdapter() {
        // Constructed with a null list; rows are supplied later through showData.
        return new TodayGatherAdapter(R.layout.item_today_gather, null);
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return binding.rlvRows;
    }

    @Override
    protected SwipeRefreshLayout getRefreshLayout() {
        return binding.srlRows;
    }

    @Override
    protected int getEmptyLayoutId() {
        return R.layout.layout_today_gather_empty;
    }

    @Override
    protected void onLoadMore() {
        loadGathers();
    }

    @Override
    protected void onRefreshData() {
        // Resetting gatherList to null makes the reload send lastId -1.
        gatherList = null;
        loadGathers();
    }
}
