/*
 * Backs a RecyclerView list with an ArrayList, and once a load-more listener is set it adds one
 * footer row at the last position. Binding that footer calls onLoadMore when items exist and no
 * load is running or finished, then shows a progress bar and loading text. The caller must answer
 * with addItem, insertItem, setItem, setItemTalk, setNewItem, loadMoreFail or loadMoreEnd, and all
 * of these clear the loading flag. Clicking the footer calls onRetry under the same checks.
 * Subclasses supply their own view types, row views and binding.
 */
package com.melnovel.common.base.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import res.R
import app.json.setDebouncedClickListeners

/**
 * The list passed in is stored and used as it is, not copied.
 */
abstract class BaseLoadMoreAdapter<T>(
    private val dataSourceList: ArrayList<T> = ArrayList()
) : RecyclerView.Adapter<BaseViewHolder>() {
    // 加载更多的监听
    private var mOnLoadMoreListener: OnLoadMoreListener? = null

    // 如果true就开启加载更多，否则不使用加载更多
    private var isOpenLoadMore = false

    // 是否正在加载更多
    private var isLoadingMore = false

    // 是否加载更多结束
    private var isLoadMoreEnd = false

    // 记住加载更多试图的holder
    private var mLoadMoreViewHolder: BaseViewHolder? = null

    // （点击item）事件的listener
    private var mOnItemClickListener: OnItemClickListener<T>? = null

    // (长按事件)事件的listener
    private var mOnItemLongClickListener: OnItemLongClickListener<T>? = null
    /**
     * Read into a local when each row holder is created, so only holders made after it is set get
     * child click listeners.
     */
    private var mOnItemChildClickListener: OnItemChildClickListener<T>? = null
    /**
     * Holds the view ids that get child clicks when a row holder is created; the LinkedHashSet
     * drops duplicates and keeps insertion order.
     */
    private val childClickViewIds = LinkedHashSet<Int>()
    /**
     * Applied only when the footer holder is created, so a later change does not recolor a footer
     * that already exists.
     */
    private var mLoadMoreTextColor = Color.parseColor("#000000")
    private fun getChildClickViewIds(): LinkedHashSet<Int> {
        return childClickViewIds
    }

    /**
     * A holder that already exists keeps the ids it was created with; only holders created later
     * pick up new ids.
     */
    fun addChildClickViewIds(vararg viewIds: Int) {
        for (viewId in viewIds) {
            childClickViewIds.add(viewId)
        }
    }

    /**
     * Notifies index size-1 after the add, so 4 items become 5 and row 4 is inserted, which pushes
     * the footer down. Clearing the loading flag lets the next footer bind start another load.
     */
    fun addItem(item: T) {
        dataSourceList.add(item)
        notifyItemRangeInserted(dataSourceList.size - 1, 1)
        isLoadingMore = false
    }

    /**
     * Leaves the load-more flags as they are; setNewItem is the method that resets them.
     */
    fun cleanItem() {
        dataSourceList.clear()
        notifyDataSetChanged()
    }

    val allItem: List<T>
        get() = dataSourceList

    /** allItem, as the Kotlin callers that ask for it by its getter's name read it. */
    @JvmName("allItemList")
    fun getAllItem(): List<T> = dataSourceList

    /**
     * The footer position is one past the data, so passing it here throws
     * IndexOutOfBoundsException.
     */
    fun getItem(position: Int): T {
        return dataSourceList[position]
    }

    /**
     * With load-more on, the count is the data plus one footer, so 5 items give 6 rows.
     */
    override fun getItemCount(): Int {
        var count = dataSourceList.size
        if (isOpenLoadMore) {
            count += 1
        }
        return count
    }

    /**
     * With load-more on, the last row is the footer: for 5 items, position 5 gives itemCount 6 ==
     * 5+1. Every other position goes to the subclass.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isOpenLoadMore && itemCount == position + 1) {
            TYPE_LOAD_MORE
        } else addItemViewType(position)
    }

    fun insertItem(item: T) {
        val insertPosition = dataSourceList.size
        dataSourceList.add(item)
        notifyItemInserted(insertPosition)
        isLoadingMore = false
    }

    /**
     * The flag is set before the listener runs, so a second footer bind or click during the load
     * is ignored.
     */
    private fun loadMoreLoading() {
        isLoadingMore = true
        loadMoreStatus(true, "正在加载...")
    }

    /**
     * Clears only the end flag; the footer text stays until the next status change.
     */
    fun loadMoreEnable() {
        isLoadMoreEnd = false
    }

    /**
     * 加载更多结束，没有更多了
     */
    @JvmOverloads
    fun loadMoreEnd(message: String = "没有更多了 (=・ω・=)") {
        isLoadingMore = false
        // While this is set, neither a footer bind nor a footer click starts a load, until
        // loadMoreEnable or setNewItem clears it.
        isLoadMoreEnd = true
        loadMoreStatus(false, message)
    }

    /**
     * 加载更多失败
     */
    @JvmOverloads
    fun loadMoreFail(message: String = "加载失败，点击重试") {
        // isLoadMoreEnd is left unchanged, so a later footer click can still reach retry.
        isLoadingMore = false
        loadMoreStatus(false, message)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager == null || layoutManager !is GridLayoutManager) {
            return
        }
        // In a grid the footer spans every column, and each other position takes one span whatever
        // its view type.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (isOpenLoadMore && itemCount == position + 1) layoutManager.spanCount else 1
            }
        }
    }

    /**
     * Checks the position against the data size. After the removal every remaining row is rebound,
     * so convert receives updated positions.
     */
    fun removeItem(position: Int) {
        try {
            if (position < dataSourceList.size) {
                dataSourceList.removeAt(position)
                notifyItemRemoved(position)
                notifyItemRangeChanged(0, dataSourceList.size)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Does no range check and does not rebind the other rows; an out-of-range position throws.
     */
    fun removeItemOnly(position: Int) {
        dataSourceList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Appends one page: 10 items plus 5 new ones give an insert start of 15-5=10 and a count of 5.
     * An empty page is taken as the last one and ends load-more.
     */
    fun setItem(list: Collection<T>) {
        if (list.isEmpty()) {
            loadMoreEnd()
        } else {
            dataSourceList.addAll(list)
            notifyItemRangeInserted(dataSourceList.size - list.size, list.size)
        }
        isLoadingMore = false
    }

    /**
     * Uses the same page logic as setItem, but refreshes every row instead of only the inserted
     * range.
     */
    fun setItemTalk(list: Collection<T>) {
        if (list.isEmpty()) {
            loadMoreEnd()
        } else {
            dataSourceList.addAll(list)
            notifyDataSetChanged()
        }
        isLoadingMore = false
    }

    fun setLoadMoreTextColor(loadMoreTextColor: Int) {
        mLoadMoreTextColor = loadMoreTextColor
    }

    /**
     * Replaces all the data and clears both load flags, so the footer can start loading again.
     */
    fun setNewItem(list: Collection<T>) {
        dataSourceList.clear()
        if (!list.isEmpty()) {
            dataSourceList.addAll(list)
        }
        notifyDataSetChanged()
        isLoadMoreEnd = false
        isLoadingMore = false
    }



    fun setOnItemChildClickListener(listener: OnItemChildClickListener<T>) {
        mOnItemChildClickListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener<T>) {
        mOnItemClickListener = listener
    }

    fun setOnItemLongClickListener(listener: OnItemLongClickListener<T>) {

    }

    /**
     * Setting a listener is what turns on the footer row, and itemCount grows by one from then on.
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener) {
        mOnLoadMoreListener = listener
        isOpenLoadMore = true
    }

    /**
     * Binding the footer, which happens when it scrolls into view, is what asks for the next page.
     * Data rows whose item is null are skipped.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (holder.getItemViewType() == TYPE_LOAD_MORE) {
            startLoadMore()
        } else if (!dataSourceList.isEmpty() && dataSourceList[position] != null) {
            convert(holder, dataSourceList[position], position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == TYPE_LOAD_MORE) {
            // The footer holder is kept so loadMoreStatus can update it later; only the footer
            // holder created most recently is kept.
            mLoadMoreViewHolder =
                BaseViewHolder.createFromLayout(parent, R.layout.loadmore)
            if (mLoadMoreViewHolder != null) {
                val tv = mLoadMoreViewHolder!!.getView<TextView>(R.id.textView)
                tv?.setTextColor(mLoadMoreTextColor)
            }
            // A footer click retries only when no load is running and the end has not been
            // reached, for example after loadMoreFail.
            setDebouncedClickListeners(arrayOf(mLoadMoreViewHolder!!.itemView)
                ) { v  ->
                    if (!isLoadingMore && !isLoadMoreEnd) {
                        retry()
                    }
                }

            return mLoadMoreViewHolder!!
        }
        val vh = onCreateBaseViewHolder(parent, viewType)
        // The listener is read at click time together with the holder's current adapter position,
        // so a row that moved since binding reports its new index. A position of -1 is ignored.
        setDebouncedClickListeners(arrayOf(vh.itemView)) { v ->
            if (mOnItemClickListener != null) {
                val position = vh.adapterPosition
                if (position < 0) {
                    return@setDebouncedClickListeners
                }
                mOnItemClickListener!!.onItemClick(
                    v,
                    dataSourceList[position],
                    position
                )
            }
        }
        // The long click is consumed and no callback runs.
        vh.itemView.setOnLongClickListener { v ->
            true
        }
        // 设置的View的单击事件mOnItemChildClickListener
        val mOnItemChildClickListener: OnItemChildClickListener<T>? = mOnItemChildClickListener
        if (mOnItemChildClickListener != null) {
            for (id in getChildClickViewIds()) {
                val childView = vh.itemView.findViewById<View>(id)
                if (childView != null) {
                    if (!childView.isClickable) {
                        childView.isClickable = true
                    }
                    setDebouncedClickListeners(arrayOf(childView)) { v ->
                        val position = vh.adapterPosition
                        if (position == RecyclerView.NO_POSITION) {
                            return@setDebouncedClickListeners
                        }
                        if (position >= 0) {
                            mOnItemChildClickListener.onItemClick(
                                v,
                                dataSourceList[position],
                                position
                            )
                        }
                    }

                    childView.setOnLongClickListener { v ->
                        true
                    }
                }
            }
        }
        return vh
    }

    /**
     * A staggered grid has no span lookup, so the footer is made full width here when its holder
     * attaches.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (lp == null || lp !is StaggeredGridLayoutManager.LayoutParams) {
            return
        }
        val position = holder.adapterPosition
        if (isOpenLoadMore && itemCount == position + 1) { // 假如是加载更多试图
            // 让其独占一行
            lp.isFullSpan = true
        }
    }

    /**
     * Must not return TYPE_LOAD_MORE (10003), or the row is created and bound as the footer.
     */
    abstract fun addItemViewType(position: Int): Int
    abstract fun convert(holder: BaseViewHolder, item: T, position: Int)
    abstract fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder
    /**
     * Walks only the footer root's direct children: a ProgressBar is shown or hidden and each
     * TextView gets the text. Does nothing before the footer holder has been created.
     */
    private fun loadMoreStatus(show: Boolean, text: String) {
        if (mLoadMoreViewHolder == null) return
        val itemView = mLoadMoreViewHolder!!.itemView
        if (itemView !is ViewGroup) return
        for (i in 0 until itemView.childCount) {
            var v = itemView.getChildAt(i)
            if (v is ProgressBar) {
                v.visibility = if (show) View.VISIBLE else View.GONE
            } else if (v is TextView) {
                v.text = text
            }
        }
    }

    /**
     * Runs the same checks as startLoadMore but calls onRetry instead; an empty list never starts
     * either one.
     */
    private fun retry() {
        if (isOpenLoadMore) {
            if (mOnLoadMoreListener != null) {
                if (!dataSourceList.isEmpty() && !isLoadingMore && !isLoadMoreEnd) {
                    loadMoreLoading()
                    mOnLoadMoreListener!!.onRetry()
                }
            }
        }
    }

    private fun startLoadMore() {
        if (isOpenLoadMore) {
            if (mOnLoadMoreListener != null) {
                if (!dataSourceList.isEmpty() && !isLoadingMore && !isLoadMoreEnd) {
                    loadMoreLoading()
                    mOnLoadMoreListener!!.onLoadMore()
                }
            }
        }
    }

    companion object {
        /**
         * The single view type that LayoutResAdapter returns for all its rows.
         */
        const val TYPE_ITEM = 10000
        private const val TYPE_LOAD_MORE = 10003
    }
}
