/*
 * Shows a bottom popup with two pages: the decompose page at index 0 and the shop page at index 1.
 * Since swiping is turned off, pages change only through the radio group or a ToDebrisShopEvent.
 * On create it registers with EventBus, builds the pager, and then asks for the user's debris
 * count. The response updates the subtitle, passes giftPrice to the decompose page and passes
 * debrisNum to the shop page's selectedType. A DebriDecomposeEvent triggers the same request
 * again. The EventBus registration made in onCreate is released in onDestroy.
 */
package com.melnovel.room.dialog.debris

import app.adapter2.TabPagerAdapter
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.binding.TabPagerBinding
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.EventBusHelper
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.room.beans.QueryUserDebrisNumEntity
import com.melnovel.room.dialog.TourWebDialog
import com.melnovel.room.event.DebriDecomposeEvent
import com.melnovel.room.event.ToDebrisShopEvent
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BottomPopupView
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.callback3.RequestCallback2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.MelnoVel.app.R
import ixvidor.DialogLauncher

class DebrisDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: TabPagerBinding

    /**
     * These fields are filled in by setupViewPager, and the response handler in getData
     * dereferences the two fragment fields with `!!`.
     */
    var fragmentList: MutableList<Fragment>? = null

    var decomposeFragment: DebrisDecomposeFragment? = null
    var shopFragment: DebrisShopDialog? = null

    override fun getImplLayoutId(): Int {
        return R.layout.debrisDialog
    }

    override fun onCreate() {
        super.onCreate()

        binding = TabPagerBinding.bind(popupImplView)

        EventBusHelper.register2(this)

        binding.radioFirst.isChecked = true
        binding.imageFirst.clickWithTrigger(block = {
            dismiss()
        })

        binding.imageThird.clickWithTrigger {
            TourWebDialog.getInstance().showUrl(context, "https://protocol.example/debris.html")
        }

        binding.titleText.clickWithTrigger {
            // Passes the current page index (0 for decompose, 1 for shop) to the records launcher.
            DialogLauncher.showDebrisDialog(this.context as FragmentActivity, binding.pager.currentItem)
        }

        // Keeps the pager page and the header text matched to the checked tab.
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            if (i == R.id.decomposeTab) {
                binding.pager.currentItem = 0
                binding.titleText.text = "分解记录>"
            } else if (i == R.id.shopTab) {
                binding.pager.currentItem = 1
                binding.titleText.text = "兑换记录>"
            }
        }

        // Runs before getData, so both fragment fields are already set when the count response
        // arrives.
        setupViewPager()
        getData()
    }

    private fun getData() {
        val params = RequestParams2("wallet/user/account/queryUserDebrisNum", false, false)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<QueryUserDebrisNumEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<QueryUserDebrisNumEntity>>(result, type)
                entity.data?.let {
                    binding.subtitleText.text = "我的碎片：${it.debrisNum}"

                    decomposeFragment!!.setMinValue(it.giftPrice)

                    // The debris count is turned into an Int and handed to the shop page as its
                    // selectedType.
                    shopFragment!!.selectedType = it.debrisNum!!.toInt()
                }
            }
        })
    }

    private fun setupViewPager() {
        fragmentList = arrayListOf()
        decomposeFragment = DebrisDecomposeFragment(2)
        shopFragment = DebrisShopDialog(1)

        //1兑换 2分解
        fragmentList?.add(decomposeFragment!!)
        fragmentList?.add(shopFragment!!)

        binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.pager.adapter = TabPagerAdapter(context, fragmentList!!.toList())
        // Turns off swiping, so only the radio tabs and the shop event can move between pages.
        binding.pager.isUserInputEnabled = false
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBusHelper.unregister2(this)
    }

    /**
     * Runs on the main thread, which the view updates inside getData's callback depend on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DebriDecomposeEvent) {
        getData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ToDebrisShopEvent) {
        // Sets the pager page and the title directly, as well as checking the second radio button.
        binding.radioSecond.isChecked = true
        binding.pager.currentItem = 1
        binding.titleText.text = "兑换记录>"
    }
}
