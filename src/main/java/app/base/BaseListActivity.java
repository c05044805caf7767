/*
 * Implements a paged list screen on top of the binding activity. The initPresenter override
 * creates a PageState, the subclass calls initRecyclerView once its views exist, and each loaded
 * page is handed to showData. showData replaces the adapter contents on the first page and appends
 * on later pages, then either advances the page or marks loading as finished. Pull-to-refresh
 * resets paging and calls onRefreshData, and the adapter's load-more listener calls onLoadMore;
 * subclasses fill in both.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.base.adapter.BaseAdapter;

import page.PageState;

import java.util.List;

public abstract class BaseListActivity<T, V extends ViewBinding> extends BaseActivity<V> {

    protected BaseAdapter<T> adapter;
    protected RecyclerView recyclerView;
    protected PageState presenter;
    protected SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {
        presenter = new PageState();
    }

    /**
     * Does nothing beyond logging if the subclass supplies no refresh layout, so pull-to-refresh
     * is optional.
     */
    private void initRefreshLayout() {
        refreshLayout = getRefreshLayout();
        if (refreshLayout == null) {
            LogUtils.e("swipe refresh view is null!");
            return;
        }
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void initLoadMore() {
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
    }

    /**
     * Stops the spinner at once and turns load-more off, so no load-more fires during the reload.
     * Resetting the presenter makes the next showData replace the list instead of appending to it.
     */
    public void onRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        presenter.reset();
        onRefreshData();
    }

    protected void onLoadMore() {

    }

    protected void onRefreshData() {

    }

    protected SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    protected void showData(List<T> data) {
        if (recyclerView == null || adapter == null) {
            LogUtils.e("forgot use api: initRecyclerView()!");
            return;
        }

        // The empty view is set only when the first page is empty; an empty later page just ends
        // loading. If a subclass supplies both a layout id and a view, both calls run and the view
        // is applied last.
        if ((data == null || data.isEmpty()) && presenter.isFirstPage()) {
            LogUtils.e("data is null or empty!");
            if (getEmptyLayoutId() != -1) {
                adapter.setEmptyView(getEmptyLayoutId(), (ViewGroup) getWindow().getDecorView());
            }
            if (getEmptyView() != null) {
                adapter.setEmptyView(getEmptyView());
            }
        }

        // Load-more is registered again on every call, which turns it back on after onRefresh
        // switched it off.
        if (isLoadMoreEnabled()) {
            initLoadMore();
        }

        if (presenter.isFirstPage()) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }

        // Example with the default page size of 10: ten or more items completes the load and moves
        // to the next page, while 7 items or null ends load-more.
        if (data != null && data.size() >= getPageSize()) {
            adapter.loadMoreComplete();
            presenter.nextPage();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    protected View getEmptyView() {
        return null;
    }

    protected int getEmptyLayoutId() {
        return -1;
    }

    /**
     * Both factories run before the null checks, so the fields are assigned even when setup stops
     * early. A stopped setup makes showData log and return.
     */
    protected void initRecyclerView() {
        recyclerView = createRecyclerView();
        adapter = createAdapter();

        if (recyclerView == null) {
            LogUtils.e("recycler view is null!");
            return;
        }
        if (adapter == null) {
            LogUtils.e("adapter is null!");
            return;
        }

        initRefreshLayout();
        // The layout manager is set before the adapter is attached.
        recyclerView.setLayoutManager(createLayoutManager());
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    protected abstract BaseAdapter<T> createAdapter();

    protected abstract RecyclerView createRecyclerView();

    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    protected Boolean isLoadMoreEnabled() {
        return true;
    }

    protected int getPageSize() {
        return 10;
    }
}
