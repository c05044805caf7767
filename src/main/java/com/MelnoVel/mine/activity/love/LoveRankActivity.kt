/*
 * Shows a ranking of paired users: one request fetches up to 100 entries, the first three fill
 * fixed podium cards, the rest go to a list adapter, and an optional own-rank row is shown
 * separately. The loaded response writes owner and partner ids into fields, which the click
 * handlers later read to open a profile screen. Ids start at -1, and openUserInfo ignores negative
 * ids, so tapping a card that has not been bound yet does nothing. initPresenter starts the load
 * only after the layout margin and recycler view are set up.
 */
package com.melnovel.mine.activity.love

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.api.ApiService
import app.base.BaseListActivity
import app.http.RequestBodies
import app.http.ResultCallback
import app.image.ImageLoader2
import com.MelnoVel.app.R
import databinding.ActivityLoveRankBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.base.adapter.BaseAdapter
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.adapter.LoveRankAdapter
import com.melnovel.mine.entity.LoveRankEntity
import com.melnovel.mine.entity.LoveRankInfoEntity
import androidx.recyclerview.widget.RecyclerView
import kotlin.lazy
import app.json.setVisible

/**
 * 恋爱排行榜
 */
@ARouter(path = "/module_mine/LoveRankActivity")
class LoveRankActivity : BaseListActivity<LoveRankInfoEntity, ActivityLoveRankBinding>() {

    /**
     * Owner and partner ids of the own-rank row. They stay at -1 until showMineRank runs, which
     * keeps taps on that row inert when the response has no myRank.
     */
    private var selectedOwnerId = -1L
    private var selectedOtherId = -1L
    /**
     * Ids behind the three podium cards, filled by bindTopRankItems in list order. A slot stays -1
     * when the response has fewer than that many qualifying entries.
     */
    private var firstOwnerId = -1L
    private var firstOtherId = -1L
    private var secondOwnerId = -1L
    private var secondOtherId = -1L
    private var thirdOwnerId = -1L
    private var thirdOtherId = -1L

    /**
     * The service is created on first use, which is the first loadRankList call, by the inherited
     * retrofit instance.
     */
    private val apiService: ApiService by lazy {
        retrofit.createService(ApiService::class.java)
    }

    override fun createBinding(): ActivityLoveRankBinding {
        return ActivityLoveRankBinding.inflate(layoutInflater)
    }

    /**
     * Returns the same lazily created LoveRankAdapter that initViews and loadRankList use, so
     * listeners and data all land on one instance.
     */
    override fun createAdapter(): BaseAdapter<LoveRankInfoEntity> {
        return adapter
    }

    override fun createRecyclerView(): RecyclerView = viewBinding.recyclerView

    /**
     * Paging is off because the whole board arrives in one request sized by rankSize.
     */
    override fun isLoadMoreEnabled(): Boolean {
            return false
        }

    override fun initViews() {
        clickWithTrigger(viewBinding.ivBack) { finish() }
        clickWithTrigger(viewBinding.ivFerrisWheel) {
            WebActivity.start(this@LoveRankActivity, "https://h5.app.example/act/ferris_wheel.html", "甜蜜摩天轮")
        }
        // Each podium avatar reads its id field at tap time, not at bind time, so it always uses
        // the latest response. Ids are narrowed to Int for the router.
        clickWithTrigger(viewBinding.ivUserHeaderLeftTop1) { openUserInfo(firstOwnerId.toInt()) }
        clickWithTrigger(viewBinding.ivUserHeaderRightTop1) { openUserInfo(firstOtherId.toInt()) }
        clickWithTrigger(viewBinding.ivUserHeaderLeftTop2) { openUserInfo(secondOwnerId.toInt()) }
        clickWithTrigger(viewBinding.ivUserHeaderRightTop2) { openUserInfo(secondOtherId.toInt()) }
        clickWithTrigger(viewBinding.ivUserHeaderLeftTop3) { openUserInfo(thirdOwnerId.toInt()) }
        clickWithTrigger(viewBinding.ivUserHeaderRightTop3) { openUserInfo(thirdOtherId.toInt()) }
        clickWithTrigger(viewBinding.ivUserHeaderLeftMine) { openUserInfo(selectedOwnerId.toInt()) }
        clickWithTrigger(viewBinding.ivUserHeaderRightMine) { openUserInfo(selectedOtherId.toInt()) }
        // List rows expose separate owner and partner avatars; any other child view id falls
        // through the when without action.
        adapter.setOnItemChildClickListener { quickAdapter, view, position ->
            val item =
                quickAdapter.getItem(position) as LoveRankInfoEntity
            when (view.id) {
                R.id.owner -> {
                    openUserInfo(item.ownerId.toInt())
                }
                R.id.other -> {
                    openUserInfo(item.otherId.toInt())
                }
            }
        }
    }

    /**
     * Order matters here: the base setup runs first, then the title margin and recycler view are
     * prepared, and only then is the request started.
     */
    override fun initPresenter(savedState: Bundle?) {
        super.initPresenter(savedState)
        applyTopMargin(viewBinding.titleLayout)
        initRecyclerView()
        loadRankList()
    }

    private val adapter by lazy { LoveRankAdapter() }

    /**
     * The request body carries only rankSize = 100, so at most the podium plus the rows beyond it
     * come back in one response.
     */
    private fun loadRankList() {
        val map = mapOf("rankSize" to 100)
        val observable =
                apiService.getLoveRanking(RequestBodies.create(map))
        addSubscription(
                HttpHelper.Builder
                        .builder(observable)
                        .callback(object : ResultCallback<BaseEntity<LoveRankEntity>>() {
                            // The response is used three ways: the full list goes to showData,
                            // myRank reveals and fills the own-rank row, and userRankList is split
                            // between the podium and the adapter. For example, ten entries ranked
                            // 1 to 10 give three podium entries (rank < 4) and seven adapter rows
                            // (drop(3)).
                            override fun onData(baseEntity: BaseEntity<LoveRankEntity>) {
                                baseEntity.data?.let {
                                    showData(it.userRankList)
                                }
                                baseEntity.data?.myRank?.let {
                                    viewBinding.mineLayout.setVisible()
                                    showMineRank(it)
                                }
                                baseEntity.data?.userRankList?.let {
                                    if (it.isNotEmpty()) {
                                        // Podium selection is by the rank value, while the adapter
                                        // split below is by position in the list.
                                        bindTopRankItems(it.filter { item -> item.rank < 4 })
                                        // With three or fewer entries setNewData is not called, so
                                        // the adapter keeps whatever it already held.
                                        if (it.size > 3) {
                                            adapter.setNewData(it.drop(3))
                                        }
                                    }
                                }
                            }
                        }).run {
                            toSubscribe()
                        }
        )
    }

    /**
     * 绑定我的排名
     */
    @SuppressLint("SetTextI18n")
    private fun showMineRank(item: LoveRankInfoEntity) {
        selectedOwnerId = item.ownerId
        selectedOtherId = item.otherId
        ImageLoader2.loadCircle(context, item.ownerPhoto, -1, -1, viewBinding.ivUserHeaderLeftMine)
        ImageLoader2.loadCircle(context, item.otherPhoto, -1, -1, viewBinding.ivUserHeaderRightMine)
        if (item.rank > 0) {
            viewBinding.tvRankMine.text = item.rank.toString()
        } else {
            viewBinding.tvRankMine.text = "未上榜"
        }
        viewBinding.tvUserNameLeftMine.text = item.ownerName
        viewBinding.tvUserNameRightMine.text = item.otherName
        viewBinding.tvScoreMine.text = item.score.toString()
        viewBinding.tvDaysMine.text = "相恋${item.relationDays}天"
    }

    /**
     * 绑定排名卡片
     */
    @SuppressLint("SetTextI18n")
    private fun bindRankCard(
            ownerPhoto: String?,
            ownerPhotoView: AppCompatImageView,
            otherPhoto: String?,
            otherPhotoView: AppCompatImageView,
            ownerNameValue: String?,
            ownerNameView: AppCompatTextView,
            otherNameValue: String?,
            otherNameView: AppCompatTextView,
            score: Long,
            scoreView: AppCompatTextView,
            relationDays: Int,
            relationView: AppCompatTextView
    ) {
        ImageLoader2.loadCircle(context, ownerPhoto, -1, -1, ownerPhotoView)
        ImageLoader2.loadCircle(context, otherPhoto, -1, -1, otherPhotoView)
        ownerNameView.text = ownerNameValue
        otherNameView.text = otherNameValue
        scoreView.text = "Lv.$score"
        relationView.text = "相恋${relationDays}天"
    }

    /**
     * Only list indices 0, 1 and 2 are bound, to cards 1, 2 and 3. Any further items that passed
     * the rank filter are ignored, and cards with no item keep their previous content and ids.
     */
    private fun bindTopRankItems(items: List<LoveRankInfoEntity>) {
        if (items.isNotEmpty()) {
            items.forEachIndexed { index, item ->
                when (index) {
                    0 -> {
                        firstOwnerId = item.ownerId
                        firstOtherId = item.otherId
                        bindRankCard(
                                item.ownerPhoto,
                                viewBinding.ivUserHeaderLeftTop1,
                                item.otherPhoto,
                                viewBinding.ivUserHeaderRightTop1,
                                item.ownerName,
                                viewBinding.tvUserNameLeftTop1,
                                item.otherName,
                                viewBinding.tvUserNameRightTop1,
                                item.score,
                                viewBinding.tvLevelTop1,
                                item.relationDays,
                                viewBinding.tvDaysTop1
                        )
                    }
                    1 -> {
                        secondOwnerId = item.ownerId
                        secondOtherId = item.otherId
                        bindRankCard(
                                item.ownerPhoto,
                                viewBinding.ivUserHeaderLeftTop2,
                                item.otherPhoto,
                                viewBinding.ivUserHeaderRightTop2,
                                item.ownerName,
                                viewBinding.tvUserNameLeftTop2,
                                item.otherName,
                                viewBinding.tvUserNameRightTop2,
                                item.score,
                                viewBinding.tvLevelTop2,
                                item.relationDays,
                                viewBinding.tvDaysTop2
                        )
                    }
                    2 -> {
                        thirdOwnerId = item.ownerId
                        thirdOtherId = item.otherId
                        bindRankCard(
                                item.ownerPhoto,
                                viewBinding.ivUserHeaderLeftTop3,
                                item.otherPhoto,
                                viewBinding.ivUserHeaderRightTop3,
                                item.ownerName,
                                viewBinding.tvUserNameLeftTop3,
                                item.otherName,
                                viewBinding.tvUserNameRightTop3,
                                item.score,
                                viewBinding.tvLevelTop3,
                                item.relationDays,
                                viewBinding.tvDaysTop3
                        )
                    }
                }
            }
        }
    }

    /**
     * Negative ids, including the -1 defaults, return early. Otherwise the user-info route is
     * opened with the id under the userId key.
     */
    private fun openUserInfo(userId: Int) {
        if (userId < 0) {
            return
        }
        RouterManager.getInstance()
                .build("/module_mine/UserInfoActivity")
                .withInt("userId", userId)
                .navigation(this)
    }
}
