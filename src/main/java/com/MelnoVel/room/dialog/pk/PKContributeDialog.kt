/*
 * Shows a bottom sheet with both sides of a PK match and a paged list of contributors for one
 * invite. Each time the sheet shows, onShow resets paging, rebuilds the adapter and progress bar,
 * then requests the first page. Every response refreshes the header and feeds renderRankList.
 * renderRankList adds the rows and asks for another page only after a full page of 10. Requests
 * are held in subscriptions so that detaching can cancel them.
 */
package com.melnovel.room.dialog.pk

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import chatroom.api.GiftService
import app.binding4.LiveRoomBinding
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.adapter.pk.PKContributeAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.pk.PkContributionInfo
import com.melnovel.common.entity.pk.RoomPkContributionEntity
import com.melnovel.common.event.ShowUserInfoEvent
import com.melnovel.common.utils.CountFormatter
import com.lxj.xpopup.core.BottomPopupView
import app.constants.PositionType
import app.core.RoomManager
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageUtils
import rx.subscriptions.CompositeSubscription
import media.SvgaLoader
import org.greenrobot.eventbus.EventBus
import page.PageState
import com.MelnoVel.app.R
import com.melnovel.common.utils.DeviceUtils2

/**
 * PK贡献榜弹窗
 * 显示本场PK双方信息与贡献排行列表
 */
class PKContributeDialog : BottomPopupView {

    /**
     * Bound in onCreate; every other method reads it, so none of them may run before onCreate.
     */
    private lateinit var binding: LiveRoomBinding
    private val subscriptions = CompositeSubscription()
    private val mContext: Context
    /**
     * Stays 0 when the dialog is built with the single-argument constructor, and is sent as is in
     * every request.
     */
    private var inviteId = 0
    private var adapter: PKContributeAdapter? = null

    private val api: GiftService by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }

    /**
     * Holds the page number sent with each request; renderRankList advances it and asks it whether
     * the current load is the first page.
     */
    private var pageHelper = PageState()

    constructor(context: Context, inviteId: Int) : this(context) {
        this.inviteId = inviteId
    }

    constructor(mContext: Context) : super(mContext) {
        this.mContext = mContext
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pk_contribute
    }

    override fun onCreate() {
        binding = LiveRoomBinding.bind(popupImplView)
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 70% of the screen height, e.g. 1400 px on a 2000 px screen.
        return (DeviceUtils2.getScreenHeight(mContext) * 0.7f).toInt()
    }

    override fun onShow() {
        // The reset must come first, so that loadRankList asks for the first page and
        // renderRankList treats the reply as a refresh.
        pageHelper.reset()
        setupViews()
        loadRankList()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels this dialog's requests still pending, so no response callback writes
        // to the binding after the dialog leaves the window.
        subscriptions.clear()
        binding.sbPkProgress.cancelSmoothProgress()
    }

    /**
     * 初始化控件显示
     */
    private fun setupViews() {
        // 进度条动画
        binding.sbPkProgress.isEnabled = false
        binding.sbPkProgress.isClickable = false
        // Starts the bar at the midpoint, an even split, until updateHeader replaces it with real
        // values.
        binding.sbPkProgress.setProgressSmooth(50, 5)
        // The cast throws if the thumb drawable is not an AnimationDrawable.
        val animation = binding.sbPkProgress.thumb as AnimationDrawable
        animation.start()

        // A new adapter is made on each showing, so rows from an earlier showing are dropped.
        adapter = PKContributeAdapter(mContext)
        binding.rvContribute.adapter = adapter
        // 点击条目中的用户，显示用户信息
        adapter?.setOnItemChildClickListener { quickAdapter, view, position ->
            val item = quickAdapter.getItem(position)
            // Only taps on the avatar of a contribution row react; other child views and item
            // types are ignored.
            if (item is PkContributionInfo && view.id == R.id.user_avatar) {
                // userId is narrowed to Int for the event.
                EventBus.getDefault().post(ShowUserInfoEvent(item.userId.toInt(), true))
            }
        }
    }

    /**
     * 开启加载更多
     */
    private fun setupLoadMore() {
        adapter?.setEnableLoadMore(true)
        // Each scroll to the end fetches the page that pageHelper currently points at.
        adapter?.setOnLoadMoreListener({
            loadRankList()
        }, binding.rvContribute)
    }

    /**
     * 请求PK贡献排行数据
     */
    private fun loadRankList() {
        val params = HashMap<String, Any>()
        params["inviteId"] = inviteId
        params["roomId"] = RoomManager.getInstance().roomId
        params["page"] = pageHelper.getPage()
        // Must match the 10 in renderRankList that tells a full page from the last one.
        params["pageSize"] = 10

        val requestBody = RequestBodies.create(params)
        val subscription = HttpHelper.Builder
            .builder(api.getPkContribution(requestBody))
            .callback(object : ResultCallback<BaseEntity<RoomPkContributionEntity>>() {
                override fun onData(base: BaseEntity<RoomPkContributionEntity>) {
                    // A response without data changes neither the header nor the list.
                    base.data?.let {
                        // The header is refreshed on every page load, not just the first.
                        updateHeader(it)
                        renderRankList(it.pkRankList)
                    }
                }
            })
            .toSubscribe()
        subscriptions.add(subscription)
    }

    /**
     * 更新顶部房间信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateHeader(data: RoomPkContributionEntity) {
        // 标题
        binding.tvTitle.text = data.roomName + " 的本场PK贡献榜"

        // 双方房间名
        binding.tvRedRoomName.text = data.roomName
        binding.tvBlueRoomName.text = data.remoteRoomName

        // PK 数值
        binding.tvRedPkValue.text = CountFormatter.formatCountTruncated(data.myPkValue)
        binding.tvBluePkValue.text = CountFormatter.formatCountTruncated(data.remotePkValue)

        // PK 状态标签
        binding.ivPkResult.visibility = if (data.isPKing == 0) View.VISIBLE else View.GONE
        // Only 1 loads the in-progress animations; every other value takes the result-icon branch.
        if (data.isPKing == 1) {
            // PK进行中
            SvgaLoader.getInstance().with(mContext).load("file:///android_asset/room_pk_tag.svga").into(binding.svgaPkTag)
            SvgaLoader.getInstance().with(mContext).load("file:///android_asset/room_pk_lightning.svga").into(binding.svgaLightning)
        } else {
            // 显示结果图标
            when (data.isWin) {
                0 -> binding.ivPkResult.setImageResource(R.mipmap.ic_pk_lose)
                1 -> binding.ivPkResult.setImageResource(R.mipmap.ic_pk_win)
                2 -> binding.ivPkResult.setImageResource(R.mipmap.ic_pk_draw)
            }
        }

        // 房间封面
        ImageUtils.loadWithCorners(mContext, data.coverImage, PositionType.ALL, 10f, binding.ivRedRoom)
        ImageUtils.loadWithCorners(mContext, data.remoteCoverImage, PositionType.ALL, 10f, binding.ivBlueRoom)

        // 进度条
        val total = data.myPkValue + data.remotePkValue
        // Skipping a zero total avoids dividing by zero and leaves the bar where it already is.
        if (total > 0) {
            val progress = ((data.myPkValue / total) * 100).toInt()
            binding.sbPkProgress.setProgressSmooth(progress, 5)
        }
    }

    /**
     * 更新贡献排行列表
     */
    private fun renderRankList(list: List<PkContributionInfo>?) {
        // An empty or missing first page shows the empty view and returns before load more is
        // turned on. An empty later page falls through and ends paging.
        if ((list == null || list.isEmpty()) && pageHelper.isRefresh()) {
            adapter?.setEmptyView(createEmptyView())
            return
        }
        setupLoadMore()
        // The first page replaces the rows; later pages are appended.
        if (pageHelper.isRefresh()) {
            adapter?.setNewData(list)
        } else {
            list?.let { adapter?.addData(it) }
        }
        // Fewer than 10 rows marks the last page. A reply of 7 rows ends load more, while a reply
        // of 10 rows advances pageHelper so the next scroll asks for the following page.
        if (list == null || list.size < 10) {
            adapter?.loadMoreEnd(true)
        } else {
            adapter?.loadMoreComplete()
            pageHelper.nextPage()
        }
    }

    /**
     * 创建空状态视图
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun createEmptyView(): View {
        // Inflated with no parent; the adapter receives it through setEmptyView.
        val view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty, null)
        val tv = view.findViewById<TextView>(R.id.tv_empty)
        tv.setTextColor(Color.WHITE)
        tv.text = "暂无贡献记录"
        return view
    }
}
