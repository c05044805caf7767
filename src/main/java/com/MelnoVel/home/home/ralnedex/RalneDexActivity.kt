/*
 * Shows a lucky-zodiac screen made of a three-page tab pager of LuckZodiacRecordFragment pages,
 * four digit images and a list, all fed by an activity-scoped LuckZodiacViewModel. Setup first
 * asks for the count and loads offset 0, then observes three LiveData streams: digits sets the
 * images, while bonusList and zodiacList both replace the same adapter's data. Choosing a tab
 * calls changePeriod with that tab's offset, so the view model reloads for that period. Toolbar
 * buttons close the screen, open a web page or route to other screens.
 */
package com.melnovel.home.home.ralnedex

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import app.ralnedex.LuckZodiacRecordFragment
import app.ralnedex.LuckZodiacViewModel
import app.adapter2.TabPagerAdapter
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.core.RouterManager
import com.melnovel.common.entity.LuckZodiacEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.web.WebActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ui.binding.ToolbarPagerBinding

@ARouter(path = "/module_home/RalneDexActivity")
class RalneDexActivity : BaseActivity<ToolbarPagerBinding>() {
    /**
     * Assigned in initPresenter before setupTabs registers the tab listener that calls it, so any
     * tab change already finds it set.
     */
    private lateinit var viewModel: LuckZodiacViewModel
    /**
     * Created on first use in initPresenter and shared by both list observers, so each emission
     * replaces whatever the other stream showed last.
     */
    private val adapter:LuckZodiacAdapter by lazy {
        LuckZodiacAdapter(56)
    }
    /**
     * Filled only in setupTabs with three pages, one per tab, and handed to TabPagerAdapter.
     */
    private val pageList:MutableList<LuckZodiacRecordFragment> by lazy {
        mutableListOf()
    }

    override fun createBinding(): ToolbarPagerBinding {
        return ToolbarPagerBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        clickWithTrigger(binding.backButton){
            finish()
        }
        clickWithTrigger(binding.menuButton){
            WebActivity.start(this,"https://protocol.example/h5_lnik.html?id=37","")
        }
        clickWithTrigger(binding.markerImage){
            RouterManager.getInstance().build("/module_home/JackpotRecordActivity").navigation(this)
        }
        clickWithTrigger(binding.searchButton){
            // Both buttons open the same route and differ only in the "type" extra, 1 here and 2
            // below.
            RouterManager.getInstance().build("/module_home/LuckZodiacRecordActivity").withInt("type",1).navigation(this)
        }
        clickWithTrigger(binding.shareButton){
            RouterManager.getInstance().build("/module_home/LuckZodiacRecordActivity").withInt("type",2).navigation(this)
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        applyTopMargin(binding.contentLayout)
        viewModel = ViewModelProvider(this)[LuckZodiacViewModel::class.java]
        viewModel.getLuckZodiacCount()
        // Loads the current period (offset 0) to match the middle tab selected in setupTabs, whose
        // selection does not reach the listener.
        viewModel.changePeriod(0)
        // Runs after both requests; LiveData hands a new observer its latest value, so results
        // already posted are still shown.
        observeViewModel()
        binding.listView.adapter = adapter
        setupTabs()
    }

    private fun observeViewModel() {
        viewModel.digits.observe(this) { digits ->
            updateImages(digits)
        }
        viewModel.bonusList.observe(this) { bonusList ->
            submitAwardList(bonusList)
        }
        viewModel.zodiacList.observe(this) { zodiacList ->
            submitJackpotList(zodiacList)
        }
    }

    private fun updateImages(digits: List<Int>) {
        // Reads digits in reverse order: index 3 goes to thumbImage and index 0 to flagImage. The
        // list needs at least four entries, and each must be a drawable resource id.
        binding.thumbImage.setImageResource(digits[3])
        binding.previewImage.setImageResource(digits[2])
        binding.badgeImage.setImageResource(digits[1])
        binding.flagImage.setImageResource(digits[0])
    }

    private fun submitAwardList(list: List<LuckZodiacEntity>) {
        adapter.setNewData(list)
    }
    private fun submitJackpotList(list: List<LuckZodiacEntity>) {
        adapter.setNewData(list)
    }

    private fun setupTabs() {
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("上期"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("本期"))
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("下期"))

        pageList.add(LuckZodiacRecordFragment())
        pageList.add(LuckZodiacRecordFragment())
        pageList.add(LuckZodiacRecordFragment())

        binding.pager.adapter = TabPagerAdapter(this, pageList)
        // attach() clears the tabs added above and rebuilds them from the pager's three pages, so
        // the labels shown are the ones set in this callback.
        TabLayoutMediator(binding.tabLayout,binding.pager){ tab: TabLayout.Tab, position: Int ->
            when(position){
                0->{
                    tab.text = "上期"
                }
                1->{
                    tab.text = "本期"
                }
                2->{
                    tab.text = "下期"
                }
                else->{
                    tab.text = ""
                }
            }
        }.attach()
        // Opens on the middle page. The listener is added afterwards, so this first selection does
        // not call changePeriod.
        binding.pager.setCurrentItem(1)
        binding.tabLayout.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
            // period offset: -1 previous, 0 current, 1 next
            override fun onTabSelected(tab: TabLayout.Tab) {
                // For example, choosing the first tab calls changePeriod(-1). Positions outside 0
                // to 2 do nothing.
                when(tab.position){
                    0->{
                        viewModel.changePeriod(-1)
                    }
                    1->{
                        viewModel.changePeriod(0)
                    }
                    2->{
                        viewModel.changePeriod(1)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            // Tapping the tab that is already selected does not reload the period.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }
}
