/*
 * Shows a four-page ranking screen: initPresenter reads the starting page from the "position"
 * extra, then setupViewPager fills a ViewPager2 with four fragments and binds a TabLayout to it
 * through TabLayoutMediator. A page-change callback swaps the header image and shows or hides
 * radiusText, rankNoteImage and ivMedalTips for the selected page. initViews wires the back icon
 * and the two help icons, each of which opens its own web page. Tab titles and fragments are kept
 * in two parallel lists, so index i of one labels index i of the other.
 */
package com.melnovel.home.home.ranking

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.adapter2.TabPagerAdapter
import app.base.BaseActivity
import app.medal.MedalRankFragment
import app.medal.MedalTabFragment
import app.medal.RankFragment
import app.medal.RoomRankFragment
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.utils.web.WebActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.MelnoVel.app.R
import ui.binding.ViewPagerBinding
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_home/RankingActivity")
class RankingActivity : BaseActivity<ViewPagerBinding>() {
    /**
     * Null until setupViewPager; its order must match tabList, because the mediator labels page i
     * with tabList[i].
     */
    private var fragments: MutableList<Fragment>? = null
    /**
     * Requested start page, 0 when the extra is absent; the lambda parameters named position
     * further down shadow it.
     */
    private var position: Int = 0
    override fun createBinding(): ViewPagerBinding {
        return ViewPagerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        viewBinding.leftIcon.clickWithTrigger {
            this.finish()
        }
        viewBinding.rankNoteImage.clickWithTrigger {
            WebActivity.start(
                this,
                "https://protocol.example/h5_lnik.html?id=36",
                ""
            )
        }
        viewBinding.ivMedalTips.clickWithTrigger {
            WebActivity.start(
                this,
                "https://protocol.example/h5_lnik.html?id=119",
                ""
            )
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        // The extra is read before setupViewPager because setCurrentItem at its end uses this
        // value.
        position = intent.getIntExtra("position", 0)
        setupViewPager()
    }

    private fun setupViewPager() {
        val tabList = ArrayList<String>()
        tabList.add("财富榜")
        tabList.add("热度榜")
        tabList.add("勋章榜")
        tabList.add("勋章达人")
        fragments = ArrayList<Fragment>()
            .apply {
                add(RankFragment())
            }
        fragments?.add(RoomRankFragment())
        fragments?.add(MedalRankFragment())
        fragments?.add(MedalTabFragment())
        // How many nearby pages are kept is
        // left to RecyclerView's default caching.
        viewBinding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        val adapter = TabPagerAdapter(this, fragments!!)
        viewBinding.viewPager.adapter = adapter
        // 将TabLayout与ViewPager2关联
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            tab.text = tabList[position]
        }.attach()

        // Registered before setCurrentItem, so jumping straight to a start page other than 0 runs
        // the matching branch.
        viewBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only page 0 shows radiusText and rankNoteImage; page 3, and any index past it,
                // shows ivMedalTips instead; pages 1 and 2 hide all three.
                when (position) {
                    0 -> {
                        viewBinding.closeButton.setImageResource(R.drawable.icon_trapezoid)
                        viewBinding.radiusText.setVisible()
                        viewBinding.rankNoteImage.setVisible()
                        viewBinding.ivMedalTips.setGone()
                    }

                    1 -> {
                        viewBinding.closeButton.setImageResource(R.drawable.icon_trophy2)
                        viewBinding.radiusText.setGone()
                        viewBinding.rankNoteImage.setGone()
                        viewBinding.ivMedalTips.setGone()
                    }

                    2 -> {
                        viewBinding.closeButton.setImageResource(R.drawable.icon_fire2)
                        viewBinding.radiusText.setGone()
                        viewBinding.rankNoteImage.setGone()
                        viewBinding.ivMedalTips.setGone()
                    }

                    else -> {
                        viewBinding.closeButton.setImageResource(R.drawable.icon_trapezoid2)
                        viewBinding.radiusText.setGone()
                        viewBinding.rankNoteImage.setGone()
                        viewBinding.ivMedalTips.setVisible()
                    }

                }

            }
        })
        // Jumps without animation; ViewPager2 clamps an out-of-range extra, so a value of 7 lands
        // on page 3.
        viewBinding.viewPager.setCurrentItem(position, false)
    }

    companion object {
        /**
         * Sends no position extra, so this entry always opens on page 0.
         */
        fun start(context: Activity) {
            val intent = Intent(context, RankingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
