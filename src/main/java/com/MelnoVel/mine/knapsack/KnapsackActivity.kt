/*
 * Shows the user's backpack of props as one tab per goods category, each backed by a
 * KnapsackFragment, along with an avatar preview and the gold, diamond and honor balances.
 * initPresenter registers for EventBus, reads the "toPosition" extra, injects roomOpenApi and
 * draws the cached avatar. initData builds the tabs inside the category callback, and roomOpenApi
 * must already be set there because it is dereferenced with !!. Balances are refetched on every
 * onResume, and WearPropsEvent messages switch the preview between headwear and chat bubble.
 * Pull-to-refresh reloads only the fragment of the tab that is showing.
 */
package com.melnovel.mine.knapsack

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.arouter.annotation.Parameter
import com.raltedor.arouter.core.ParameterManager
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.GoodsTableEntity
import com.melnovel.common.event.WearPropsEvent
import com.melnovel.common.toolbar.CommonToolbar
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.mine.activity.RechargeActivity
import app.account.UserCenterView
import app.account.callback.UserApi
import app.base.BaseActivity
import app.constants.CardType
import formatting.NumberFormatUtils
import com.MelnoVel.app.R
import app.room.callback.GoodsApi
import app.room.callback.GoodsListView
import app.toolbar.ToolbarHelper
import app.ui.binding.HomeFragmentBinding
import knapsack.view.KnapsackFragment
import room.service.RoomService
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.melnovel.common.utils.clickWithTrigger
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_mine/KnapsackActivity")
class KnapsackActivity : BaseActivity<HomeFragmentBinding>() {
    /**
     * Set by KnapsackActivity$$Parameter through ParameterManager.loadParameter in initPresenter,
     * and null until then.
     */
    @JvmField
    @Parameter(name = "/module_room/RoomOpenApiImpl")
    var roomOpenApi: RoomService? = null
    /**
     * A category id, not a tab index, taken from the "toPosition" extra; it is 0 when the extra is
     * absent, as with start().
     */
    private var mFromPosition = 0
    /**
     * Index of the tab whose category id equals mFromPosition. It stays 0, the first tab, when no
     * id matches: ids [3, 5, 99] with mFromPosition 7 open tab 0.
     */
    private var mPosition = 0
    private var mFragmentPropNew: KnapsackFragment? = null

    override fun initViews() {
        //点击我要充值
        viewBinding.actionButton.clickWithTrigger {
            RechargeActivity.start(this)
        }
    }

    override fun createBinding(): HomeFragmentBinding {
        return HomeFragmentBinding.inflate(layoutInflater)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        EventBusHelper.register(this)
        mFromPosition = intent.getIntExtra("toPosition", 0)
        // Fills roomOpenApi, which each KnapsackFragment built in showGoodsTable needs.
        ParameterManager.getInstance().loadParameter(this)
        ToolbarHelper.Builder(findViewById<CommonToolbar?>(R.id.Ed))
            .setBackVisible(true)
            .setTitleVisible(true)
            .setRightText(false, findViewById<TextView?>(R.id.Hg))
            .setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent))
            .setTitle("装扮")
            .addRightIcon(
                R.mipmap.o1,
            ) { view: View? -> onShopButtonClick(view) }
            .build()

        //显示头饰
        val userInfo = UserInfoCache.getCachedUserInfo()
        // Current time in seconds, so the comparison below works in seconds.
        val nowTime = System.currentTimeMillis() / 1000
        // expiredTime is compared in seconds, since nowTime is millis / 1000. The decoration is
        // dropped only when expiredTime is not -1, is at or before now, and richLevel is not -1.
        // Otherwise the avatar is shown with userInfo.decoration (both null with no cached user info).
        if (userInfo != null && userInfo.expiredTime != -1L && (userInfo.expiredTime - nowTime) <= 0 && userInfo.richLevel != -1L) {
            // Passes an empty string in place of the cached decoration, so the expired decoration
            // is not drawn.
            viewBinding.userHeadView.showHeadCompact("", userInfo?.avatar, 90f, this)
        } else {
            viewBinding.userHeadView.showHeadCompact(userInfo?.decoration,
                userInfo?.avatar,
                90f,
                this)
        }
        //注册下拉刷新控件
        viewBinding.refreshLayout.setOnRefreshListener { this.onRefreshData() }
    }

    override fun initData() {
        // Tabs are built only inside showGoodsTable, so the pager stays without an adapter until
        // that callback runs.
        GoodsApi.getInstance()?.queryCategoryListType2(false, object : GoodsListView {
            override fun showGoodsTable(data: ArrayList<GoodsTableEntity>) {
                super.showGoodsTable(data)
                // Appends a local "expired props" category with id 99 to the received list, so it
                // is always the last tab.
                data.add(GoodsTableEntity(99, "已过期道具", 0))
                val titles = ArrayList<String>()
                val fragments = ArrayList<Fragment?>()
                for ((index) in data.withIndex()) {
                    // Matching is by id. With ids [1, 2, 99] and mFromPosition 2, mPosition
                    // becomes 1. If ids repeat, the last match wins.
                    if (data[index].id == mFromPosition) {
                        mPosition = index
                    }

                    titles.add(data[index].title)
                    // After the loop this field holds only the fragment of the last tab, the
                    // appended id 99 one. onRefreshData reloads the fragment of the tab showing.
                    mFragmentPropNew = KnapsackFragment(data[index].id,
                        data[index].adorn,
                        roomOpenApi!!)
                    // titles and fragments grow together, so tab i shows data[i].
                    fragments.add(mFragmentPropNew!!)
                }
                //设置vp预加载
                viewBinding.pager.offscreenPageLimit = -1
                //初始化ViewPager适配器
                val fragmentTabAdapter = FragmentTabAdapter(getSupportFragmentManager(),
                    fragments,
                    titles)
                //设置ViewPager适配器
                viewBinding.pager.adapter = fragmentTabAdapter
                //初始化TabLayout，使其与ViewPager进行关联
                viewBinding.tabLayout.setupWithViewPager(viewBinding.pager)
                //将ViewPager重新设置回上个界面传过来的位置
                viewBinding.pager.setCurrentItem(mPosition, false)
            }
        })
    }

    /**
     * Requests cash info and writes gold, diamond and honor into three text views; onResume calls
     * it so the balances refresh whenever the screen returns.
     */
    private fun loadAccountInfo() {
        UserApi.getInstance()
            ?.requestCashInfo(false, object : UserCenterView {
                override fun queryAccountCash(data: AccountCashEntity) {
                    super.queryAccountCash(data)
                    // Both branches write the raw gold value, so gold is never abbreviated: 25000
                    // shows as "25000".
                    if (data.gold > 10000L) {
                        viewBinding.countView.text = (data.gold).toString()
                    } else
                        viewBinding.countView.text = data.gold.toString()

                    // Above 10000, the diamond count goes through NumberFormatUtils.format and
                    // gets a "w" suffix; 10000 or less shows as a plain number.
                    if (data.diamond > 10000) {
                        NumberFormatUtils.format(data.diamond).also {
                            viewBinding.nameView.text = "${it}w"
                        }
                    } else
                        viewBinding.nameView.text = data.diamond.toString()

                    // honor is compared as a BigDecimal. compareTo ignores scale, so 10000.00 is
                    // not greater and shows as "10000.00" without the suffix.
                    if (data.honor > 10000.toBigDecimal()) {
                        NumberFormatUtils.formatDecimal(data.honor).also {
                            viewBinding.infoView.text = "${it}w"
                        }
                    } else
                        viewBinding.infoView.text = data.honor.toString()
                }
            })
    }

    //点击商城按钮
    private fun onShopButtonClick(view: View?) {
        ShoppingActivity.start(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initPresenter, so the destroyed activity stops receiving
        // WearPropsEvent.
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads balances on each resume, including after returning from RechargeActivity.
        loadAccountInfo()
    }

    /**
     * Runs on the main thread because it changes views. An event whose index is neither the head
     * card nor the chat bubble leaves the preview unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshHead(wearPropsEvent: WearPropsEvent) {
        //刷新戴上的道具
        if (wearPropsEvent.index == CardType.HEAD_CARD.type) {
            //显示头饰
            viewBinding.userHeadView.setVisible()
            //隐藏浮动动画和聊天气泡
            viewBinding.floatingSvgaImageView.setGone()
            viewBinding.qiPaoSvgaImageView.setGone()

            // A null entity makes inUse null, and null == 0 is false, so the else branch passes a
            // null source.
            val knapsackEntity = wearPropsEvent.knapsackEntity
            val userInfo = UserInfoCache.getCachedUserInfo()
            if (knapsackEntity?.inUse == 0) {
                // inUse 0 means the headwear was taken off, so only the avatar is drawn.
                viewBinding.userHeadView.showHeadCompact("", userInfo?.avatar, 90f, this)
            } else {
                viewBinding.userHeadView.showHeadCompact(knapsackEntity?.source,
                    userInfo?.avatar,
                    90f,
                    this)
            }
        } else if (wearPropsEvent.index == CardType.CHAT_BUBBLE_CARD.type) {
            //显示聊天气泡
            viewBinding.userHeadView.setGone()
            viewBinding.floatingSvgaImageView.setGone()
            viewBinding.qiPaoSvgaImageView.setVisible()

            val knapsackEntity = wearPropsEvent.knapsackEntity
            // As above, a null entity falls through to the Glide branch and loads a null smallImg.
            if (knapsackEntity?.inUse == 0) {
                // With the bubble taken off, the preview falls back to the R.drawable.i image.
                viewBinding.qiPaoSvgaImageView.setImageResource(R.drawable.i)
            } else {
                Glide.with(this).load(knapsackEntity?.smallImg).into(viewBinding.qiPaoSvgaImageView)
            }
        }
    }

    /**
     * 下拉刷新道具
     */
    private fun onRefreshData() {
        ((viewBinding.pager.adapter as? FragmentTabAdapter)?.getItem(viewBinding.pager.currentItem) as? KnapsackFragment)?.loadItems()
        // Stops the spinner immediately rather than waiting for loadItems to finish.
        viewBinding.refreshLayout.setRefreshing(false)
    }

    companion object {
        //启动本界面
        fun start(context: Context) {
            // Starts the screen with no "toPosition" extra, so it opens on the tab whose id is 0,
            // or on the first tab.
            context.startActivity(Intent(context, KnapsackActivity::class.java))
        }
    }
}
