package com.melnovel.room.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import chatroom.api.GiftService
import binding.RecommendRoomAdapter
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.LoveValueEntity
import com.melnovel.common.entity.LoveValueRankEntity
import com.melnovel.common.entity.pk.PkRecordInfo
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.room.adapter.LoveValueAdapter
import com.melnovel.room.dialog.pk.PKContributeDialog
import com.lxj.xpopup.core.BottomPopupView
import com.melnovel.common.utils.DeviceUtils2
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageUtils
import app.core.RoomManager
import page.PageState
import com.lxj.xpopup.XPopup
import rx.subscriptions.CompositeSubscription
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

/**
 * Bottom popup that shows a paged love-value ranking for the user passed to the secondary
 * constructor, plus a row for the viewer's own rank. onShow starts the first load, and every
 * response fills both that row and the list.
 */
class LoveValueDialog(mContext: Context) : BottomPopupView(mContext) {

    private lateinit var binding: RecommendRoomAdapter
    /**
     * Holds every request subscription so that one clear call in onDetachedFromWindow cancels all
     * pending loads.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Stays null when only the primary constructor is used. loadRankList then returns before
     * sending anything, so the list never fills.
     */
    private var userId: Long? = null
    private var adapter: LoveValueAdapter? = null
    private val api: GiftService by lazy { RetrofitUtils.getInstance().createService(GiftService::class.java) }
    /**
     * Supplies the page index sent with each request and tells whether the current load is a
     * refresh. It advances only after a full page arrives.
     */
    private var pager: PageState = PageState()
    private val mContext: Context = mContext


    private fun updateRankList(list: List<LoveValueRankEntity>?) {
        // A null or empty reply while refreshing clears the list and shows the empty view. An
        // empty reply on a later page goes to the else branch and ends load-more instead.
        if (list.isNullOrEmpty() && pager.isRefresh) {
            adapter?.setNewData(ArrayList())
            adapter?.setEmptyView(createEmptyView())
        } else {
            // Registers the load-more listener again on each non-empty or non-refresh response, so
            // further pages are only requested after data has been shown.
            setupLoadMore()
            if (pager.isRefresh) {
                adapter?.setNewData(list)
            } else {
                list?.let { adapter?.addData(it) }
            }
            // A full page means more entries may follow
            if (list != null && list.size >= 10) {
                adapter?.loadMoreComplete()
                pager.nextPage()
            } else {
                adapter?.loadMoreEnd(true)
            }
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun createEmptyView(): View {
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.empty, null)
        val tv = emptyView.findViewById<TextView>(R.id.tvEmpty)
        tv.setTextColor(Color.WHITE)
        tv.text = "还没有人支持Ta"
        return emptyView
    }

    override fun getImplLayoutId(): Int = R.layout.loveValueDialog

    /**
     * Caps the popup at 70% of the screen height. For example, a 1600 px screen gives 1120 px.
     */
    override fun getMaxHeight(): Int = (DeviceUtils2.getScreenHeight(mContext) * 0.7f).toInt()

    override fun onCreate() {
        // The binding must exist before onShow runs, because the setup methods read
        // binding.recyclerView and binding.ivExplain.
        binding = RecommendRoomAdapter.bind(popupImplView)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending requests so their callbacks do not touch the views after the popup has
        // left the window.
        subscriptions.clear()
    }

    override fun onShow() {
        setupAdapter()
        setupInfoButton()
    }

    private fun setupInfoButton() {
        binding.ivExplain.clickWithTrigger {
            WebActivity.start(mContext, "https://protocol.example/h5_lnik.html?id=97", "爱意值说明")
        }
    }

    private fun setupAdapter() {
        // Starts the first request. The adapter assigned next is reached only through safe calls
        // in updateRankList.
        loadRankList()
        adapter = LoveValueAdapter(mContext)
        binding.recyclerView.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            val inviteInfo = adapter.data[position] as? PkRecordInfo ?: return@setOnItemChildClickListener
            if (inviteInfo.inviteId <= 0) {
                ToastUtils.show("数据异常，请稍后尝试")
                return@setOnItemChildClickListener
            }
            if (view.id === R.id.btnContribute) {
                // Only the contribute button opens PKContributeDialog with the row's inviteId. The
                // back key does not close that popup, but a touch outside does.
                XPopup.Builder(mContext).dismissOnBackPressed(false)
                    .dismissOnTouchOutside(true)
                    .enableDrag(false)
                    .asCustom(
                        PKContributeDialog(
                            mContext,
                            inviteInfo.inviteId
                        )
                    )
                    .show()
            }
        }
    }

    private fun setupLoadMore() {
        adapter?.setEnableLoadMore(true)
        // Each load-more event calls loadRankList, which sends the current pager.pageIndex.
        adapter?.setOnLoadMoreListener({ loadRankList() }, binding.recyclerView)
    }

    /**
     * This constructor is the only place userId is set. Without it no ranking request is ever
     * made.
     */
    constructor(context: Context, userId: Long) : this(context) {
        this.userId = userId
    }

    @SuppressLint("SetTextI18n")
    private fun updateMyRank(entity: LoveValueRankEntity) {
        // The viewer's row is rewritten from the myRank of every response, including load-more
        // pages.
        binding.myRank.root.setBackgroundResource(R.color.myRankBackground)
        binding.myRank.tvTitle.text = "本场贡献"
        ImageUtils.loadWithCache(mContext, entity.photo, binding.myRank.ivUserHead)
        binding.myRank.tvUserName.text = entity.userName
        binding.myRank.tvRichLevel.text = entity.richLevel.toString()
        binding.myRank.tvScore.text = CountFormatter.formatCountTruncated(entity.score)

        // The top three ranks show a medal image, others show the rank number or a "no rank" label
        when (entity.rank) {
            1 -> {
                binding.myRank.ivNo.setVisible()
                binding.myRank.gradeText.setGone()
                binding.myRank.ivNo.setImageResource(R.drawable.rankFirst)
                binding.myRank.tvScore.setTextColor(mContext.getColor(R.color.rankFirst))
            }

            2 -> {
                binding.myRank.ivNo.setVisible()
                binding.myRank.gradeText.setGone()
                binding.myRank.ivNo.setImageResource(R.drawable.rankSecond)
                binding.myRank.tvScore.setTextColor(mContext.getColor(R.color.rankSecond))
            }

            3 -> {
                binding.myRank.ivNo.setVisible()
                binding.myRank.gradeText.setGone()
                binding.myRank.ivNo.setImageResource(R.drawable.rankThird)
                binding.myRank.tvScore.setTextColor(mContext.getColor(R.color.rankThird))
            }

            else -> {

                binding.myRank.ivNo.setInvisible()
                // A rank above 3 shows its number, so rank 12 shows "12". A rank of zero or below
                // shows the no-rank label and leaves gradeText's visibility unchanged.
                if (entity.rank > 3) {
                    binding.myRank.tvNoRank.setGone()
                    binding.myRank.gradeText.setVisible()
                    binding.myRank.gradeText.text = entity.rank.toString()
                } else {
                    binding.myRank.tvNoRank.setVisible()
                }
                binding.myRank.tvScore.setTextColor(mContext.getColor(R.color.scoreNormal))
            }
        }
    }


    private fun loadRankList() {
        val map: MutableMap<String, Any?> = HashMap()
        // Returns before building any request when no userId was given.
        if (userId == null) return
        map["userId"] = userId
        map["roomId"] = RoomManager.getInstance().roomId
        map["pageIndex"] = pager.pageIndex
        // This must match the threshold of 10 that updateRankList uses to decide whether more
        // pages exist.
        map["pageSize"] = 10

        val subscription =
            HttpHelper.Builder.builder(api.getLoveValue(RequestBodies.toBody(map)))
                .callback(object : ResultCallback<BaseEntity<LoveValueEntity>>() {
                    override fun onData(base: BaseEntity<LoveValueEntity>) {
                        val data = base.data
                        // A reply without data leaves both the viewer's row and the list
                        // unchanged, and load-more is not completed.
                        if (data == null) return
                        updateMyRank(data.myRank)
                        updateRankList(data.rankList)
                    }
                }).toSubscribe()

        subscriptions.add(subscription)
    }

}
