/*
 * Shows a task screen. Setup registers for events, requests the red-envelope progress and the
 * account balances over the network, and builds a three-tab pager of task lists. Each network
 * response is parsed with Gson into a BaseEntity wrapper and written straight into the bound views
 * from its callback. The fragments list is filled by setupViewPager and later read by the
 * page-change callback, so the pager must be set up before any selection is handled. Event
 * registration in initPresenter is paired with unregistration in onDestroy, and a GoMainEvent
 * closes the screen.
 */
package com.MelnoVel.app.task

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.account.UserCenterView
import app.account.callback.UserApi
import app.adapter2.TabPagerAdapter
import app.base.BaseActivity
import app.binding3.TabPagerBinding
import app.core.RoomManager
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.zenraren.ZenraRenHelper
import com.MelnoVel.app.event.GoMainEvent
import app.tasklist.TaskListFragment as TaskFragment
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.AccountCashEntity
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.mine.entity.TaskViewDataEntity
import com.melnovel.mine.wallet.MyWalletActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.reflect.TypeToken
import io.rong.imkit.R
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ARouter(path = "/app/TaskActivity")
class TaskActivity : BaseActivity<TabPagerBinding>() {
    /**
     * Holds the three tab fragments in tab order; the page-change callback indexes it by pager
     * position, so its order must match the tab icons assigned in the mediator.
     */
    private var fragments: MutableList<Fragment>? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TaskActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): TabPagerBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }

    /**
     * Registering first means a GoMainEvent posted while the requests are in flight still closes
     * the screen; both requests are asynchronous, so their callbacks may arrive after
     * setupViewPager has run.
     */
    override fun initPresenter(savedInstanceState: Bundle?) {
        EventBusHelper.register2(this)
        loadRedEnvelopeAmount()
        loadUserInfo()
        setupViewPager()
    }

    override fun initViews() {
        binding.llTitle.clickWithTrigger {
            MyWalletActivity.start(this)
        }

        // Asks the server for a room id, carried as a string inside BaseEntity, and enters that
        // room; a null data field leaves the user on this screen, while a non-numeric id makes
        // toInt throw.
        binding.ivCover.clickWithTrigger {
            RequestClient.getInstance().request(
                true,
                false, RequestParams2("chatroom/chatroom/selectRandomRoom", false), object : RequestCallback2 {
                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        val baseEntity = GsonProvider.getGson().fromJson<BaseEntity<String>>(
                            result,
                            object : TypeToken<BaseEntity<String>>() {}.type
                        )
                        if (baseEntity.data != null) {
                            RoomManager.getInstance().enterRoom(baseEntity.data!!.toInt())
                        }
                    }
                }
            )
        }

        binding.ivBack.clickWithTrigger {
            finish()
        }

        binding.ivIcon4.clickWithTrigger { view ->
            ZenraRenHelper.loadSignConfig(this, true)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadUserInfo() {
        val userApi = UserApi.getInstance()
        //获取用户账户余额
        userApi?.requestCashInfo(false, object : UserCenterView {
            override fun queryAccountCash(data: AccountCashEntity) {
                super.queryAccountCash(data)
                // The cash label is written only when cash is non-blank and otherwise keeps its
                // layout text; the diamond count is written on every response.
                if (!data.cash.isNullOrBlank()) {
                    binding.tvCashValue.text = data.totalCash
                }
                binding.tvXiamiValue.text = data.diamond.toString()
            }

        })
    }

    @SuppressLint("SetTextI18n")
    private fun loadRedEnvelopeAmount() {
        // On failure the server message is toasted. On success goldLimit becomes both the progress
        // bar's max and part of the labels, and today's gain becomes its progress, so 30 gained of
        // a limit of 100 shows a bar at 30 of 100 and the text "30/100".
        val args = RequestParams2("wallet/user/account/selectGainRedEnvelopeAmount", false)
        RequestClient.getInstance()
            .request(
                true,
                false,
                args,
                object : RequestCallback2 {
                    override fun connectFail(errCode: String, errMessage: String) {
                        super.connectFail(errCode, errMessage)
                        ToastUtils.show(errMessage)
                    }

                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)
                        val type = object : TypeToken<BaseEntity<TaskViewDataEntity>>() {}.type
                        val baseData = GsonProvider.getGson().fromJson<BaseEntity<TaskViewDataEntity>>(result, type)
                        // The data field is asserted non-null, so a success response without data
                        // throws here.
                        val goldLimit = baseData.data!!.goldLimit
                        binding.tvTitle5.text = "今日可领取虾米:$goldLimit"
                        binding.progressTask.max = goldLimit
                        binding.progressTask.progress = baseData.data!!.todayGainGoldNum
                        binding.tvTitle2.text = "${baseData.data!!.todayGainGoldNum}/$goldLimit"
                    }
                })
    }


    fun setupViewPager() {
        val titles = ArrayList<String>()
        titles.add("红包任务")
        titles.add("歌手任务")
        titles.add("每日任务")
        fragments = ArrayList()
        // The numeric arguments 2, 4 and 3 line up with tab positions 0, 1 and 2, and each
        // fragment also receives the shared pager.
        fragments?.add(TaskFragment(2, binding.viewPager, null))
        fragments?.add(TaskFragment(4, binding.viewPager, null))
        fragments?.add(TaskFragment(3, binding.viewPager, null))
        // With the default offscreen limit, the three pages are not all kept alive at
        // once. Only RecyclerView caching applies, and a tab may be rebuilt when revisited.
        binding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.viewPager.adapter = TabPagerAdapter(this, fragments!!.toList())
        // 禁用 ViewPager2 状态保存
        binding.viewPager.isSaveEnabled = false
        // Each tab gets a freshly inflated custom view, and its icon is picked by position;
        // positions outside 0 to 2 keep the layout's default image.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) {
                tab: TabLayout.Tab, position: Int ->
            val tabView = LayoutInflater.from(this).inflate(R.layout.item_main_bottom_view, null)
            tab.customView = tabView
            when (position) {
                0 -> tab.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_task_red)
                1 -> tab.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_task_acr)
                2 -> tab.view.findViewById<ImageView>(R.id.iv_icon).setImageResource(R.drawable.ic_task_daily)
            }
        }.attach()
        // The fragment at the selected position is cast to TaskFragment, so every entry in
        // fragments must be one, and the list must already be filled when the first selection
        // fires.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                (fragments!![position] as TaskFragment).adjustPagerHeight()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    /**
     * Delivered on the main thread; any GoMainEvent posted while this screen is registered
     * finishes it, whichever tab is showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateInfoEvent(goMainEvent: GoMainEvent) {
        finish()
    }

}
