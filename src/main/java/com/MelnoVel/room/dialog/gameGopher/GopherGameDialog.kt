/*
 * Bottom sheet that holds two pages in a pager and shows a strip with a debris count, fetched from
 * the server for the page in view. tabIndex controls the pager, the tab backgrounds and the
 * request type: 1 for the first page, 2 for the second. Both fragments receive this dialog as
 * their Callback2. onReset sets isShown, which stops tab switching, and onClear lifts that lock
 * and refreshes the strip. Tapping the strip opens the shop dialog, and the menu icon opens a
 * popup with win-record and rules entries.
 */
package com.melnovel.room.dialog.gameGopher

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.adapter2.TabPagerAdapter
import api.ApiService
import app.binding.TabHostBinding
import app.http.ResultCallback
import app.image.ImageUtils
import callbacks.Callback2
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.IxviDor
import com.melnovel.room.beans.MouseGiftDebrisInfoEntity
import com.melnovel.room.gopher.GopherFragment
import com.melnovel.room.gopher.GopherGameFragment
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import com.MelnoVel.app.R

/**
 * 地鼠游戏主界面Dialog
 *  点击： layoutContent -> GopherShopDialog
 *  点击： imageTab4 -> PopupWindow
 */
class GopherGameDialog(var mContext: Context) : BottomPopupView(mContext) , Callback2 {

    private lateinit var binding : TabHostBinding
    private lateinit var api: ApiService
    /**
     * Index of the visible page, 0 or 1. It also selects the request type in getDebrisInfo.
     */
    private var tabIndex = 0
    /**
     * While true, any tab change is undone instead of switching pages. onReset sets it and onClear
     * clears it.
     */
    private var isShown = false
    private val fragments = mutableListOf<Fragment>()

    override fun getImplLayoutId(): Int = R.layout.gopher_game_dialog

    override fun onCreate() {
        super.onCreate()
        binding = TabHostBinding.bind(popupImplView)
        api = RetrofitUtils.getInstance().createService(ApiService::class.java)
        // Stops the two fragments from being added a second time if onCreate runs again on the
        // same instance.
        if (fragments.isEmpty()) {
            fragments.add(GopherFragment(this))
            fragments.add(GopherGameFragment(this))
        }
        setupViewPager()

        // 设置Tab事件监听
        binding.groupTabs.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.TAB_FIRST) {
                // Sets the selection back to the current tab. The check() call fires this listener
                // again for the second tab, where tabIndex is already 1, so the recursion ends
                // there.
                if (isShown) {
                    if (tabIndex != 0) {
                        binding.groupTabs.check(R.id.TAB_SECOND)
                    }
                } else {
                    // Does nothing when the active tab is checked again, for example by the revert
                    // in the other branch.
                    if (tabIndex == 0) return@setOnCheckedChangeListener
                    tabIndex = 0
                    binding.pager.setCurrentItem(tabIndex)
                    updateTabBackground()
                    // Loads the strip again with the request type of the new tab.
                    getDebrisInfo()
                }
            } else if (checkedId == R.id.TAB_SECOND) {
                if (isShown) {
                    if (tabIndex != 1) {
                        binding.groupTabs.check(R.id.TAB_FIRST)
                    }
                } else {
                    if (tabIndex == 1) return@setOnCheckedChangeListener
                    tabIndex = 1
                    binding.pager.setCurrentItem(tabIndex)
                    updateTabBackground()
                    getDebrisInfo()
                }
            }
        }

        // 设置菜单点击监听
        binding.imageTab4.clickWithTrigger { showMenuPopup() }

        // 设置碎片点击监听
        binding.layoutContent.clickWithTrigger { showShopDialog() }

        getDebrisInfo()
    }

    /**
     * Only locks tab switching. No request is sent here.
     */
    override fun onReset() {
        isShown = true
    }

    override fun onClear() {
        isShown = false
        // Refreshes the strip for the current tab once switching is allowed again.
        getDebrisInfo()
    }

    private fun setupViewPager() {
        val adapter = TabPagerAdapter(context, fragments)
        // With only two pages, a limit of 1 keeps both fragments alive. Turning off user input
        // means pages change only through the tab group.
        binding.pager.offscreenPageLimit = 1
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun showDebrisInfo(entity: MouseGiftDebrisInfoEntity?) {
        // Null data, or a failed request, hides the whole strip.
        if (entity == null) {
            binding.layoutContent.isVisible = false
            return
        }
        binding.layoutContent.isVisible = true
        ImageUtils.load(context, entity.giftIcon, binding.ivGiftIcon)
        // Counts above 99 are shown as text: ownedNum 150 and needNum 20 give "99+/20".
        val left = if (entity.ownedNum > 99) "99+" else entity.ownedNum.toString()
        val right = if (entity.needNum > 99) "99+" else entity.needNum.toString()
        binding.textTitle.text = "${left}/${right}"
    }

    private fun showWinRecordDialog() {
        XPopup.Builder(context)
            .hasShadowBg(false).enableDrag(false).dismissOnTouchOutside(true)
            .asCustom(GopherWinRecordDialog(context))
            .show()
    }

    private fun showShopDialog() {
        XPopup.Builder(context)
            .hasShadowBg(false).enableDrag(false).dismissOnTouchOutside(true)
            .asCustom(GopherShopDialog(context))
            .show()
    }

    private fun showMenuPopup() {
        // A new popup is inflated on every tap. Being focusable with outside touch enabled lets a
        // tap outside close it.
        val popView = LayoutInflater.from(context).inflate(R.layout.debris_popup, null)
        val tvWinRecord = popView.findViewById<TextView>(R.id.menu_win_record)
        val tvRules = popView.findViewById<TextView>(R.id.menu_rules)
        val popWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popWindow.isOutsideTouchable = true
        popWindow.isFocusable = true
        popWindow.showAsDropDown(binding.imageTab4)

        // Each menu entry closes the popup before it opens its own dialog.
        tvWinRecord.setOnClickListener {
            popWindow.dismiss()
            showWinRecordDialog()
        }

        tvRules.setOnClickListener {
            popWindow.dismiss()
            // mContext must be a FragmentActivity. Any other Context makes this cast throw.
            IxviDor.buildTurnTableWebView(mContext as FragmentActivity, "https://protocol.app.example/h5_lnik.html?id=40").show()
        }
    }

    private fun updateTabBackground() {
        // Index 0 gets the first set of drawables, and any other value gets the second set.
        if (tabIndex == 0) {
            binding.radioFirst.setBackgroundResource(R.drawable.first_tab_on)
            binding.radioSecond.setBackgroundResource(R.drawable.second_tab_off)
            binding.layoutRoot.setBackgroundResource(R.drawable.layout_bg_first)
        } else {
            binding.layoutRoot.setBackgroundResource(R.drawable.layout_bg_second)
            binding.radioFirst.setBackgroundResource(R.drawable.first_tab_off)
            binding.radioSecond.setBackgroundResource(R.drawable.second_tab_on)
        }
    }

    private fun getDebrisInfo() {
        // The request type follows the tab: 1 for index 0, 2 otherwise. Both the success path and
        // the error path end in showDebrisInfo.
        HttpHelper.Builder.builder<BaseEntity<MouseGiftDebrisInfoEntity>>(api.getMouseDebrisShowInfo(if (tabIndex == 0) 1 else 2))
            .callback(object : ResultCallback<BaseEntity<MouseGiftDebrisInfoEntity>?>() {
                override fun onData(data: BaseEntity<MouseGiftDebrisInfoEntity>?) {
                    // A null envelope is handled the same as missing data and hides the strip.
                    if (data != null) {
                        showDebrisInfo(data.data)
                    } else {
                        showDebrisInfo(null)
                    }
                }

                override fun onErrorCode(code: Int) {
                    super.onErrorCode(code)
                    showDebrisInfo(null)
                }
            }).toSubscribe()
    }
}
