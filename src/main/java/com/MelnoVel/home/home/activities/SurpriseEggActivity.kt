/*
 * Runs a prize draw screen. On start it loads the notices, the prize pool, the fragment count and
 * the raffle points info, and the raffle reply then loads the card count that gates drawing. A tap
 * on the button sprite calls the draw endpoint only when the cached card count is above zero and
 * no draw is pending. The returned prizes are stored and the opening animation plays; when it
 * ends, the screen goes back to idle and shows the prizes in a reward dialog. After a draw, the
 * card and fragment counts are fetched again so the labels and the gate stay current.
 */
package com.melnovel.home.home.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.dialog.CommonRewardDialog
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.CommonRewardEntity
import com.melnovel.common.utils.formatCountTruncated
import com.melnovel.common.utils.setClick
import com.melnovel.common.view.LoopLayoutManager
import com.melnovel.home.adapter.EggGiftAdapter
import com.melnovel.home.adapter.EggNoticeAdapter
import com.melnovel.home.dialog.EggFragmentsDialog
import com.melnovel.home.dialog.EggMoreDialog
import com.melnovel.home.dialog.OhEggShitDialog
import com.melnovel.home.entity.EggNumEntity
import com.melnovel.home.entity.EggRewardsEntity
import com.melnovel.home.entity.RaffleInfoEntity
import api.ApiService
import app.base.BaseActivity
import binding.SurpriseEggBinding
import app.http.ResultCallback
import media.SvgaLoader
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

@ARouter(path = "/module_home/SurpriseEggActivity")
class SurpriseEggActivity : BaseActivity<SurpriseEggBinding>() {

    /**
     * Cached card count, written only by loadCardCount. It stays 0 until that reply arrives, so an
     * early tap on the draw button only shows the toast.
     */
    private var eggCount = 0
    /**
     * Set when a draw request starts and cleared in both the success and error overrides, so the
     * next draw can only start after the current one resolves.
     */
    private var drawing = false
    /**
     * Holds the latest draw's prizes from the draw reply until the opening animation ends and
     * showRewardDialog reads them.
     */
    private val rewards: MutableList<EggRewardsEntity> = mutableListOf()
    /**
     * Built on first use, which is the first request made from initPresenter.
     */
    private val api: ApiService by lazy {
        retrofit.createService(ApiService::class.java)
    }

    private val giftAdapter: EggGiftAdapter by lazy { EggGiftAdapter() }
    private val noticeAdapter: EggNoticeAdapter by lazy { EggNoticeAdapter() }

    override fun createBinding(): SurpriseEggBinding {
        return SurpriseEggBinding.inflate(layoutInflater)
    }

    /**
     * Switches between two states. In the opening state the egg animation runs and the static
     * button shows. In the idle state the static egg and the looping button animation show. The
     * finish callback of the opening animation calls back into the idle state and then shows the
     * rewards.
     */
    private fun setEggViewState(isStart: Boolean) {
        if (isStart) {
            setGone(viewBinding.btnSvg)
            setVisible(viewBinding.ivBtn)
            setVisible(viewBinding.eggSvg)
            SvgaLoader.instance().bindTo(this)
                .load("file:///android_asset/egg_start.svga")
                .onFinished {
                    setEggViewState(false)
                    showRewardDialog()
                }
                .into(viewBinding.eggSvg)
            // The static egg is hidden after the animation starts, so the animated egg takes its
            // place.
            setGone(viewBinding.ivEgg)
        } else {
            setGone(viewBinding.eggSvg)
            setVisible(viewBinding.ivEgg)
            // Invisible, not gone, so the static button keeps its layout space while the animated
            // button is shown.
            setInvisible(viewBinding.ivBtn)
            setVisible(viewBinding.btnSvg)
            SvgaLoader.instance().bindTo(this)
                .load("file:///android_asset/egg_btn.svga")
                .into(viewBinding.btnSvg)
        }
    }

    private fun loadFragmentCount() {
        addSubscription(
            HttpHelper.Builder.builder(api.fetchGmDebrisNum())
                .callback(object : ResultCallback<BaseEntity<EggNumEntity>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onData(baseEntity: BaseEntity<EggNumEntity>) {
                        val data = baseEntity.data
                        if (data != null) {
                            viewBinding.exchangeText.text =
                                "碎片兑换(${data.count.toLong().formatCountTruncated()})>>"
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun loadRaffleInfo() {
        addSubscription(
            HttpHelper.Builder.builder(api.fetchRaffleInfo())
                .callback(object : ResultCallback<BaseEntity<RaffleInfoEntity>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onData(baseEntity: BaseEntity<RaffleInfoEntity>) {
                        // Called before the null check, so the card count loads even when the
                        // raffle reply has no data. This is the only place startup loads the card
                        // count.
                        loadCardCount()
                        val data = baseEntity.data
                        if (data != null) {
                            viewBinding.remainPointsText.text = data.remainPoints.formatCountTruncated()
                            viewBinding.cardCountText.text = "${data.canGmCardNum}张扭蛋卡"
                            viewBinding.cardMultiplierText.text = "x${data.canGmCardNum}"

                            // 格式化消耗积分显示
                            viewBinding.consumedPointsText.text =
                                "已消费${data.myPoints.formatCountTruncated()}积分"
                            // 进度条
                            viewBinding.progressView.max = data.gainGmPoints.toFloat()
                            // The bar counts points already earned toward the next card. For
                            // example, gainGmPoints 1000 and remainPoints 300 give progress 700 of
                            // max 1000.
                            viewBinding.progressView.progress = (data.gainGmPoints - data.remainPoints).toFloat()
                            // 发放富有等级
                            if (data.grantRichLevel != null && data.grantRichLevel!! > 0) {
                                viewBinding.richLevelText.text = "发放财富等级：${data.grantRichLevel}"
                                setVisible(viewBinding.everydayLayout)
                                viewBinding.rewardIcon.setImageResource(R.drawable.RICH_ICON)
                                viewBinding.totalPointsText.text =
                                    "${data.totalPoints.formatCountTruncated()}积分"
                                // Only a flag of exactly 1 counts as reached. Any other value
                                // takes the not-reached branch with its own text and colour.
                                if (data.reachFlag == 1) {
                                    setVisible(viewBinding.ivSend)
                                    viewBinding.reachStatusText.text = "（已达标）"
                                    viewBinding.reachStatusText.setTextColor(
                                        Color.parseColor("#FF6B3D")
                                    )
                                } else {
                                    setGone(viewBinding.ivSend)
                                    viewBinding.reachStatusText.text = "（未达标）"
                                    viewBinding.reachStatusText.setTextColor(
                                        Color.parseColor("#BA91AE")
                                    )
                                }
                                viewBinding.rewardCardText.text = "奖励扭蛋卡x${data.rewardGmCardNum}"
                                viewBinding.rewardCountText.text = "x${data.rewardGmCardNum}"
                            } else {
                                setGone(viewBinding.everydayLayout)
                                viewBinding.rewardIcon.setImageResource(R.drawable.EMPTY_ICON)
                            }
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun loadGiftList() {
        addSubscription(
            HttpHelper.Builder.builder(api.fetchEggRewards())
                .callback(object : ResultCallback<BaseEntity<List<EggRewardsEntity>>>() {
                    override fun onData(baseEntity: BaseEntity<List<EggRewardsEntity>>) {
                        val data = baseEntity.data
                        if (data != null) {
                            // A null list leaves the adapter's current data unchanged.
                            giftAdapter.setNewData(data)
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun loadEggRewards() {
        // One draw at a time: a tap before the reply arrives draws nothing more.
        if (drawing) return
        drawing = true
        // Cleared before the request, so a draw that returns null data leaves the list empty. In
        // that case no animation plays and no old prizes are shown again.
        rewards.clear()
        addSubscription(
            HttpHelper.Builder.builder(api.drawRaffle())
                .callback(object : ResultCallback<BaseEntity<List<EggRewardsEntity>>>() {
                    override fun onSuccessful(result: BaseEntity<List<EggRewardsEntity>>?) {
                        drawing = false
                        super.onSuccessful(result)
                    }

                    override fun onError(e: Throwable?) {
                        drawing = false
                        super.onError(e)
                    }

                    // Prizes are added before the animation starts, because the animation's finish
                    // callback reads them to build the dialog.
                    override fun onData(baseEntity: BaseEntity<List<EggRewardsEntity>>) {
                        val data = baseEntity.data
                        if (data != null) {
                            rewards.addAll(data)
                            setEggViewState(true)
                            loadCardCount()
                            loadFragmentCount()
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun loadNotices() {
        addSubscription(
            HttpHelper.Builder.builder(api.fetchBlessedList())
                .callback(object : ResultCallback<BaseEntity<List<EggRewardsEntity>>>() {
                    override fun onData(baseEntity: BaseEntity<List<EggRewardsEntity>>) {
                        val data = baseEntity.data
                        if (data != null) {
                            // Keeps at most the first 10 entries. A shorter list is kept whole,
                            // and an empty list clears the adapter.
                            val notices = data.take(10)
                            noticeAdapter.setNewData(notices)
                        }
                    }
                }).toSubscribe()
        )
    }

    private fun showRewardDialog() {
        // With no prizes nothing is shown, so the end of the animation only returns the screen to
        // idle.
        if (rewards.isNotEmpty()) {
            // 转换为 CommonRewardEntity 列表
            val rewardEntities = ArrayList<CommonRewardEntity>()
            // Copies each prize field by field into the dialog's own entity type, keeping the same
            // order and count.
            rewards.forEach { eggReward ->
                rewardEntities.add(
                    CommonRewardEntity(
                        type = eggReward.type,
                        businessId = eggReward.businessId,
                        businessName = eggReward.businessName,
                        businessType = eggReward.businessType,
                        businessUnit = eggReward.businessUnit,
                        businessStr = eggReward.businessStr,
                        businessUrl = eggReward.businessUrl,
                        businessNum = eggReward.businessNum,
                        businessDay = eggReward.businessDay
                    )
                )
            }

            val dialog = CommonRewardDialog(this@SurpriseEggActivity, rewardEntities)
            // A tap outside does not close the reward dialog.
            XPopup
                .Builder(this@SurpriseEggActivity)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }

    private fun loadCardCount() {
        addSubscription(
            HttpHelper.Builder.builder(api.fetchGmCardNum())
                .callback(object : ResultCallback<BaseEntity<EggNumEntity>>() {
                    @SuppressLint("SetTextI18n")
                    override fun onData(baseEntity: BaseEntity<EggNumEntity>) {
                        val data = baseEntity.data
                        if (data != null) {
                            // This count is what the draw button checks. The label shows the same
                            // count in truncated form.
                            eggCount = data.count
                            viewBinding.cardCountLabel.text =
                                "扭蛋卡x${data.count.toLong().formatCountTruncated()}"
                        }
                    }
                }).toSubscribe()
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupRecyclerViews() {
        // 滑动礼物 RecyclerView
        viewBinding.giftRecycler.apply {
            adapter = giftAdapter
            layoutManager = LoopLayoutManager(
                this@SurpriseEggActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // Returning true consumes every touch, so the user cannot drag the looping list; only
            // its layout manager moves it.
            setOnTouchListener { _, _ ->
                true
            }
        }

        // 滑动公告 RecyclerView
        viewBinding.noticeRecycler.apply {
            adapter = noticeAdapter
            layoutManager = LoopLayoutManager(
                this@SurpriseEggActivity,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Same as the gift list: touches are consumed, so the notice list cannot be scrolled
            // by hand.
            setOnTouchListener { _, _ ->
                true
            }
        }
    }

    override fun initViews() {
        setClick(viewBinding.closeButton) {
            finish()
        }

        setClick(viewBinding.recordLayout) {
            XPopup
                .Builder(this)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .asCustom(OhEggShitDialog(this))
                .show()
        }
        setClick(viewBinding.moreButton) {
            XPopup
                .Builder(this)
                .dismissOnTouchOutside(false)
                .atView(viewBinding.moreButton)
                .dismissOnBackPressed(false)
                .asCustom(EggMoreDialog(this))
                .show()
        }
        setClick(viewBinding.btnSvg) {
            // The client-side gate uses only the cached count. The draw itself also checks the
            // drawing flag in loadEggRewards.
            if (eggCount > 0) {
                loadEggRewards()
            } else {
                ToastUtils.show("扭蛋卡数量不足")
            }
        }
        setClick(viewBinding.exchangeText) {
            XPopup
                .Builder(this)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .dismissOnBackPressed(true)
                .asCustom(EggFragmentsDialog(this) {
                    // The callback passed to the fragment dialog reloads the fragment count each
                    // time the dialog invokes it, so the exchange label follows any change made
                    // there.
                    loadFragmentCount()
                })
                .show()
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(viewBinding.toolbar)

        // Starts the same idle button animation that setEggViewState(false) restores after each
        // draw.
        SvgaLoader.instance().bindTo(this)
            .load("file:///android_asset/egg_btn.svga")
            .into(viewBinding.btnSvg)

        // 设置底色
        viewBinding.progressView.setBgColor("#9F8FB7")
        viewBinding.progressView.setGradientColors(
            intArrayOf(
                Color.parseColor("#7569FF"),
                Color.parseColor("#FF67FA")
            )
        )

        // 设置 RecyclerView
        setupRecyclerViews()
        // These four requests run independently. Their replies can arrive in any order, and each
        // one updates only its own views.
        loadNotices()
        loadGiftList()
        loadFragmentCount()
        loadRaffleInfo()
    }
}
