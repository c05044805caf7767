/*
 * A bottom popup with a text field. Tapping the send view passes non-blank input to onSendMsg,
 * clears the field and dismisses. A global layout listener is added in onCreate and removed in
 * onDismiss. On each layout it measures the keyboard height; on phones it dismisses once the
 * keyboard closes. While the keyboard is up and the popup's screen y is below that height, it
 * moves the popup above the keyboard.
 */
package com.melnovel.common.utils.dialog.view.room

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.ViewTreeObserver
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.DeviceUtils
import com.melnovel.common.utils.DeviceUtils2
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import app.binding4.EditRowBinding
import com.lxj.xpopup.util.XPopupUtils

@SuppressLint("ViewConstructor")
class AIEditTextView(
    context: Context,
    var onSendMsg: (content: String) -> Unit
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.aiEditText

    private lateinit var binding: EditRowBinding
    /**
     * Last measured keyboard height in pixels; onGlobalLayout reads the old value before replacing
     * it.
     */
    private var keyboardHeight = 0


    /**
     * Kept in a field so removeLayoutListener can remove the same instance; inside this SAM
     * lambda, this is the enclosing popup.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {onGlobalLayout(context,this)   // 直接捕获外部作用域中的 context 和 view
    }

    private fun addLayoutListener() {
        val viewTreeObserver = this.viewTreeObserver
        // Adding to an observer that is no longer alive throws, so it is skipped instead.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    private fun removeLayoutListener() {
        val viewTreeObserver = this.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }
    private fun onGlobalLayout(context: Context, view: AIEditTextView) {
        val screenHeight = DeviceUtils2.getScreenHeight(context)
        val rect = Rect()
        view.getWindowVisibleDisplayFrame(rect)
        // The part of the screen height not covered by the visible frame; e.g. screen 2400 and a
        // frame from 0 to 1500 give 900.
        val currentKeyboardHeight = screenHeight - (rect.bottom - rect.top)

        // 平板设备特殊处理
        if (!DeviceUtils.isPad(context) && currentKeyboardHeight < screenHeight / 4) {
            // On phones, a small inset (under a quarter of the screen) following a keyboard-sized
            // last reading is treated as the keyboard closing, so the popup dismisses.
            if (view.keyboardHeight >= screenHeight / 4) {
                // E.g. screen 2400 gives a quarter of 600: a previous reading of 900 and a current
                // one of 100 dismiss the popup.
                view.dismiss()
            }
        }

        // 更新键盘高度
        view.keyboardHeight = currentKeyboardHeight

        // 获取当前 View 的位置信息
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val y = location[1]
        val keyboardHeight = view.keyboardHeight
        // 计算并调整弹窗位置
        if (keyboardHeight > 0 && y < keyboardHeight) {
            // Only when a keyboard is measured and the popup's top lies above that many pixels
            // from the screen top.
            view.popupInfo.isMoveUpToKeyboard = true
            XPopupUtils.moveUpToKeyboard(keyboardHeight, view) // 执行滚动
        }
    }
    override fun onCreate() {
        super.onCreate()
        // Must be bound here, because onShow, which runs after onCreate, uses binding to attach
        // the send listener.
        binding = EditRowBinding.bind(popupImplView)
        addLayoutListener()
    }

    override fun onDismiss() {
        super.onDismiss()
        removeLayoutListener()
    }

    override fun onShow() {
        super.onShow()
        // Each show sets a new click listener, which replaces the one from any earlier show.
        setSendClickListener()
    }


    @SuppressLint("SetTextI18n")
    fun setSendClickListener() {
        binding.actionText.setOnClickListener {
            val content = binding.inputField.text
            // Empty or whitespace-only input shows a toast and leaves the popup open.
            if (content.isNullOrBlank()) {
                ToastUtils.show("内容不能为空")
                return@setOnClickListener
            }
            onSendMsg(binding.inputField.text.toString())
            // Clearing the field means a reused popup opens with an empty field.
            binding.inputField.setText("")
            dismiss()
        }
    }
}
