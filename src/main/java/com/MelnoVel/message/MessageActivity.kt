/*
 * Shows messages in a tabbed window pinned to the bottom of the screen, a little over half the
 * screen tall. initView sizes the window and calls loadControlUser. Its callback stores
 * firstRechargeFlag and only then runs setupTabs, which rebuilds the titles and fragments lists
 * and attaches them to the ViewPager and TabLayout. The shared static
 * ConversationListFragment.isDialog flag is set to true during setup and again on every resume.
 */
package com.melnovel.message

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.Fragment
import app.social.api.UserApi
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.PlainBaseActivity
import com.melnovel.common.base.adapter.FragmentTabAdapter
import app.binding2.TabPagerBinding
import io.rong.imkit.conversationlist.ConversationListFragment
import io.rong.imkit.picture.tools.ScreenUtils
import veltano.RechargeMilkUserFragment

@ARouter(path = "/module_message/MessageActivity")
class MessageActivity : PlainBaseActivity() {

    private var binding: TabPagerBinding? = null
    private val titles = arrayListOf<String>()
    private var fragments = mutableListOf<Fragment>()
    /**
     * The flag stays 0 until the control-user reply arrives. A value of 1 adds a registered-users
     * tab, 2 adds registered and first-recharge tabs, and any other value leaves only the messages
     * tab.
     */
    private var firstRechargeFlag: Int = 0
    private var conversationFragment: MyConversationFragment? = null

    private fun loadControlUser() {
        UserApi.getInstance()?.getControlUser { data ->
            data?.let { firstRechargeFlag = it.firstRechargeFlag }
            // This runs even when data is null, in which case the flag keeps its previous value
            // and the tabs are built from it.
            setupTabs()
        }
    }

    private fun setupTabs() {
        // Clearing first stops a repeated call from appending duplicate tabs. The two when blocks
        // below must add titles and fragments in matching order and number.
        titles.clear()
        fragments.clear()

        titles.add(" 消息 ")
        when (firstRechargeFlag) {
            1 -> titles.add(" 注册用户 ")
            2 -> { titles.add(" 注册用户 "); titles.add(" 首充用户 ") }
        }

        conversationFragment = MyConversationFragment(true)
        fragments.add(conversationFragment!!)
        when (firstRechargeFlag) {
            1 -> fragments.add(RechargeMilkUserFragment(type = 0, mode = firstRechargeFlag))
            2 -> {
                fragments.add(RechargeMilkUserFragment(type = 0, mode = firstRechargeFlag))
                fragments.add(RechargeMilkUserFragment(type = 1, mode = firstRechargeFlag))
            }
        }

        binding?.apply {
            // A limit of 2 keeps up to two pages loaded on either side of the current one, so with
            // at most three tabs none is torn down when swiping.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = FragmentTabAdapter(
                supportFragmentManager,
                fragments,
                titles
            )
            tabLayout.setupWithViewPager(viewPager)
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun initView(savedInstanceState: Bundle?) {
        binding = TabPagerBinding.inflate(layoutInflater).also { setContentView(it.root) }

        // Locks the screen to portrait on every SDK level except API 26 (O), where the orientation
        // is left unset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        ConversationListFragment.isDialog = true
        title = null

        val screenHeight = ScreenUtils.getScreenHeight(this)
        val params = window.attributes.apply {
            // For example, a 1920 px screen and a dip2px result of 360 px for 120 dp give a window
            // 1320 px tall, full width and anchored to the bottom.
            height = screenHeight / 2 + ScreenUtils.dip2px(this@MessageActivity, 120f)
            width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window.setGravity(Gravity.BOTTOM)
        window.attributes = params

        loadControlUser()
    }

    override fun initData() = Unit

    override fun initListener() = Unit

    override fun onResume() {
        super.onResume()
        // isDialog is static on ConversationListFragment, so it is set again here in case another
        // instance changed it while this activity was paused.
        ConversationListFragment.isDialog = true
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MessageActivity::class.java))
        }
    }
}
