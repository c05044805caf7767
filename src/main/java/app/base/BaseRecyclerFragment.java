/*
 * Implements the paged multi-type list for fragments. A new PageState is made each time the view
 * is created, and initRecyclerView wires the adapter, layout manager and optional refresh layout.
 * showData replaces the adapter contents on the first page and appends on later ones, then
 * advances paging or ends load-more based on getPageSize. Refresh resets paging and calls
 * onRefreshData, and the load-more listener calls onLoadMore; subclasses supply both.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.base.adapter.BaseMultiAdapter;

import page.PageState;

import java.util.List;

public abstract class BaseRecyclerFragment<T extends MultiItemEntity, V extends ViewBinding> extends BaseFragment<V> {

    protected BaseMultiAdapter<T> adapter;
    protected RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected PageState presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh PageState is created for each view before the binding is inflated, so paging
        // starts over whenever the fragment's view is rebuilt.
        presenter = new PageState();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Subclasses call this from their hooks once the views are available. A null recycler view or
     * adapter stops setup after logging.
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
        recyclerView.setLayoutManager(createLayoutManager());

        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns silently when there is no refresh layout. This method is protected, so subclasses
     * can override the wiring.
     */
    protected void initRefreshLayout() {
        refreshLayout = getRefreshLayout();
        if (refreshLayout == null) {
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
     * Turns off the spinner and load-more, then resets paging, so the next showData replaces the
     * list.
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

        // Unlike the activity versions, any empty result sets the empty view, whatever the page. A
        // layout id takes priority, and the view is used only when no id is given.
        if (data == null || data.isEmpty()) {
            LogUtils.e("data is null or empty!");
            if (getEmptyLayoutId() != -1) {
                // The host activity's decor view serves as the inflation parent. requireActivity
                // throws if the fragment is not attached.
                adapter.setEmptyView(getEmptyLayoutId(), (ViewGroup) requireActivity().getWindow().getDecorView());
            } else if (getEmptyView() != null) {
                adapter.setEmptyView(getEmptyView());
            }
        }

        if (isLoadMoreEnabled()) {
            initLoadMore();
        }

        if (presenter.isFirstPage()) {
            adapter.setNewData(data);
        } else if (data != null) {
            adapter.addData(data);
        }

        // With the default size of 10: 12 items completes and advances the page, while 4 items or
        // null ends load-more.
        if (data != null && data.size() >= getPageSize()) {
            adapter.loadMoreComplete();
            presenter.nextPage();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    protected int getEmptyLayoutId() {
        return -1;
    }

    protected View getEmptyView() {
        return null;
    }

    protected int getPageSize() {
        return 10;
    }

    protected abstract BaseMultiAdapter<T> createAdapter();

    protected abstract RecyclerView createRecyclerView();

    protected RecyclerView.LayoutManager createLayoutManager() {
        // requireContext throws when the fragment is detached, so this must run while attached, as
        // it does from initRecyclerView.
        return new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
    }

    protected Boolean isLoadMoreEnabled() {
        return true;
    }
}
