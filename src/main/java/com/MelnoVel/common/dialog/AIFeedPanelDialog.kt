/*
 * Shows a bottom sheet for feeding an AI partner, with three tabs, a balance header and a submit
 * button. Picking a gift in the first tab records it and swaps a description image using slide-out
 * and slide-in animations. Submitting posts the partner id and gift id. On success it shows a
 * result popup or a toast, reloads the balance and notifies the listener. The balance is loaded on
 * show and again on recharge events, which are received through EventBus between attach and
 * detach.
 */
package com.melnovel.common.dialog

import app.adapter2.TabPagerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import chatroom.api.GiftService
import com.bumptech.glide.Glide
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.AIFeedEntity
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GiftInfoEntity
import com.melnovel.common.event.FirstRechargeEvent
import com.melnovel.common.event.RechargeEvent
import com.melnovel.common.utils.BannerNavigationHelper
import com.melnovel.common.utils.banner.BannerItem
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.formatCountTruncated
import com.melnovel.common.view.AIFeedDialog
import com.google.android.material.tabs.TabLayoutMediator
import com.lxj.xpopup.core.BottomPopupView
import app.constants.FunType
import app.binding4.TabPagerBinding3
import gift.ui.BlankBindingFragment
import gift.ui.GiftPanelFragment
import gift.ui.PlaceholderBindingFragment
import app.http.RequestBodies
import app.http.ResultCallback
import rx.subscriptions.CompositeSubscription
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible

/**
 * The shell-to-experience tip is set only when beansPerExp is positive; the listener may be null,
 * in which case submit results are not reported back.
 */
@SuppressLint("ViewConstructor")
class AIFeedPanelDialog(
    val mContext: Context,
    private val aiPartnerId: Long,
    private val beansPerExp: Int,
    private val listener: OnFeedCompleteListener?,
) : BottomPopupView(mContext) {

    private lateinit var binding: TabPagerBinding3
    private val subscriptions = CompositeSubscription()

    /**
     * The pager maps positions to these titles, so their order must match the three fragments
     * added in setupTabs.
     */
    private val tabTitles = arrayListOf("投喂", "互动", "装扮")
    private val fragments = mutableListOf<Fragment>()
    private var pagerAdapter: TabPagerAdapter? = null
    private var giftFragment: GiftPanelFragment? = null

    /**
     * selectedGift is the gift last picked in the first tab; selectedImageUrl is the description
     * image shown or about to be shown, and null or empty means no image is showing.
     */
    private var selectedGift: GiftInfoEntity? = null
    private var selectedImageUrl: String? = null

    /**
     * These are lazy, so each animation is loaded once on first use and then reused for every
     * swap.
     */
    private val slideIn by lazy { AnimationUtils.loadAnimation(context, R.anim.slideIn) }
    private val slideOut by lazy { AnimationUtils.loadAnimation(context, R.anim.slideOut) }

    private val api: GiftService by lazy {
        RetrofitUtils.getInstance().createService(GiftService::class.java)
    }

    interface OnFeedCompleteListener {
        fun onComplete()
    }

    override fun getImplLayoutId(): Int = R.layout.aiFeedPanelDialog

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This check avoids registering twice if the view is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        binding = TabPagerBinding3.bind(popupImplView)
        // The listener is attached here, before any gift can be picked, so every slide-out ends in
        // the swap logic below.
        slideOut.setAnimationListener(slideOutAnimationListener)
        if (beansPerExp > 0) {
            binding.pageHeader.tipText.text = "特别提示：${beansPerExp}贝壳=1经验"
        }
        bindActions()
    }

    override fun onShow() {
        setupTabs()
        loadAccountCash()
    }

    private fun bindActions() {
        binding.pageHeader.rechargeButton.clickWithTrigger {
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }
        // The 1000 ms trigger window limits repeated taps, and the click does nothing beyond a
        // toast until a gift is selected.
        binding.pageHeader.submitButton.clickWithTrigger(1000L) {
            if (selectedGift == null) {
                ToastUtils.show("请选择礼物")
                return@clickWithTrigger
            }
            doSubmit()
        }
        binding.ivGiftRule.clickWithTrigger {
            // With no gift selected, both link fields are empty strings when passed to the
            // navigator.
            val item = BannerItem().apply {
                bannerType = selectedGift?.linkType ?: ""
                androidLink = selectedGift?.linkUrl ?: ""
            }
            BannerNavigationHelper.getInstance().navigateBanner(mContext, item)
        }
    }

    private fun setupTabs() {
        // The callback sets selectedGift before calling showGiftImage, which relies on it being
        // current.
        giftFragment = GiftPanelFragment { gift ->
            selectedGift = gift
            showGiftImage(gift.descImageUrl)
        }
        fragments.add(giftFragment!!)
        fragments.add(PlaceholderBindingFragment())
        fragments.add(BlankBindingFragment())

        pagerAdapter = TabPagerAdapter(mContext, fragments)
        binding.viewPager.apply {
            // With the default limit, off-screen pages are created only as needed.
            // Saving is off, so the pager's state is not restored with the view hierarchy.
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            isSaveEnabled = false
            adapter = pagerAdapter
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
    }

    private fun loadAccountCash() {
        val subscribe = HttpHelper.Builder.builder(api.getAccountCash())
            .callback(object : ResultCallback<BaseEntity<AccountCashEntity>>() {
                override fun onData(data: BaseEntity<AccountCashEntity>) {
                    // A response with null data leaves the previous balance text unchanged.
                    data.data?.let { cash ->
                        binding.pageHeader.balanceText.text = formatCountTruncated(cash.diamond)
                    }
                }
            })
            .toSubscribe()
        subscriptions.add(subscribe)
    }

    // A visible image slides out first; the slide-out listener then shows the new one or hides the view.
    private fun showGiftImage(desc: String?) {
        // Trace: with nothing shown, gift A with url a loads a directly. Then gift B with url b
        // starts a slide-out, and the listener loads b. Then gift C with no url slides out, and
        // the listener hides the view and clears selectedImageUrl.
        if (desc.isNullOrEmpty()) {
            if (!selectedImageUrl.isNullOrEmpty()) {
                binding.ivGiftRule.startAnimation(slideOut)
            }
        } else {
            // Since selectedGift was just set to this gift, this returns when the new image equals
            // the one already displayed.
            if (selectedGift?.descImageUrl == selectedImageUrl) return
            if (selectedImageUrl.isNullOrEmpty()) {
                loadGiftImage(desc)
            } else {
                binding.ivGiftRule.startAnimation(slideOut)
            }
            // The new URL is recorded right away, even when its loading waits for the slide-out to
            // end.
            selectedImageUrl = desc
        }
    }

    private fun loadGiftImage(url: String) {
        // The view is made visible before loading and sliding in, because a previous slide-out may
        // have set it to gone.
        binding.ivGiftRule.setVisible()
        Glide.with(mContext).load(url).into(binding.ivGiftRule)
        binding.ivGiftRule.startAnimation(slideIn)
    }

    private val slideOutAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}

        override fun onAnimationEnd(animation: Animation) {
            // This reads the selection at the moment the animation ends, so if the gift changed
            // during the slide-out, the latest gift's image is used.
            if (selectedGift?.descImageUrl.isNullOrEmpty()) {
                binding.ivGiftRule.clearAnimation()
                selectedImageUrl = null
                binding.ivGiftRule.setGone()
            } else {
                selectedGift?.descImageUrl?.let { loadGiftImage(it) }
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    private fun doSubmit() {
        val body = buildFeedBody()
        val subscribe = HttpHelper.Builder.builder(api.feedAiPartner(body))
            .callback(object : ResultCallback<BaseEntity<AIFeedEntity>>() {
                override fun onData(data: BaseEntity<AIFeedEntity>) {
                    // A success without data shows the "投喂成功" toast; otherwise the returned feed
                    // result is shown in a separate popup.
                    if (data.data == null) {
                        ToastUtils.show("投喂成功")
                    } else {
                        showFeedDialog(data.data)
                    }
                    // The balance reloads after each successful feed, because feeding spends it,
                    // and then the optional listener is informed.
                    loadAccountCash()
                    listener?.onComplete()
                }
            })
            .toSubscribe()
        subscriptions.add(subscribe)
    }

    private fun buildFeedBody(): RequestBody {
        val params = hashMapOf<String, Any>(
            "aiPartnerId" to aiPartnerId,
            "feedGiftId" to (selectedGift?.giftId ?: -1L),
        )
        return RequestBodies.formatBody(params)
    }

    private fun showFeedDialog(data: AIFeedEntity?) {
        if (data == null) return
        val dialog = AIFeedDialog(mContext, data)
        // The result popup cannot be closed by tapping outside and is kept rather than destroyed
        // on dismiss.
        XPopup.Builder(mContext)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .isDestroyOnDismiss(false)
            .asCustom(dialog)
            .show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The balance and feed requests were added to this dialog's subscriptions, which are cleared here when
        // the dialog leaves the window.
        subscriptions.clear()
        // Unregistering stops the recharge handlers below from running after the dialog has left
        // the window.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Both recharge handlers run on the main thread and only reload the balance, so the header
     * updates after any recharge while the dialog is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFirstRechargeEvent(event: FirstRechargeEvent) {
        loadAccountCash()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRechargeEvent(event: RechargeEvent) {
        loadAccountCash()
    }
}
