/*
 * Base fragment that wires a RecyclerView, its adapter, optional swipe-to-refresh and page
 * tracking into one list screen. Subclasses supply the view and adapter, call initRecyclerView4
 * once the view exists, and pass each page of results to showData. A pull-down runs refresh, which
 * resets pagingHelper to the first page and asks the subclass for data through onRefreshData;
 * pulling up runs onLoadMore for the next page. pagingHelper is created in onCreateView, so
 * refresh and showData must not run before the view is created.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.base.adapter.BaseAdapter;

import androidx.viewbinding.ViewBinding;

import page.PageState;

import java.util.List;

public abstract class BaseRecyclerFragment2<T, V extends ViewBinding> extends BaseFragment<V> {

    protected SwipeRefreshLayout refreshLayout;
    protected BaseAdapter<T> adapter;
    protected RecyclerView recyclerView;
    protected PageState pagingHelper;

    /**
     * Both factory methods run before either null check; if either returns null, setup stops with
     * a log and showData later refuses to bind. Refresh wiring runs even when no refresh layout is
     * supplied, because initRefreshLayout returns at once in that case.
     */
    protected void initRecyclerView4() {
        recyclerView = createRecyclerView();
        adapter = createAdapter();

        if (null == recyclerView){
            LogUtils.e("recycler view is null!");
            return;
        }

        if (null == adapter){
            LogUtils.e("adapter is null!");
            return;
        }

        // 初始化下拉刷新
        initRefreshLayout();
        recyclerView.setLayoutManager(createLayoutManager());
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
    }

    protected void initRefreshLayout() {
        this.refreshLayout = getRefreshLayout();
        if (null == refreshLayout) return;

        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The listener is refresh itself, so a swipe and a direct call to refresh take the same
        // path.
        refreshLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * 是否启用上滑加载
     *
     * @return true 是, 默认true
     */
    protected Boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * 配置下拉刷新控件
     *
     * @return null-不用下拉刷新
     */
    protected SwipeRefreshLayout getRefreshLayout() {
        return null;
    }

    /**
     * 空视图
     */
    protected int getEmptyViewId() {
        return -1;
    }

    /**
     * 空视图
     */
    protected View getEmptyView() {
        return null;
    }

    /**
     * 用于上滑加载
     */
    protected void onLoadMore() {

    }

    /**
     * 下拉刷新后回调
     */
    protected void onRefreshData() {

    }

    /**
     * 控制每一加载数据的个数
     *
     * @return 默认10
     */
    protected int getPageSize() {
        return 10;
    }

    /**
     * 配置 RecyclerView
     *
     * @return 合法
     */
    protected abstract RecyclerView createRecyclerView();

    /**
     * 配置 Adapter
     *
     * @return 合法
     */
    protected abstract BaseAdapter<T> createAdapter();

    /**
     * 配置RecyclerView 的 LayoutManager
     *
     * @return 默认垂直, 如需要更换为水平或Grid,以此方法中设置即可
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
    }

    /**
     * 执行刷新操作
     * 如果重写, 必须调用super.refresh()
     * 以保持原有的意义
     */
    public void refresh() {
        // The spinner is stopped at once rather than when data arrives. Load-more is turned off so
        // a pull-up cannot append while the page is being reset; showData turns it back on when
        // isLoadMoreEnabled is true.
        if (null != refreshLayout) {
            refreshLayout.setRefreshing(false);
        }
        if (null != adapter) {
            adapter.setEnableLoadMore(false); //这里的作用是防止下拉刷新的时候还可以上拉加载
        }
        pagingHelper.resetPage();
        onRefreshData();
    }

    /**
     * Called from showData on every delivery while load-more is enabled, re-enabling what refresh
     * disabled and registering onLoadMore against this recyclerView.
     */
    private void setupLoadMore() {
        // 上滑加载
        adapter.setEnableLoadMore(true);
        // 需要传入RecyclerView
        adapter.setOnLoadMoreListener(this::onLoadMore, recyclerView);
    }

    /**
     * 显示RecyclerView的值
     *
     * @param items 数据源
     */
    protected void showData(List<T> items) {
        if (null == recyclerView || null == adapter) {
            LogUtils.e("forgot use api: initRecyclerView()!");
            return;
        }

        // A null or empty list still goes on to the steps below: the empty view is installed
        // first, and the id form takes precedence over getEmptyView and is attached against the
        // window's decor view.
        if (null == items || items.isEmpty()) {
            LogUtils.d("data is null or empty!");
            if (getEmptyViewId() != -1) {
                adapter.setEmptyView(getEmptyViewId(), (ViewGroup) requireActivity().getWindow().getDecorView());
            } else if (null != getEmptyView()) {
                adapter.setEmptyView(getEmptyView());
            }
        }

        // 启用上滑加载
        if (isLoadMoreEnabled()) setupLoadMore();

        // isRefresh picks between replacing and appending; null items are never appended.
        if (pagingHelper.isRefresh()) {
            // 刷新时替换数据
            adapter.setNewData(items);
        } else {
            // 加载更多时追加数据
            if (items != null) adapter.addData(items);
        }

        // "loadMoreComplete: 单次加载完成,继续加载"
        // "loadMoreEnd: 加载结束,没有开启上拉,就可以隐藏布局了(不需要上拉显示没有更多数据布局)"
        if (items != null && items.size() >= getPageSize()) {
            // With page size 10, a delivery of 10 items marks loading complete and advances the
            // page. A delivery of 4 items, or null, ends load-more because it is below 10.
            adapter.loadMoreComplete();
            pagingHelper.incrementPage();
        } else {
            adapter.loadMoreEnd(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Recreated each time the view is created, so paging starts from the beginning after the
        // view is rebuilt.
        pagingHelper = new PageState();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

}
