/*
 * Shows a tabbed list of account records for one month, with the month chosen from the title bar.
 * initPresenter reads the isPublic extra and calls initUI. initUI sets the title to the current
 * month and builds one fragment per tab with that month. Tapping the title opens a date picker;
 * the chosen month replaces the title and is posted on the EventBus. The fragment list is released
 * in onDestroy.
 */
package com.melnovel.mine.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.accountdetail.AccountDetailFragment
import app.base.BaseActivity
import app.ui.binding.TabPagerBinding
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.base.adapter.FragmentTabAdapter
import com.melnovel.common.event.AccountDetailDataEvent
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.CustomDatePickView
import org.greenrobot.eventbus.EventBus
import java.util.Calendar
import com.melnovel.common.utils.clickWithTrigger

@ARouter(path = "/module_mine/AccountDetailActivity")
class AccountDetailActivity : BaseActivity<TabPagerBinding>() {

    private var fragments: MutableList<Fragment>? = null
    private var publicFlag: String? = null
    /**
     * Year and month are the picker's starting value: initUI seeds them from the clock, and each
     * title tap reads them back from the title text.
     */
    var year = 0
    var month = 0

    companion object Launcher {

        /**
         * Passing "1" as type adds a sixth tab and fragment; any other value, or null, leaves five
         * tabs.
         */
        fun start(context: Context, type: String?) {
            val intent = Intent(context, AccountDetailActivity::class.java)
            intent.putExtra("isPublic", type)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        binding.iconImage.clickWithTrigger {
            finish()
        }
        binding.titleText.clickWithTrigger {
            // The title always holds year-dash-month text, written by initUI or the picker, so
            // splitting on the dash gives the year first and then the month; for example, the
            // month part "03" parses to 3.
            val currentText = binding.titleText?.text
            if (!currentText.isNullOrEmpty()) {
                val arrays = currentText.split("-")
                if (arrays[0].isNotEmpty()) year = arrays[0].toInt()
                if (arrays[1].isNotEmpty()) month = arrays[1].toInt()
            }
            DialogLauncher.showCustomDatePick(
                this@AccountDetailActivity, object : CustomDatePickView.DateSelectListener {
                // The day argument is not used. Single-digit months get a leading zero, so 3
                // becomes "03" while 11 stays "11", which matches the format initUI writes.
                override fun onDateSelected(year: Int, month: Int, day: Int) {
                    val time =
                        "$year" + "-" + if (month < 10) "0$month" else month.toString()
                    binding.titleText.text = time
                    EventBus.getDefault().post(AccountDetailDataEvent(time))
                }
            }, year, month, 0, false, "请选择日期", 2)
        }
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        publicFlag = intent.getStringExtra("isPublic")
        initUI()
    }

    override fun createBinding(): TabPagerBinding {
        return TabPagerBinding.inflate(layoutInflater)
    }

    fun initUI() {
        val calendar = Calendar.getInstance()
        year = calendar[Calendar.YEAR]
        // Calendar months start at 0, so one is added to get a value from 1 to 12.
        month = calendar[Calendar.MONTH] + 1
        val time = "$year" + "-" + if (month < 10) "0$month" else month.toString()
        binding.titleText.text = time
        val titles = ArrayList<String>()
        titles.add("钱包收益")
        titles.add("贝壳收益")
        titles.add("消费明细")
        titles.add("结算明细")
        titles.add("虾米明细")
        if (publicFlag == "1") {
            titles.add("对公结算")
        }
        // Fragments are added in the same order as titles, so each title lines up with its
        // fragment. The number passed to a fragment differs from its tab position: the second tab
        // gets 3 and the fourth gets 2.
        fragments = ArrayList<Fragment>()
        fragments?.add(AccountDetailFragment(1, time)) //钱包收益
        fragments?.add(AccountDetailFragment(3, time)) //贝壳收益
        fragments?.add(AccountDetailFragment(4, time)) //消费明细
        fragments?.add(AccountDetailFragment(2, time)) //结算明细
        fragments?.add(AccountDetailFragment(6, time)) //虾米明细
        if (publicFlag == "1") {
            fragments?.add(AccountDetailFragment(5, time)) //对公结算
        }
        // Keeps one page on each side of the visible page alive in the ViewPager.
        binding.viewPager.offscreenPageLimit = 1
        val tabAdapter = FragmentTabAdapter(supportFragmentManager, fragments, titles)
        binding.viewPager.adapter = tabAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    override fun onDestroy() {
        // Clearing and nulling the list drops this activity's references to the fragments before
        // the base teardown runs.
        fragments?.clear()
        fragments = null
        super.onDestroy()
    }
}
