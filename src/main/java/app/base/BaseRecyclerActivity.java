/*
 * Implements the same paged list flow as the list activity, but for multi-type items with a
 * BaseMultiAdapter, on top of BaseNoticeActivity. The initPresenter override creates the
 * PageState, initRecyclerView attaches the views, and showData either replaces or appends each
 * page and then decides whether more can load. Refresh resets paging and calls onRefreshData, and
 * load-more calls onLoadMore. Unlike the list activity, this class always registers load-more and
 * has no page-size hook.
 */
package app.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.base.BaseNoticeActivity;
import com.melnovel.common.base.adapter.BaseMultiAdapter;

import page.PageState;

import java.util.List;

public abstract class BaseRecyclerActivity<T extends MultiItemEntity, V extends ViewBinding> extends BaseNoticeActivity<V> {

    protected BaseMultiAdapter<T> adapter;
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
     * Logs and returns when no refresh layout is supplied, leaving pull-to-refresh off.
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
     * Hides the spinner, turns load-more off and resets paging, so the data from onRefreshData
     * replaces the list rather than being appended.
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

        // The empty view is applied only when the first page is empty. When both a layout id and a
        // view are supplied, both calls run and the view is set last.
        if ((data == null || data.isEmpty()) && presenter.isFirstPage()) {
            LogUtils.e("data is null or empty!");
            if (getEmptyLayoutId() != -1) {
                adapter.setEmptyView(getEmptyLayoutId(), (ViewGroup) getWindow().getDecorView());
            }
            if (getEmptyView() != null) {
                adapter.setEmptyView(getEmptyView());
            }
        }

        // Runs on every call, turning load-more back on after a refresh disabled it.
        initLoadMore();

        if (presenter.isFirstPage()) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }

        // Only a page of exactly 10 items advances the page. With 10 items the load completes and
        // the next page is requested; any other count, including null, ends load-more.
        if (data != null && data.size() == 10) {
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

    protected void initRecyclerView() {
        // The fields are assigned before the null checks, so a failed setup leaves them in
        // whatever state the factories returned, and showData then logs and returns.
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

        recyclerView.setLayoutManager(createLayoutManager());
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    protected abstract BaseMultiAdapter<T> createAdapter();

    protected abstract RecyclerView createRecyclerView();

    protected LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }
}
