/*
 * Shows the noble privilege tiers as tab pages and lets the user buy or renew the tier on the
 * selected page. Selecting a page stores its tag, clears the prices and the renewing flag, then
 * requests that tier's detail. The response fills in the header, the prices and the renewing flag.
 * The pay button reads those same fields to build the purchase request, and a successful purchase
 * fetches the detail again. A view model kept in ViewModelCache under "nobleViewModel" supplies
 * knapsack items whose video effects play over the page, and the cache entry is removed when the
 * activity is destroyed.
 */
package com.melnovel.mine.noble

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.api.ApiService
import app.base.BaseActivity
import app.constants.HttpCode
import app.gift.GiftEffectPlayer
import app.gift.request.ViewModelCache
import app.http.RequestBodies
import app.http.ResultCallback
import com.MelnoVel.app.R
import app.toolbar.ToolbarBuilder
import app.ui.binding.ProfileTabsBinding
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.entity.KnapsackEntity
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.TimeFormatUtils
import com.melnovel.common.utils.VideoFileChecker
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.entity.noble.MyNobleEnum
import com.melnovel.mine.entity.noble.NobleEntity
import com.melnovel.mine.models.NobleViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.opensource.svgaplayer.SVGASoundManager
import media.SvgaLoader
import media.SvgaManager
import album.FragmentListAdapter
import org.greenrobot.eventbus.EventBus
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/NobleNewActivity")
class NobleNewActivity : BaseActivity<ProfileTabsBinding>() {

    private var viewModel: NobleViewModel? = null
    /**
     * Zero means the detail for the current tier has not arrived yet, and payForNoble refuses to
     * send a request while the price it needs is zero or less.
     */
    private var buyPrice = 0L
    private var continuePrice = 0L
    /**
     * Tag of the selected tier, sent as nobilityType in both the detail and the purchase request.
     */
    private var nobleTag = MyNobleEnum.NOBLE_10.tag
    private val fragments = mutableListOf<Fragment>()
    private val titles = listOf(
        MyNobleEnum.NOBLE_10.txt,
        MyNobleEnum.NOBLE_20.txt,
        MyNobleEnum.NOBLE_30.txt,
        MyNobleEnum.NOBLE_40.txt,
        MyNobleEnum.NOBLE_50.txt,
        MyNobleEnum.NOBLE_60.txt,
        MyNobleEnum.NOBLE_70.txt
    )
    /**
     * Index of the selected page, used after a successful payment to pick the fragment to refresh.
     */
    private var currentPage = 0
    private val api by lazy { retrofit.createService(ApiService::class.java) }

    override fun initViews() {
        viewBinding.avatarImage.clickWithTrigger {
            RouterManager.getInstance()
                .build("/module_mine/NobleListActivity")
                .navigation(this)
        }
        // The tab container acts as the buy/renew button.
        viewBinding.tabContainer.clickWithTrigger {
            payForNoble()
        }
        // 开通/续费按钮
    }

    override fun initPresenter(bundle: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .barColor(R.color.BAR_COLOR)
            .init()
        ToolbarBuilder(viewBinding.layoutTop.toolbar)
            .setCenterTitle("贵族特权")
            .setCenterTitleColor(Color.WHITE)
            .setLeftIcon(R.mipmap.ICON_BACK)
            .addRightButton(R.mipmap.ICON_RULES) {
                openRulesPage()
            }
            .setBackground(Color.TRANSPARENT)
            .setViewVisible(false, viewBinding.layoutTop.tvLine)
            .reset()
        // The view model must exist before observePlayNoble, which skips observing when viewModel
        // is null; setupTabs registers the page callback that requests the tier details.
        initViewModel()
        observePlayNoble()
        setupTabs()
        // SVGA sound and the SvgaManager attachment are released again in onDestroy.
        SVGASoundManager.init()
        SvgaManager.instance.attach(this, lifecycleScope)
    }

    private fun openRulesPage() {
        WebActivity.start(this, "https://protocol.example/h5_lnik.html?id=64", "贵族规则")
    }

    /**
     * Reuses the instance cached under "nobleViewModel" if there is one, otherwise creates one and
     * caches it; onDestroy removes the key.
     */
    private fun initViewModel() {
        viewModel =
            ViewModelCache.instance.getViewModel("nobleViewModel") as NobleViewModel?
        if (viewModel == null) {
            val model = NobleViewModel()
            viewModel = model
            ViewModelCache.instance.putViewModel("nobleViewModel", model)
        }
    }

    /**
     * Expiry is compared in seconds, so the current millis are divided by 1000; e.g. an expiry
     * 3600 s ahead shows the remaining time, renew labels and continuePrice, and sets renewing,
     * while an expiry at or before now shows the purchase labels and buyPrice.
     */
    @SuppressLint("SetTextI18n")
    private fun renderNobleInfo(nobleEntity: NobleEntity) {
        //贵族信息
        SvgaLoader.with().bindLifecycle(this).load(nobleEntity.nobilityEffect).into(viewBinding.svgaView)
        buyPrice = nobleEntity.buyPrice.toLong()
        continuePrice = nobleEntity.continuePrice.toLong()
        val currentTime = System.currentTimeMillis() / 1000
        viewBinding.followText.text = nobleEntity.rebateDiamond.toString()
        if (nobleEntity.mineExpiredTime > currentTime) {
            val fmt = TimeFormatUtils.formatTimeDiff(nobleEntity.mineExpiredTime, currentTime)
            viewBinding.worksText.text = String.format("距离贵族特权到期还有%s", fmt)
            viewBinding.likesText.text = "续费"
            viewBinding.nameText.text = "续费"
            viewBinding.fansText.text = String.format("%s贝壳/月", nobleEntity.continuePrice)
            renewing = true
        } else {
            viewBinding.worksText.text = "你暂未获取贵族特权，点击底部立即解锁"
            viewBinding.likesText.text = "开通"
            viewBinding.nameText.text = "开通"
            viewBinding.fansText.text = String.format("%s贝壳/月", nobleEntity.buyPrice)
            renewing = false
        }
    }

    /**
     * True when the current tier's detail showed an unexpired privilege; it picks continuePrice or
     * buyPrice, the toast texts and the success message.
     */
    private var renewing = false
    private fun setupTabs() {
        // One fragment per enum value in enum order, so a page position maps back to
        // MyNobleEnum.values()[position].
        for (i in 0 until MyNobleEnum.values().size) {
            val nobleTag: Int = MyNobleEnum.values()[i].tag
            fragments.add(NobleSummaryFragment(nobleTag))
        }
        viewBinding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        viewBinding.pager.adapter = FragmentListAdapter(this, fragments)
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager) { tab, position ->
            if (position >= fragments.size) return@TabLayoutMediator
            tab.text = titles[position]
        }.attach()
        viewBinding.pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Clearing prices and the flag before the new detail arrives means a tap in between
            // gets the failure toast rather than paying the previous tier's price.
            override fun onPageSelected(position: Int) {
                if (position >= fragments.size) return
                currentPage = position
                nobleTag = MyNobleEnum.values()[position].tag
                buyPrice = 0L
                continuePrice = 0L
                renewing = false
                // Only tags from 10 to 70 trigger a detail request, so the fields stay cleared for
                // other tags.
                if (nobleTag in 10..70) {
                    //观察当前贵族的状态
                    fetchNobleInfo()
                }
            }
        })
        viewBinding.pager.setCurrentItem(0, false)
    }

    // 开通
    private fun payForNoble() {
        if (!renewing && buyPrice <= 0) {
            ToastUtils.show("开通贵族特权失败")
            return
        }
        if (renewing && continuePrice <= 0) {
            ToastUtils.show("续费贵族特权失败")
            return
        }
        // The amount follows the renewing flag, e.g. renewing with continuePrice 300 sends
        // payDiamond 300 together with the current tag.
        val params = mapOf(
            "payDiamond" to if (renewing) continuePrice else buyPrice,
            "nobilityType" to nobleTag
        )
        addSubscription(
            HttpHelper.Builder.builder(api.buyNobility(RequestBodies.fromMap(params)))
                .callback(object : ResultCallback<BaseEntity<String>>() {
                    override fun onErrorCode(code: Int) {
                        // Only the insufficient-balance code is handled, by offering a recharge
                        // dialog; other error codes do nothing here.
                        if (code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                            DialogLauncher
                                .showPublishDialog(
                                    this@NobleNewActivity,
                                    RechargePromptListener(), "取消", "确定",
                                    "您的贝壳余额不足，快点充值吧~",
                                    "温馨提示"
                                )
                        }
                    }

                    // After success the header is refetched to show the new expiry, the visible
                    // tier page is refreshed, and a WearPropsEvent with an empty KnapsackEntity
                    // and 0 is posted.
                    override fun onData(entity: BaseEntity<String>) {
                        ToastUtils.show(if (renewing) "续费成功" else "开通成功")
                        fetchNobleInfo()
                        val fragment = fragments[currentPage] as NobleSummaryFragment?
                        fragment?.refresh()
                        EventBus.getDefault().post(
                            WearPropsEvent(
                                KnapsackEntity(),
                                0
                            )
                        )
                    }
                }).toSubscribe()
        )
    }

    // 用户信息查询
    private fun fetchNobleInfo() {
        // The response is applied only when its data is non-null.
        val params = mapOf("nobilityType" to nobleTag)
        addSubscription(
            HttpHelper.Builder.builder(api.getNobleDetail(RequestBodies.fromMap(params)))
                .callback(object : ResultCallback<BaseEntity<NobleEntity>>() {
                    override fun onData(entity: BaseEntity<NobleEntity>) {
                        entity.data?.apply {
                            renderNobleInfo(this)
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Only URLs accepted by VideoFileChecker are played; the effect view is shown for playback and
     * hidden again by the finish callback.
     */
    private fun playGiftEffect(goodsId: Int, effectUrl: String) {
        if (!VideoFileChecker.isVideoFile(effectUrl)) {
            return
        }
        viewBinding.mp4View.setVisible()
        val giftInfo = GiftInfoEntity()
        giftInfo.giftId = goodsId.toLong()
        giftInfo.giftEffectUrl = effectUrl
        // The shared player is released before init so that earlier playback is reset before
        // binding to this activity's view.
        GiftEffectPlayer.instance.release()
        GiftEffectPlayer.instance.init(this, viewBinding.mp4View, this)
        GiftEffectPlayer.instance.setCallback {
            viewBinding.mp4View.setGone()
        }.play(giftInfo, true)
    }

    private fun observePlayNoble() {
        // An item is played only when it is non-null, has a positive goodsId and a non-empty
        // resource URL.
        viewModel?.playNobleMp4?.observe(this) { knapsack ->
            if (knapsack != null && knapsack.goodsId > 0 && knapsack.resourceUrl.isNotEmpty()) {
                playGiftEffect(
                    knapsack.goodsId,
                    knapsack.resourceUrl
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        fragments.clear()
        SvgaManager.instance.release()
        SVGASoundManager.release()
        // Removing the cached view model makes the next opening of this screen create a fresh one.
        ViewModelCache.instance.removeViewModel("nobleViewModel")
    }

    override fun createBinding(): ProfileTabsBinding {
        return ProfileTabsBinding.inflate(layoutInflater)
    }
}
