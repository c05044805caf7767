/*
 * Shop screen that fetches goods categories and shows one GoodsPurchaseFragment per category in a
 * ViewPager2 tied to a TabLayout. It opens on the category whose id arrives in the
 * "selectPropTable" extra. initPresenter builds the toolbar, initialises GiftPlayerHelper with
 * this activity and then loads the tabs. onDestroy resets and releases that player. The toolbar's
 * right icon starts KnapsackActivity.
 */
package com.melnovel.mine.knapsack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.entity.GoodsTableEntity
import com.melnovel.common.toolbar.CommonToolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.adapter2.TabPagerAdapter
import app.base.BaseActivity
import com.MelnoVel.app.R
import app.room.callback.GoodsApi
import app.room.callback.GoodsListView
import app.toolbar.ToolbarHelper
import app.ui.binding.TabPagerBinding5
import gift.GiftPlayerHelper
import knapsack.view.GoodsPurchaseFragment

@ARouter(path = "/module_mine/ShoppingActivity")
class ShoppingActivity : BaseActivity<TabPagerBinding5>() {
    /**
     * Holds the category id read from the intent until appendGoodsTable rewrites it to a tab
     * index.
     */
    private var mPosition = 0

    override fun initPresenter(savedInstanceState: Bundle?) {
        ToolbarHelper.Builder(findViewById<CommonToolbar?>(R.id.Ed))
            .setBackVisible(true)
            .setTitleVisible(true)
            .setRightText(false, findViewById<TextView?>(R.id.Hg))
            .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            .setTitle("商城")
            .addRightIcon(
                R.mipmap.X0,
            ) { view: View? -> onBackButtonClick(view) }
            .build()

        //初始化礼物播放器
        GiftPlayerHelper.getInstance().init(this, this, this)

        loadGoodsTabs()
    }

    override fun createBinding(): TabPagerBinding5 {

        return TabPagerBinding5.inflate(layoutInflater)
    }

    private fun onBackButtonClick(view: View?) {
        KnapsackActivity.start(this)
    }

    override fun initListener() {

    }

    //加载商品分类列表
    fun loadGoodsTabs() {
        // Defaults to 0 when the screen is opened through start(), which passes no extra.
        mPosition = intent.getIntExtra("selectPropTable", 0)
        // Pager and tabs are set up only inside appendGoodsTable, so nothing shows until that
        // callback runs.
        GoodsApi.getInstance()?.queryCategoryListType1(false, object : GoodsListView {

            override fun appendGoodsTable(data: ArrayList<GoodsTableEntity>) {
                super.appendGoodsTable(data)
                val titles = ArrayList<String>()
                val fragments = ArrayList<Fragment>()
                // 选中分类的 id，循环中 mPosition 会被改写为下标
                val selectedId = mPosition
                for (i in data.indices) {
                    titles.add(data[i].title)
                    val fragmentPurchaseNew = GoodsPurchaseFragment(data[i].id)
                    // A fragment constructed on the line above is not yet added, so every category
                    // gets a fragment and fragments stays aligned with titles.
                    if (!fragmentPurchaseNew.isAdded) {
                        //添加到集合中
                        fragments.add(fragmentPurchaseNew)
                    }

                    // With ids [4, 7, 9] and an extra of 7, mPosition becomes 1. If ids repeat,
                    // the last match wins.
                    if (data[i].id == selectedId) {
                        mPosition = i
                    }
                }
                //设置vp预加载
                viewBinding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
                val adapter = TabPagerAdapter(this@ShoppingActivity,
                    fragments)
                viewBinding.pager.setAdapter(adapter)
                // The strategy reads titles by position, which works only because titles and
                // fragments were filled in the same order.
                TabLayoutMediator(viewBinding.tabLayout, viewBinding.pager,
                    TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int -> tab.setText(titles[position]) }).attach()
                // Set after attach, so the selected tab follows the page.
                viewBinding.pager.currentItem = mPosition
            }
        })


        // Added right after the request rather than inside the callback; every method of this
        // listener is empty.
        viewBinding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reset comes before release, undoing the init done in initPresenter.
        GiftPlayerHelper.getInstance().reset()
        GiftPlayerHelper.getInstance().release()
    }

    //监听商品分类tab切换
    private class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            //选项卡被选择时调用
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            //选项卡未被选择时调用
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            //再次选择已选中的选项卡时调用
        }
    }

    companion object {
        //启动本界面,并指定选中的道具分类
        fun startWithTab(context: Context, mPosition: Int) {
            val intent = Intent(context, ShoppingActivity::class.java)
            // Despite the parameter name, the value is a category id, matched against data[i].id
            // in appendGoodsTable.
            intent.putExtra("selectPropTable", mPosition)
            context.startActivity(intent)
        }

        /**
         * 启动本界面
         */
        fun start(context: Context) {
            // Sends no "selectPropTable" extra, so loadGoodsTabs reads 0 and the first tab stays
            // selected unless a category has id 0.
            context.startActivity(Intent(context, ShoppingActivity::class.java))
        }
    }
}
