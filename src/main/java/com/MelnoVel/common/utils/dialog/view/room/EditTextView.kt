/*
 * Shows a bottom popup with a text field, an emoji grid and a send control, and hands the typed
 * text to onSendMsg before dismissing. onCreate binds the layout and applies showEmojiFirst.
 * onShow then fills in defaultStr, builds the grid and attaches listeners, so binding exists
 * before any handler runs. The flags emojiShown and keyboardHeight are shared between the toggle
 * handlers and a global-layout check. That check closes the popup when the keyboard drops and
 * lifts it above the keyboard.
 */
package com.melnovel.common.utils.dialog.view.room

import app.adapter2.EmojiAdapter
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.EmojiEntity
import com.melnovel.common.utils.DeviceUtils
import com.melnovel.common.utils.DeviceUtils2
import com.lxj.xpopup.core.BottomPopupView
import app.binding4.SearchPanelBinding
import app.gift.request.EmojiManager
import com.MelnoVel.app.R
import app.json.setGone
import app.json.setVisible
import com.lxj.xpopup.util.XPopupUtils

class EditTextView(
    context: FragmentActivity,
    var defaultStr: String,
    var showEmojiFirst: Boolean,
    var onSendMsg: (content: String) -> Unit
) :
    BottomPopupView(context) {

    private lateinit var binding: SearchPanelBinding



    /**
     * True while the emoji grid is meant to be showing. The layout check reads it so that a
     * keyboard hidden for emojis does not dismiss the popup.
     */
    private var emojiShown: Boolean = false

    private var emojiAdapter: EmojiAdapter? = null
    private val emojiList = mutableListOf<EmojiEntity>()
    /**
     * Runs on every global layout of this view and measures the keyboard. It is added in
     * bindListeners and removed in onDetachedFromWindow.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardVisibility(context, this) }

    /**
     * Keyboard height measured on the previous layout pass, in pixels. The layout check compares
     * it with the new height to detect the keyboard closing.
     */
    private var keyboardHeight = 0

    private fun initEmojiList() {
        emojiAdapter = EmojiAdapter(context, object : EmojiAdapter.OnEmojiClickListener {
            override fun onEmojiClick(item: EmojiEntity, index: Int) {
                // The span covers the whole tag, so the field shows the drawable while its plain
                // text, which is what onSendMsg receives, keeps the img tag.
                val emoji = "<img src=\"${item.name}\"/>"
                val spanned = SpannableString(emoji)
                val drawable = resources.getDrawable(item.resId)
                // Draws each inserted emoji at a fixed 44 by 44 pixels, whatever the drawable's
                // own size.
                drawable.setBounds(0, 0, 44, 44)
                spanned.setSpan(ImageSpan(drawable), 0, emoji.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.inputEdit.append(spanned)
                // Moves the cursor to the end so the next emoji or typed character follows the
                // inserted one.
                binding.inputEdit.setSelection(binding.inputEdit.text.toString().length)
            }
        })
        // Lays the emojis out seven per row.
        binding.emojiRecyclerView.layoutManager = GridLayoutManager(binding.emojiRecyclerView.context, 7)
        binding.emojiRecyclerView.adapter = emojiAdapter
        this.emojiAdapter?.setNewItem(EmojiManager.getInstance().getEmojis())
    }

    private fun initView() {
        binding = SearchPanelBinding.bind(popupImplView)
        if (showEmojiFirst) {
            emojiShown = true
            binding.searchIcon.setImageResource(R.drawable.ic_keyboard)
            binding.emojiRecyclerView.setVisible()
        }
    }

    /**
     * 绑定事件
     */
    fun bindListeners() {
        binding.searchIcon.setOnClickListener {
            // The grid's visibility, not emojiShown, decides which way the icon toggles.
            if (binding.emojiRecyclerView.visibility == View.VISIBLE) {
                emojiShown = false
                binding.emojiRecyclerView.setGone()
                binding.searchIcon.setImageResource(R.drawable.ic_emoji)
                showKeyboard()
            } else {
                emojiShown = true
                hideKeyboard()
                binding.searchIcon.setImageResource(R.drawable.ic_keyboard)
                // The grid appears 200 ms after the keyboard is asked to hide, not at once.
                Handler().postDelayed({ binding.emojiRecyclerView.setVisible() }, 200)
            }
        }

        // Tapping the field returns to keyboard mode and closes the grid.
        binding.inputEdit.setOnClickListener {
            emojiShown = false
            binding.searchIcon.setImageResource(R.drawable.ic_emoji)
            binding.emojiRecyclerView.setGone()
        }

        binding.titleText.setOnClickListener {
            val content = binding.inputEdit.text
            // Blank or whitespace-only input shows a toast and keeps the popup open.
            if (content.isNullOrBlank()) {
                ToastUtils.show("内容不能为空")
                return@setOnClickListener
            }
            onSendMsg(binding.inputEdit.text.toString())
            // Clears the field before dismissing, so the text is not left in the field.
            binding.inputEdit.setText("")
            dismiss()
        }

        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun hideKeyboard() {
        val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.inputEdit.windowToken, 0)
    }

    private fun showKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.search_panel
    }

    override fun onCreate() {
        super.onCreate()
        initView()
    }


    override fun onShow() {
        super.onShow()
        binding.inputEdit.setText(defaultStr)
        binding.inputEdit.setSelection(defaultStr.length)
        initEmojiList()
        bindListeners()

    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * 键盘收起时关闭弹窗，被键盘遮挡时上移弹窗
     */
    private fun checkKeyboardVisibility(context: FragmentActivity, popupView: EditTextView) {
        val screenHeight = DeviceUtils2.getScreenHeight(context)
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        // The keyboard height is the screen height minus the visible frame height. For example, a
        // 2000 px screen with a visible frame from 0 to 1200 gives 800, which is at least a
        // quarter (500), so it counts as open.
        val keypadHeight: Int = screenHeight - (rect.bottom - rect.top)
        if (!DeviceUtils.isSpecialDevice(context)) {
            // Dismisses only when the last layout had the keyboard open. This keeps the first
            // layout, repeated layouts with the keyboard already closed, or a switch to emojis,
            // from closing the popup.
            if (keypadHeight < screenHeight / 4 && popupView.keyboardHeight >= screenHeight / 4 && !popupView.emojiShown) {
                popupView.dismiss()
            }
        }

        // Stored after the dismiss check so the next layout compares against this pass.
        popupView.keyboardHeight = keypadHeight

        val loc = IntArray(2)
        popupView.getLocationOnScreen(loc)
        val contentY = loc[1]


        // Moves the popup up only when a keyboard is present and the popup's top on screen lies
        // above the keyboard height.
        if (popupView.keyboardHeight > 0 && contentY < popupView.keyboardHeight) {
            popupView.popupInfo.isMoveUpToKeyboard = true
            XPopupUtils.moveUpToKeyboard(popupView.keyboardHeight, popupView)
        }
    }

}
