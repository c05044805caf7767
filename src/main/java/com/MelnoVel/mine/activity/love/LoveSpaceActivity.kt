/*
 * Shows the couple space screen: a looping background video, a scrolling strip of five feature
 * entries, the current user's top couple card and up to four floating prize balls. initPresenter
 * builds the list and starts two requests, loadPerfectMatch and loadWelfareGoods, whose callbacks
 * fill the couple card and the prize balls. The more, level and welfare dialogs are given
 * callbacks that call these loaders again. loveId is set from the couple result and read by the
 * love-log entry. floatAnimators holds one running animator per ball, so a reload replaces a
 * ball's animator instead of adding another, and onDestroy can stop them all.
 */
package com.melnovel.mine.activity.love

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.raltedor.http.core.HttpHelper
import com.raltedor.toolkit.image.DensityUtils
import com.raltedor.toolkit.image.ScreenUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.PerfectMatchEntity
import com.melnovel.common.entity.SvgaParamEntity
import com.melnovel.common.utils.SvgaUtil
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.melnovel.mine.adapter.LoveSpaceItemAdapter
import com.melnovel.mine.entity.LoveItemEntity
import com.melnovel.mine.entity.WelfareEntity
import com.melnovel.mine.entity.WelfareGoodsEntity
import com.melnovel.mine.view.LoveSpaceLayoutManager
import com.gyf.immersionbar.ImmersionBar
import app.api.ApiService
import app.base.BaseActivity
import app.http.ResultCallback
import app.image.ImageUtils
import com.MelnoVel.app.R
import databinding.LoveSpaceBinding
import com.lxj.xpopup.XPopup
import kotlin.random.Random
import app.json.setGone
import app.json.setInvisible
import app.json.setVisible

@ARouter(path = "/module_mine/LoveSpaceActivity")
class LoveSpaceActivity : BaseActivity<LoveSpaceBinding>() {

    private val api: ApiService by lazy {
        retrofit.createService(ApiService::class.java)
    }

    /**
     * Id of the current couple record. It stays 0 until loadPerfectMatch returns a non-null match,
     * and the love-log entry does nothing while it is 0 or less. A later null result leaves the
     * earlier value in place.
     */
    private var loveId: Long = 0
    /**
     * Read from the cached user info on first use and then fixed for the activity's life. It falls
     * back to 0 when no user is cached, and both requests then send that 0.
     */
    private val userId: Long by lazy {
        UserInfoCache.getCachedUserInfo()?.userId ?: 0
    }

    override fun createBinding(): LoveSpaceBinding {
        return LoveSpaceBinding.inflate(layoutInflater)
    }

    override fun initViews() {

        binding.backButton.clickWithTrigger {
            finish()
        }

        binding.rankButton.clickWithTrigger {
            RouterManager.getInstance().build("/module_mine/LoveRankActivity")
                .navigation(this)
        }

        binding.moreButton.clickWithTrigger {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .atView(binding.moreButton)
                .isRequestFocus(false)
                .asCustom(LoveSpaceMoreDialog(this) {

                    //刷新置顶情侣
                    loadPerfectMatch()

                    //刷新大奖
                    loadWelfareGoods()
                })
                .show()
        }

        // The top tab marks the bottom tab selected and scrolls to the first entry; the bottom tab
        // does the reverse and scrolls to the last. The scroll listener in setupRecycler then sets
        // the same pair again from the scroll direction.
        binding.topTab.clickWithTrigger {
            binding.bottomTab.isSelected = true
            binding.topTab.isSelected = false
            binding.recyclerView.smoothScrollToPosition(0)
        }

        binding.bottomTab.clickWithTrigger {
            binding.bottomTab.isSelected = false
            binding.topTab.isSelected = true
            // With the five entries from setupRecycler, itemCount - 1 is 4, the love-log entry.
            binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
        }

        binding.ivLevel.clickWithTrigger {
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .asCustom(LoveLevelDialog(this) {
                    //刷新置顶情侣
                    loadPerfectMatch()
                })
                .show()
        }

        // Dispatches on the entry's id, which setupRecycler sets equal to its position, so ids 0
        // to 4 open sweet date, the welfare dialog, the ferris wheel page, the declaration page
        // and the love log.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val entity = baseQuickAdapter.getItem(position) as LoveItemEntity
            when (entity.id) {
                0 -> {
                    RouterManager.getInstance().build("/module_room/SweetDateActivity")
                        .navigation(this)
                }

                1 -> {
                    XPopup.Builder(this)
                        .dismissOnBackPressed(false)
                        .asCustom(LoveWelfareDialog(this, userId) {
                            //刷新置顶情侣
                            loadPerfectMatch()
                        })
                        .show()
                }

                2 -> {
                    WebActivity.start(this, "https://h5.lovespace.example/act/ferris_wheel.html", "甜蜜摩天轮")
                }

                3 -> {
                    WebActivity.start(
                        this,
                        "https://h5.lovespace.example/act/declaration_of_love.html?relation=1",
                        "爱的宣言",
                        false
                    )
                }

                4 -> {
                    // loveId is only positive after a couple was loaded, so before that, or when
                    // there is no couple, the tap is ignored.
                    if (loveId > 0) {
                        XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .asCustom(LoveLogDialog(this, loveId))
                            .show()
                    }
                }
            }
        }

    }

    /**
     * The list is built before adjustMargins changes its layout params. The bottom tab is marked
     * selected before the two requests start, because their callbacks never touch the tabs.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(binding.header)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .init()
        playBackgroundVideo()
        setupRecycler()
        adjustMargins()

        //默认选中下标
        binding.bottomTab.isSelected = true

        //刷新置顶情侣
        loadPerfectMatch()

        //刷新大奖
        loadWelfareGoods()
    }

    private fun playBackgroundVideo() {
        binding.videoView.play(true, "file:///android_asset/love_space.mp4", 750, 1624)
    }

    private val adapter: LoveSpaceItemAdapter by lazy {
        LoveSpaceItemAdapter(this)
    }

    /**
     * Index 5 matches no branch, so the loop adds five entries, ids 0 to 4, each id equal to its
     * position.
     */
    private fun setupRecycler() {
        val list = ArrayList<LoveItemEntity>()
        for (i in 0 until 6) {
            when (i) {
                0 -> list.add(LoveItemEntity(i, R.mipmap.ITEM_SWEET_DATE))
                1 -> list.add(LoveItemEntity(i, R.mipmap.ITEM_WELFARE))
                2 -> list.add(LoveItemEntity(i, R.mipmap.ITEM_FERRIS_WHEEL))
                3 -> list.add(LoveItemEntity(i, R.mipmap.ITEM_DECLARATION))
                4 -> list.add(LoveItemEntity(i, R.mipmap.ITEM_LOVE_LOG))
            }
        }
        adapter.setNewData(list)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LoveSpaceLayoutManager(
            this,
            DensityUtils.dip2px(20f),
            DensityUtils.dip2px(80f),
            DensityUtils.dip2px(20f)
        )
        // Selection follows the latest horizontal delta: dx above 0 selects the top tab, and dx of
        // 0 or less selects the bottom tab, so a callback with dx 0 also selects the bottom tab.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                binding.bottomTab.isSelected = dx <= 0
                binding.topTab.isSelected = dx > 0
            }
        })
    }


    /**
     * Only on screens 1920 px tall or less does it set the pendant's top margin to 12dp and the
     * list's bottom margin to 15dp. Reassigning layoutParams makes each view pick up the new
     * margin.
     */
    private fun adjustMargins() {
        if (ScreenUtils.getScreenHeight() <= 1920) {
            val marginParams = binding.svgCampusCouple.layoutParams as? ViewGroup.MarginLayoutParams
            marginParams?.topMargin = DensityUtils.dip2px(12f)
            binding.svgCampusCouple.layoutParams = marginParams

            val listParams = binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams
            listParams?.bottomMargin = DensityUtils.dip2px(15f)
            binding.recyclerView.layoutParams = listParams
        }

    }

    /**
     * Requests prize goods for the next level and uses only the first WelfareEntity's goodsList,
     * capped at four items to match the four balls. Null data, an empty result or a null goodsList
     * leaves the balls as they were.
     */
    private fun loadWelfareGoods() {
        addSubscription(
            HttpHelper.Builder.builder(api.getHeavenMadeGoodsForNextLevel(userId, true))
                .callback(object : ResultCallback<BaseEntity<MutableList<WelfareEntity>>>() {
                    override fun onData(base: BaseEntity<MutableList<WelfareEntity>>) {
                        val first = base.data?.firstOrNull()
                        first?.goodsList?.let {
                            if (it.size > 4) {
                                showWelfareGoods(it.subList(0, 4))
                            } else {
                                showWelfareGoods(it)
                            }
                        }
                    }
                }).toSubscribe()
        )
    }

    /**
     * Fills balls in the order 1, 3, 2, 4: the second good goes to ball 3 and the third to ball 2.
     * Each filled ball is made visible and set floating by startFloatAnimation. An empty list
     * matches no branch and changes nothing, and balls not reached keep their earlier state.
     */
    private fun showWelfareGoods(goodsList: MutableList<WelfareGoodsEntity>) {
        when (goodsList.size) {
            1 -> {
                binding.ivGift1.loadUserImage(goodsList[0].smallImg)
                startFloatAnimation(binding.ballLayout1, randomBallDuration())
            }

            2 -> {
                binding.ivGift1.loadUserImage(goodsList[0].smallImg)
                binding.ivGift3.loadUserImage(goodsList[1].smallImg)
                startFloatAnimation(binding.ballLayout1, randomBallDuration())
                startFloatAnimation(binding.ballLayout3, randomBallDuration())
            }

            3 -> {
                binding.ivGift1.loadUserImage(goodsList[0].smallImg)
                binding.ivGift3.loadUserImage(goodsList[1].smallImg)
                binding.ivGift2.loadUserImage(goodsList[2].smallImg)

                startFloatAnimation(binding.ballLayout1, randomBallDuration())
                startFloatAnimation(binding.ballLayout3, randomBallDuration())
                startFloatAnimation(binding.ballLayout2, randomBallDuration())
            }

            4 -> {
                binding.ivGift1.loadUserImage(goodsList[0].smallImg)
                binding.ivGift3.loadUserImage(goodsList[1].smallImg)
                binding.ivGift2.loadUserImage(goodsList[2].smallImg)
                binding.ivGift4.loadUserImage(goodsList[3].smallImg)

                startFloatAnimation(binding.ballLayout1, randomBallDuration())
                startFloatAnimation(binding.ballLayout3, randomBallDuration())
                startFloatAnimation(binding.ballLayout2, randomBallDuration())
                startFloatAnimation(binding.ballLayout4, randomBallDuration())
            }
        }

    }

    private fun AppCompatImageView.loadUserImage(url: String) {
        ImageUtils.load(this@LoveSpaceActivity, url, this)
    }

    /**
     * Keyed by ball layout, holding at most one animator per ball; these entries are what
     * onDestroy cancels.
     */
    private val floatAnimators = HashMap<RelativeLayout, ObjectAnimator>()

    private fun startFloatAnimation(
        view: RelativeLayout,
        duration: Long
    ) {
        view.setVisible()
        // Cancels any animator already running on this ball, so a reload from a dialog callback
        // replaces it instead of stacking two infinite animations on the same property.
        floatAnimators.remove(view)?.cancel()

        val density = resources.displayMetrics.density  // 获取当前dp的转换比
        // 20dp in pixels; at density 3.0 that is 60 px, so the ball moves between -60 and +60.
        val translationY = 20 * density  // 移动的距离
        val animator = ObjectAnimator.ofFloat( // 向上向下移动
            view,
            "translationY",
            0f,
            -translationY,
            0f,
            translationY
        )
        animator.duration = duration // 持续时间
        // With REVERSE, every second pass plays the keyframes backward (20dp, 0, -20dp, 0), so the
        // ball keeps swinging without jumping back to its start.
        animator.repeatCount = ObjectAnimator.INFINITE // 一直重复
        animator.repeatMode = ObjectAnimator.REVERSE // 重复模式
        animator.interpolator = LinearInterpolator() // 插值器
        animator.start()
        floatAnimators[view] = animator
    }

    /**
     * Infinite animators run until cancelled, so all are stopped and the map emptied before the
     * activity is torn down.
     */
    override fun onDestroy() {
        floatAnimators.values.forEach { it.cancel() }
        floatAnimators.clear()
        super.onDestroy()
    }

    /**
     * nextLong(100, 2000) excludes 2000, so the result ranges from 4100 to 5999 ms. Each ball gets
     * its own draw, so the balls drift out of step.
     */
    private fun randomBallDuration(): Long {
        return 4000L + Random.nextLong(
            100L,
            2000L
        )// 随机范围 (4) ~ (4 + 2) s
    }

    /**
     * Fetches the user's top couple and passes the possibly null data straight to
     * updateCoupleInfo.
     */
    private fun loadPerfectMatch() {
        addSubscription(HttpHelper.Builder.builder(api.getMyHeavenMadeMatch(userId))
            .callback(object : ResultCallback<BaseEntity<PerfectMatchEntity>>() {
                override fun onData(base: BaseEntity<PerfectMatchEntity>) {
                    updateCoupleInfo(base.data)
                }
            })
            .toSubscribe())
    }

    /**
     * A null match hides the mark, days and level views and makes the pendant invisible, keeping
     * its space. Otherwise it records loveId and fills the texts; for example, level 3 and 100
     * days show as Lv.3 and 相恋100天.
     */
    private fun updateCoupleInfo(perfectMatchEntity: PerfectMatchEntity?) {
        if (perfectMatchEntity == null) {
            binding.ivMark.setGone()
            binding.tvLoveDays.setGone()
            binding.ivLevel.setGone()
            binding.tvLevel.setGone()
            binding.svgCampusCouple.setInvisible()
            return
        }
        loveId = perfectMatchEntity.id
        binding.ivMark.setVisible()
        binding.tvLoveDays.setVisible()
        binding.ivLevel.setVisible()
        binding.tvLevel.setVisible()

        binding.tvLevel.text = "Lv.${perfectMatchEntity.level}"
        binding.tvLoveDays.text = "相恋${perfectMatchEntity.relationDays}天"
        // An empty pendant string means there is no animation to play, so the pendant view is
        // hidden but keeps its space.
        if (perfectMatchEntity.pendant.isEmpty()) {
            binding.svgCampusCouple.setInvisible()
        } else {
            binding.svgCampusCouple.setVisible()
            playPendantSvga(
                perfectMatchEntity.pendant,
                perfectMatchEntity.otherPhoto,
                perfectMatchEntity.ownerPhoto
            )
        }
    }

    private fun playPendantSvga(
        pendant: String,
        otherPhoto: String,
        ownerPhoto: String
    ) {

        // This runs from a network callback, when the activity may already be finishing or
        // destroyed; in that case the guard skips touching the view.
        if (!isFinishing && !isDestroyed) {
            binding.svgCampusCouple.setVisible()
            val params = java.util.ArrayList<SvgaParamEntity>()
            // The owner's photo is bound to the key img1 and the other partner's photo to img2.
            params.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img1", ownerPhoto, null, 30f))
            params.add(SvgaParamEntity(SvgaParamEntity.TYPE_IMG, "img2", otherPhoto, null, 30f))
            SvgaUtil.decodeFromURL(
                context,
                lifecycleScope,
                binding.svgCampusCouple,
                pendant,
                params
            )
        }
    }
}
