/*
 * Shows the current user and their matched partner in a header above a two-page pager.
 * initPresenter loads the heart animation, builds the pager, then calls fetchPerfectMatch. Each
 * fetch result is stored in perfectMatch and drawn into the header by refreshTopView. Tapping the
 * action animation sends a poke; on success a small view flies across the header, and when it
 * lands the match is fetched again. The welfare page's callback also triggers a fetch, and
 * selectedTab is shared between the two tab click handlers and setupPager.
 */
package com.melnovel.mine.activity.love

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.ParameterManager
import com.raltedor.http.core.HttpHelper
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PerfectMatchEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.knapsack.ShoppingActivity
import com.gyf.immersionbar.ImmersionBar
import album.FragmentListAdapter
import app.api.ApiService
import app.base.BaseActivity
import app.ui.binding.CollapsingPagerBinding
import app.http.RequestBodies
import app.http.ResultCallback
import media.SvgaLoader
import com.MelnoVel.app.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.json.setVisible
import app.json.setGone

@ARouter(path = "/module_mine/LoveLogActivity")
class LoveLogActivity : BaseActivity<CollapsingPagerBinding>() {

    /**
     * Set on the first successful poke response and never reset, so the flight animation plays at
     * most once per activity instance, even if later pokes succeed.
     */
    private var requestSent = false
    /**
     * Read from the cache once, on first use; later changes to the cache are not seen by this
     * screen.
     */
    private val userInfo by lazy { UserInfoCache.getCachedUserInfo() }
    private val api by lazy { retrofit.createService(ApiService::class.java) }
    /**
     * Null until the first fetch returns, and again whenever the response carries no data; null
     * blocks poke clicks and selects the layout with no partner.
     */
    private var perfectMatch: PerfectMatchEntity? = null
    /**
     * 0 selects the welfare page and 1 selects the love log page, matching the list order in
     * setupPager.
     */
    private var selectedTab: Int = 0

    /**
     * Kept so that each header refresh can hand the current relation id to this page.
     */
    private var loveFragment: LoveLogFragment? = null

    override fun initViews() {
        binding.ivBack.clickWithTrigger {
            finish()
        }
        binding.shareIcon.clickWithTrigger {
            WebActivity.start(this, "https://h5.site.example/act/ferris_wheel.html", "甜蜜摩天轮")
        }
        binding.backgroundImage.clickWithTrigger {
            WebActivity.start(this, "https://protocol.site.example/h5_lnik.html?id=12", "天作之合介绍")
        }

        // The guard makes a tap on the tab that is already selected do nothing; otherwise the
        // pager page and both tab backgrounds are switched together so they stay in sync.
        binding.bannerLayout.clickWithTrigger {
            if (selectedTab != 0) {
                selectedTab = 0
                binding.viewPager.currentItem = selectedTab
                binding.bannerLayout.setBackgroundResource(R.mipmap.tabSelected)
                binding.actionLayout.setBackgroundResource(R.mipmap.tabUnselected)
            }
        }
        binding.actionLayout.clickWithTrigger {
            if (selectedTab != 1) {
                selectedTab = 1
                binding.viewPager.currentItem = selectedTab
                binding.bannerLayout.setBackgroundResource(R.mipmap.tabUnselected)
                binding.actionLayout.setBackgroundResource(R.mipmap.tabSelected)
            }
        }
        // Taps before the first fetch returns, or when there is no match, are ignored because the
        // poke request needs the relation id.
        binding.topView.actionSvga.clickWithTrigger {
            perfectMatch ?: return@clickWithTrigger
            sendPoke()
        }

        binding.topView.ivLoveLogShopping.clickWithTrigger {
            ShoppingActivity.start(context)
        }
    }

    private fun sendPoke() {
        val params = mapOf("userRelationId" to perfectMatch?.id)
        addSubscription(HttpHelper.Builder.builder(api.pokeLoveDiary(RequestBodies.create(params)))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onData(data: BaseEntity<String>) {
                    // Only the first successful response starts the animation; the view is made
                    // visible before animateViewIn so it is drawn while it moves.
                    if (requestSent) return
                    requestSent = true
                    binding.topView.pokeAnimView.visibility = View.VISIBLE
                    animateViewIn()
                }
            }).toSubscribe())
    }


    /**
     * setupPager runs before fetchPerfectMatch so that loveFragment already exists when
     * refreshTopView passes it the relation id.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        binding.topLayout.layoutParams = createRelativeLayoutParams()
        ParameterManager.getInstance().loadParameter(this)
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        loadHeartSvga()
        setupPager()
        fetchPerfectMatch()
    }

    private fun getUserInfo() = userInfo

    /**
     * The owner side is always drawn from the cached user; the partner side depends on
     * perfectMatch. A gender of 1 uses the male colour, and any other value, including null, uses
     * the female colour.
     */
    @SuppressLint("SetTextI18n")
    private fun refreshTopView() {
        binding.topView.nameText.text = getUserInfo()?.name
        binding.topView.nameText.setTextColor(if (getUserInfo()?.gender == 1) ContextCompat.getColor(context, R.color.male)
        else ContextCompat.getColor(context, R.color.female))
        val requestOptions = RequestOptions.circleCropTransform()
        Glide.with(context)
            .load(getUserInfo()?.avatar)
            .apply(requestOptions)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(binding.topView.avatar)

        // The owner decoration comes from the cached user here and may be replaced further down by
        // the match's own owner decoration.
        binding.topView.ownerDecoration.visibility = View.VISIBLE
        binding.topView.actionSvga.visibility = View.VISIBLE
        SvgaLoader.getInstance()
            .with(context)
            .load(getUserInfo()?.decoration)
            .into(binding.topView.ownerDecoration)

        val perfectMatchEntity = perfectMatch
        // With no match, the placeholder text and the shop entry are shown, and the partner name
        // and the experience block are hidden.
        if (perfectMatchEntity == null) {
            binding.topView.remoteName.setGone()
            binding.topView.tvNoName.setVisible()
            binding.topView.expLayout.setGone()
            binding.topView.ivLoveLogShopping.setVisible()
        } else {
            binding.topView.remoteName.setVisible()
            binding.topView.tvNoName.setGone()
            binding.topView.expLayout.setVisible()
            loveFragment?.setUserRelationId(perfectMatchEntity.id)
            // isPoked makes exactly one of pokedIcon and actionSvga visible; the action animation
            // is loaded only when the poke is still available.
            binding.topView.pokedIcon.visibility = if (perfectMatchEntity.isPoked) View.VISIBLE else View.GONE
            if (!perfectMatchEntity.isPoked) {
                SvgaLoader.getInstance()
                    .with(context)
                    .loadAsset("file:///android_asset/love_log_action.svga")
                    .into(binding.topView.actionSvga)
            }
            binding.topView.actionSvga.visibility = if (!perfectMatchEntity.isPoked) View.VISIBLE else View.GONE

            binding.topView.levelText.text = "Lv.${perfectMatchEntity.level}"
            // Zero points shows the noLevelUpPoints view instead of a number; for example, 250
            // shows the text "250".
            if (perfectMatchEntity.levelUpPoints == 0L) {
                binding.topView.noLevelUpPoints.visibility = View.VISIBLE
                binding.topView.levelUpPoints.visibility = View.GONE
            } else {
                binding.topView.noLevelUpPoints.visibility = View.GONE
                binding.topView.levelUpPoints.visibility = View.VISIBLE
                binding.topView.levelUpPointsText.text = "${perfectMatchEntity.levelUpPoints}"
            }
            binding.topView.remoteName.text = perfectMatchEntity.otherName
            binding.topView.remoteName.setTextColor(if (perfectMatchEntity.otherGender == 1) ContextCompat.getColor(context, R.color.male)
            else ContextCompat.getColor(context, R.color.female))
            binding.topView.relationDaysText.text = "${perfectMatchEntity.relationDays}"

            Glide.with(context)
                .load(perfectMatchEntity.otherPhoto)
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.topView.otherAvatar)
            SvgaLoader.getInstance()
                .with(context)
                .load(perfectMatchEntity.otherAvatarDecoration)
                .into(binding.topView.otherDecoration)
            // The decoration is reloaded only when it differs from the cached user's, so the same
            // animation is not loaded twice.
            if (perfectMatchEntity.ownerAvatarDecoration != getUserInfo()?.decoration)
                SvgaLoader.getInstance()
                    .with(context)
                    .load(perfectMatchEntity.ownerAvatarDecoration)
                    .into(binding.topView.ownerDecoration)

            // An empty pendant hides the couple animation and shows the shop entry; otherwise the
            // shop entry is hidden and the couple animation plays with both photos.
            if (perfectMatchEntity.pendant.isEmpty()) {
                binding.topView.svgaCampusCouple.setGone()
                binding.topView.ivLoveLogShopping.setVisible()
            } else {
                binding.topView.ivLoveLogShopping.setGone()
                playCoupleSvga(perfectMatchEntity.pendant, perfectMatchEntity.otherPhoto, perfectMatchEntity.ownerPhoto)
            }
        }
    }


    private fun playCoupleSvga(pendant: String, otherPhoto: String, ownerPhoto: String) {
        // Called from a network callback, so it returns early if the activity is already finishing
        // or destroyed.
        if (isFinishing || isDestroyed) return
        binding.topView.svgaCampusCouple.setVisible()
        // Decoding is tied to lifecycleScope; ownerPhoto is passed under key img1 and otherPhoto
        // under key img2, each with imgSize 30f.
        SvgaUtil.decodeFromURL(context, lifecycleScope,
            binding.topView.svgaCampusCouple, pendant, arrayListOf<SvgaParamEntity>().apply {
                add(SvgaParamEntity(1, "img1", ownerPhoto, imgSize = 30f))
                add(SvgaParamEntity(1, "img2", otherPhoto, imgSize = 30f))
            })
    }

    override fun createBinding(): CollapsingPagerBinding {
        return CollapsingPagerBinding.inflate(layoutInflater)
    }

    private fun setupPager() {
        loveFragment = LoveLogFragment()
        // When the welfare page invokes this callback, the match is fetched again and the header
        // is redrawn.
        val welfareFragment = LoveWelfareFragment {
            fetchPerfectMatch()
        }
        val fragments = listOf(welfareFragment, loveFragment!!)
        binding.viewPager.setAdapter(FragmentListAdapter(this, fragments))
        binding.viewPager.currentItem = selectedTab
        // Swiping is disabled, so pages change only through the two tab layouts, which keeps
        // selectedTab and the tab backgrounds consistent with the page shown.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun animateViewIn() {
        // If the parent is not a ViewGroup, the width falls back to 0 and startX becomes negative.
        val parentWidth = (binding.topView.pokeAnimView.parent as? ViewGroup)?.width?.toFloat() ?: 0f
        // Example: with a parent 1080 px wide and 100 dp equal to 300 px, the view starts at 780
        // and moves to 0 over 1000 ms.
        val startX = parentWidth - DeviceUtils2.dpToPx(context, 100f)
        val endX = 0f
        val verticalSpan = 80f
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.setDuration(1000L)
        animator.addUpdateListener { animation ->
            updateAnimationFrame(startX, endX, verticalSpan, animation)
        }
        animator.start()
        animator.addListener(object : AnimatorListenerAdapter() {
            // After landing, the flying view and the action animation are hidden and the poked
            // icon is shown; the fetch then brings the header in line with the server's poked
            // state.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isFinishing || isDestroyed) return
                if (binding == null) return
                binding.topView.pokeAnimView.visibility = View.GONE
                binding.topView.actionSvga.visibility = View.GONE
                binding.topView.pokedIcon.visibility = View.VISIBLE
                fetchPerfectMatch()
            }
        })
    }

    private fun updateAnimationFrame(startX: Float, endX: Float, verticalSpan: Float, animation: ValueAnimator) {
        if (isFinishing || isDestroyed) return
        val v = animation.getAnimatedValue() as Float
        // Centring the progress around zero makes vx² equal 0.25 at both ends and 0 at the middle,
        // so with verticalSpan 80 the Y translation goes 0, -80, 0. With startX 780, X is 390 at v
        // = 0.5.
        val vx = v - 0.5f

        // Moves from startX to endX along a parabola that rises by verticalSpan at the midpoint
        binding.topView.pokeAnimView.setTranslationX(startX - (startX - endX) * v)
        binding.topView.pokeAnimView.setTranslationY(4 * verticalSpan * vx * vx - verticalSpan)
    }

    /**
     * The heart animation is loaded from an asset once and does not depend on the match.
     */
    private fun loadHeartSvga() {
        SvgaLoader.getInstance()
                .with(context).loadAsset("file:///android_asset/love_log_heart.svga")
                .into(binding.topView.heartSvga)
    }

    /**
     * Called from initPresenter, from the welfare page callback and after the poke animation. The
     * user id falls back to 0L when no user is cached, and each response replaces perfectMatch,
     * possibly with null, before the header is redrawn.
     */
    private fun fetchPerfectMatch() {
        addSubscription(HttpHelper.Builder.builder(api.getMyHeavenMadeMatch(userInfo?.userId ?: 0L))
                .callback( object: ResultCallback<BaseEntity<PerfectMatchEntity>>() {
                    override fun onData(data: BaseEntity<PerfectMatchEntity>) {
                        perfectMatch = data.data
                        refreshTopView()
                    }
                }).toSubscribe())
    }
}
