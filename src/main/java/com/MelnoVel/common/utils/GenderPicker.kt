/*
 * Shows small PopupWindow menus anchored to a view from one shared object: a three-option share
 * menu with one highlighted tab, two wallet notices, a report and blacklist menu, a two-option
 * quick menu and a list drop-down. Every show method inflates a layout and stores the new
 * PopupWindow in currentPopup. It makes the popup touchable, focusable and closable by an outside
 * touch, wires its clicks and shows it with showAsDropDown against the anchor. Option clicks
 * report a 1-based position to a ShareActionListener or PopupActionListener and then call
 * dismissPopup, which dismisses currentPopup and clears it. The report menu waits for the IM
 * client's blacklist status before it labels, wires and shows its popup, while the drop-down
 * leaves closing on an item tap to its listener.
 */
package com.melnovel.common.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melnovel.common.adapter.SingleListAdapter
import com.hjq.shape.view.ShapeTextView
import io.rong.imlib.RongIMClient
import com.MelnoVel.app.R

object PopupHelper2 {
    @JvmField
    val instance = this

    /**
     * Each show call overwrites this without dismissing the previous popup. It is reset to null
     * once the popup it holds is dismissed.
     */
    private var currentPopup: PopupWindow? = null

    /**
     * Clears currentPopup when this popup is dismissed, but only if currentPopup still refers to
     * it. The identity check keeps the dismissal of an older popup from clearing a newer one
     * stored by a later show call. It replaces any dismiss listener set earlier on the popup.
     */
    private fun releasePopupOnDismiss(popup: PopupWindow?) {
        popup?.setOnDismissListener { if (currentPopup === popup) currentPopup = null }
    }

    /**
     * Returns the popup most recently stored by a show method, or null after dismissPopup or a
     * release listener has cleared it.
     */
    fun getPopupWindow(): PopupWindow? = currentPopup

    /**
     * Touches no window when currentPopup is null. Either way currentPopup ends as null.
     */
    fun dismissPopup() {
        currentPopup?.takeIf { it != null }?.dismiss()
        currentPopup = null
    }

    /**
     * selectedIndex (1 to 3) picks the highlighted tab, and the listener receives the number of
     * the tapped tab.
     */
    fun showShareMenu(context: Context, show: View, selectedIndex: Int, listener: ShareActionListener?) {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_extend_window, null)
        // The popup is created non-focusable and made focusable just before
        // showing.
        currentPopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        val gameShare1 = view.findViewById<ShapeTextView>(R.id.gameShare1)
        val gameShare2 = view.findViewById<ShapeTextView>(R.id.gameShare2)
        val gameShare3 = view.findViewById<ShapeTextView>(R.id.gameShare3)

        gameShare1.setOnClickListener { v -> onFirstShareClick(listener, v) }
        gameShare2.setOnClickListener { v -> onSecondShareClick(listener, v) }
        gameShare3.setOnClickListener { v -> onThirdShareClick(listener, v) }

        updateTabStyles(context, gameShare1, gameShare2, gameShare3, selectedIndex)

        // A tap on the content outside the three tabs dismisses the popup without notifying the
        // listener.
        view.setOnClickListener { v -> onShareContainerClick(v) }
        currentPopup?.apply {
            isOutsideTouchable = true
            isTouchable = true
            isFocusable = true
            animationStyle = android.R.style.Animation_Dialog
            // This popup does not use releasePopupOnDismiss. Every dismissal ends in dismissPopup
            // instead, which clears currentPopup.
            setOnDismissListener { onShareDismiss() }
            showAsDropDown(show)
        }
    }

    /**
     * A passive notice: any tap on its content dismisses it, and no caller is notified.
     */
    fun showWalletExamine(context: Context, show: View) {
        currentPopup = PopupWindow(
            LayoutInflater.from(context).inflate(R.layout.popup_wallet_examine, null),
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        )
        currentPopup!!.contentView.setOnClickListener { v ->
            onWalletExamineClick(v)
        }

        currentPopup!!.isOutsideTouchable = true
        currentPopup!!.isTouchable = true
        currentPopup!!.isFocusable = true
        currentPopup!!.setAnimationStyle(android.R.style.Animation_Dialog)
        currentPopup!!.setOnDismissListener { onWalletExamineDismiss() }
        // 275 and -160 go to showAsDropDown as pixel offsets from the anchor's bottom-left corner.
        // The negative y moves the popup up over the anchor.
        currentPopup!!.showAsDropDown(show, 275, -160)
    }

    /**
     * Same flow as showWalletExamine, with a different layout and an x offset of 225.
     */
    fun showSumWallet(context: Context, show: View) {
        currentPopup = PopupWindow(
            LayoutInflater.from(context).inflate(R.layout.popup_sum_wallet, null),
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        )
        currentPopup!!.contentView.setOnClickListener { v ->
            onSumWalletClick(v)
        }

        currentPopup!!.isOutsideTouchable = true
        currentPopup!!.isTouchable = true
        currentPopup!!.isFocusable = true
        currentPopup!!.setAnimationStyle(android.R.style.Animation_Dialog)
        currentPopup!!.setOnDismissListener { onSumWalletDismiss() }
        currentPopup!!.showAsDropDown(show, 225, -160)
    }

    /**
     * 展示举报黑名单菜单
     */
    fun showReportMenu(context: Context, targetId: String, show: View, listener: PopupActionListener?) {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_userinfo_report, null)

        // Unlike the share menu, this popup is created focusable.
        currentPopup = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        releasePopupOnDismiss(currentPopup)

        // Showing is left to bindReportOptions, so this method returns before the popup is
        // visible.
        bindReportOptions(targetId, show, view, listener)
    }

    /**
     * The caller supplies the layout, which must contain TextViews with the ids popupOptionOne and
     * popupOptionTwo, because both get click listeners.
     */
    fun showQuickPopup(context: Context, show: View, layout: Int, listener: ShareActionListener?) {
        val container = LayoutInflater.from(context).inflate(layout, null)
        val itemTwo = container.findViewById<TextView>(R.id.popupOptionTwo)
        val itemOne = container.findViewById<TextView>(R.id.popupOptionOne)
        currentPopup = PopupWindow(
            container,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        container.setOnClickListener { v -> onQuickPopupClick(v) }

        currentPopup!!.isOutsideTouchable = true
        currentPopup!!.isTouchable = true
        currentPopup!!.isFocusable = true
        currentPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Registered after the properties are set but before showing, so any later dismissal of
        // this popup clears currentPopup if it still holds it.
        releasePopupOnDismiss(currentPopup)

        itemTwo.setOnClickListener { v -> onQuickItemTwoClick(listener, v) }

        itemOne.setOnClickListener { v -> onQuickItemOneClick(listener, v) }

        currentPopup!!.showAsDropDown(show)
    }


    /**
     * Asks BlacklistUtils for the blacklist status of targetId. The error path gets
     * NoOpErrorCodeHandler, which does nothing, so this popup is configured and shown only from
     * the status callback.
     */
    private fun bindReportOptions(
        targetId: String,
        show: View,
        rootView: View,
        listener: PopupActionListener?
    ) {
        val blackText = rootView.findViewById<TextView>(R.id.blackText)
        val reportText = rootView.findViewById<TextView>(R.id.reportText)

        // The callback reaches the popup through getPopupWindow when it runs, so it acts on
        // whatever currentPopup holds at that moment.
        BlacklistUtils.getBlacklistStatus2(
            targetId,
            { status ->
                val updatePopup = { isRemovingFromBlacklist: Boolean ->
                    rootView.setOnClickListener { getPopupWindow()?.dismiss() }

                    getPopupWindow()?.isOutsideTouchable = true
                    getPopupWindow()?.isTouchable = true
                    getPopupWindow()?.isFocusable = true
                    getPopupWindow()?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    reportText.setOnClickListener { v ->
                        listener?.onReportTextToggled(1, v as TextView, isRemovingFromBlacklist)
                        // The listener runs before the dismissal. Position 1 means the report
                        // option, and the flag is true when the target was already blacklisted.
                        dismissPopup()
                    }

                    blackText.setOnClickListener { v ->
                        listener?.onReportTextToggled(2, v as TextView, isRemovingFromBlacklist)
                        dismissPopup()
                    }

                    if (show.parent != null && show.isAttachedToWindow) {
                        // The status arrives later, so the anchor may have lost its parent or
                        // window by then. In that case the popup is not shown.
                        getPopupWindow()?.showAsDropDown(show)
                    }
                }

                // Compares raw values. IN_BLACK_LIST labels the option as removal and passes true,
                // and any other status labels it as adding and passes false. For example, for an
                // already blocked target a tap calls onReportTextToggled(2, view, true).
                if (status.value == RongIMClient.BlacklistStatus.IN_BLACK_LIST.value) {
                    blackText.text = "移出黑名单"
                    updatePopup(true)
                } else {
                    blackText.text = "拉入黑名单"
                    updatePopup(false)
                }
            },
            NoOpErrorCodeHandler
        )
    }

    /**
     * Exactly one tab gets the selectedBackground fill with normalBackground text, and the other
     * two get the normalBackground fill with normalText text. For selectedIndex 2, only the second
     * tab is filled with selectedBackground.
     */
    private fun updateTabStyles(
        context: Context,
        firstTab: ShapeTextView,
        secondTab: ShapeTextView,
        thirdTab: ShapeTextView,
        selectedIndex: Int
    ) {
        val firstDrawable = firstTab.shapeDrawableBuilder
        val secondDrawable = secondTab.shapeDrawableBuilder
        val thirdDrawable = thirdTab.shapeDrawableBuilder

        val activeColor = context.resources.getColor(R.color.selectedBackground)
        val inactiveColor = context.resources.getColor(R.color.normalBackground)
        val activeTextColor = context.resources.getColor(R.color.normalText)

        // A value outside 1 to 3 matches no branch, so no colors are set, but the builders are
        // still applied below.
        when (selectedIndex) {
            1 -> {
                firstDrawable.setSolidColor(activeColor)
                secondDrawable.setSolidColor(inactiveColor)
                thirdDrawable.setSolidColor(inactiveColor)
                firstTab.setTextColor(inactiveColor)
                secondTab.setTextColor(activeTextColor)
                thirdTab.setTextColor(activeTextColor)
            }
            2 -> {
                firstDrawable.setSolidColor(inactiveColor)
                secondDrawable.setSolidColor(activeColor)
                thirdDrawable.setSolidColor(inactiveColor)
                firstTab.setTextColor(activeTextColor)
                secondTab.setTextColor(inactiveColor)
                thirdTab.setTextColor(activeTextColor)
            }
            3 -> {
                firstDrawable.setSolidColor(inactiveColor)
                secondDrawable.setSolidColor(inactiveColor)
                thirdDrawable.setSolidColor(activeColor)
                firstTab.setTextColor(activeTextColor)
                secondTab.setTextColor(activeTextColor)
                thirdTab.setTextColor(inactiveColor)
            }
        }

        // Applies the colors set on each builder to its tab's background.
        firstDrawable.intoBackground()
        secondDrawable.intoBackground()
        thirdDrawable.intoBackground()
    }

    /**
     * Tab numbers 1 to 3 here match the selectedIndex values handled in updateTabStyles.
     */
    private fun onFirstShareClick(listener: ShareActionListener?, view: View) {
        listener?.onItemSelected(1)
        dismissPopup()
    }

    private fun onSecondShareClick(listener: ShareActionListener?, view: View) {
        listener?.onItemSelected(2)
        dismissPopup()
    }

    private fun onThirdShareClick(listener: ShareActionListener?, view: View) {
        listener?.onItemSelected(3)
        dismissPopup()
    }

    /**
     * Dismisses the popup directly. The dismiss listener set in showShareMenu then runs
     * dismissPopup, which clears currentPopup.
     */
    private fun onShareContainerClick(v: View?) {
        currentPopup?.dismiss()
    }

    private fun onShareDismiss() {
        dismissPopup()
    }

    private fun onWalletExamineDismiss() {
        dismissPopup()
    }

    private fun onWalletExamineClick(v: View) {
        currentPopup?.dismiss()
    }

    private fun onSumWalletClick(v: View) {
        currentPopup?.dismiss()
    }

    private fun onSumWalletDismiss() {
        dismissPopup()
    }

    /**
     * Both methods have empty default bodies, so an implementer overrides only the one its popup
     * calls: onReportTextToggled for the report menu and onDropDownItemSelected for the drop-down.
     */
    interface PopupActionListener {
        fun onReportTextToggled(position: Int, view: TextView, wasInBlacklist: Boolean) {}
        fun onDropDownItemSelected(position: Int, popupWindow: PopupWindow) {}
    }

    /**
     * Takes the 1-based option number: 1 to 3 from the share menu, and 1 or 2 from the quick
     * popup.
     */
    interface ShareActionListener {
        fun onItemSelected(position: Int)
    }

    private fun onQuickItemOneClick(listener: ShareActionListener?, view: View) {
        listener?.onItemSelected(1)
        dismissPopup()
    }

    private fun onQuickItemTwoClick(listener: ShareActionListener?, view: View) {
        listener?.onItemSelected(2)
        dismissPopup()
    }

    /**
     * The release listener from showQuickPopup clears currentPopup after this dismissal.
     */
    private fun onQuickPopupClick(v: View?) {
        currentPopup?.dismiss()
    }

    /**
     * Lists the strings in a RecyclerView. An item tap does not dismiss the popup; the listener
     * gets the position and the popup and decides what to do.
     */
    fun showDropDown(context: Context, show: View, list: List<String>, listener: PopupActionListener, xOffset: Int = 0) {
        val popupView = LayoutInflater.from(context).inflate(R.layout.view_drop_down, null)
        val recyclerView = popupView.findViewById<RecyclerView>(R.id.dropDownList)
        currentPopup = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )
        popupView.setOnClickListener { v -> onDropDownClick(v) }
        currentPopup!!.isOutsideTouchable = true
        currentPopup!!.isTouchable = true
        currentPopup!!.isFocusable = true
        currentPopup!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        releasePopupOnDismiss(currentPopup)
        val adapter = SingleListAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            onDropDownItemClick(listener, adapter, view, position)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // setNewData fills the adapter from list, so the positions given to the listener index
        // into this list.
        adapter.setNewData(list)
        // xOffset and 30 are pixel offsets from the anchor, and Gravity.CENTER is passed as the
        // alignment gravity.
        currentPopup!!.showAsDropDown(show, xOffset, 30, Gravity.CENTER)
    }

    /**
     * Error callback that ignores the error code. As an object implementing the function type, one
     * instance serves every report menu.
     */
    private object NoOpErrorCodeHandler : (RongIMClient.ErrorCode?) -> Unit {
        override fun invoke(p1: RongIMClient.ErrorCode?) {}
    }

    private fun onDropDownClick(v: View?) {
        currentPopup?.dismiss()
    }

    /**
     * Hands the listener whatever popup currentPopup holds at tap time, so the listener can
     * dismiss it after handling the position.
     */
    private fun onDropDownItemClick(listener: PopupActionListener, adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        listener.onDropDownItemSelected(position, currentPopup!!)
    }
}

/** The popup helper that shows the report menu, as the profile screen names it. */
typealias ReportMenuHolder = PopupHelper2
