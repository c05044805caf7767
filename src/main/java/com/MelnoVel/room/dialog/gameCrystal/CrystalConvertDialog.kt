/*
 * Shows a centred popup where the user picks how many crystals to exchange for shells, shows the
 * running total, and sends the exchange to the server. The count lives in exchangeNum. The plus
 * and minus buttons, the text watcher, the Done key and focus loss all write to it and then call
 * refreshNumAndTotal or refreshTotalAndIcon to redraw. setNumText raises isUpdatingText while it
 * writes the field, so the watcher ignores its own echo. On success the popup dismisses itself and
 * reports the count and cost to onClick.
 */
package com.melnovel.room.dialog.gameCrystal

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import com.raltedor.http.core.HttpHelper
import com.raltedor.http.utils.RetrofitUtils
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.KeyboardUtils
import app.constants.FunType
import app.constants.HttpCode
import app.http.ResultCallback
import http.action
import com.MelnoVel.app.R
import rx.subscriptions.CompositeSubscription
import api.ApiService
import viewbinding.DialogCrystalConvertBinding

@SuppressLint("ViewConstructor")
class CrystalConvertDialog(
    val mContext: Context,
    private val gameType: Int,
    private val unitPrice: Int,
    private val initialNum: Int,
    private val isRechargeMode: Boolean,
    private val onClick: (num: Int, diamond: Int) -> Unit
) : CenterPopupView(mContext) {

    private val userKey = UserInfoCache.getCachedUserInfo()?.userId ?: ""
    /**
     * Count being exchanged. The buttons keep it within 1..maxNum, but typed text can leave it
     * below 1 until clampNumAndRefresh turns that into 0.
     */
    private var exchangeNum = 1
    private val maxNum = 999_999

    // ✅ 使用 lazy 懒加载 API
    private val api by lazy {
        RetrofitUtils.getInstance().createService(ApiService::class.java)
    }

    /**
     * Assigned in onCreate; hideKeyboard checks isInitialized because dismiss can run before that.
     */
    private lateinit var binding: DialogCrystalConvertBinding
    /**
     * Holds the exchange request's subscription so onDetachedFromWindow can drop it.
     */
    private val subscriptions = CompositeSubscription()

    // 用于避免 setNumText 触发 afterTextChanged 导致的递归调用
    private var isUpdatingText = false

    override fun getImplLayoutId(): Int = R.layout.dialog_crystal_convert

    override fun onCreate() {
        // 默认隐藏软键盘
        dialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )

        // Must come before refreshViewsByType and bindListeners, which both reach the views
        // through binding.
        binding = DialogCrystalConvertBinding.bind(popupImplView)

        // Caller's start value is forced into range, e.g. 0 becomes 1 and 1_200_000 becomes
        // 999_999.
        exchangeNum = initialNum.coerceIn(1, maxNum)

        refreshViewsByType()
        bindListeners()

        // 初始 UI 刷新一次
        refreshNumAndTotal()

        restoreCheckState()
    }

    /**
     * The flag counts as on only when the stored value equals this user's id joined with today's
     * date, so a choice made yesterday no longer matches.
     */
    private fun restoreCheckState() {
        val today = userKey.toString() + "-" + DateUtils.getEN_YMD()
        val stored = MmkvStore.getString("crystal_no_tips_$userKey")
        binding.ivNoTips.isSelected = (today == stored)
    }

    private fun refreshViewsByType() {
        // gameType 0 selects the normal crystal art and label; any other value selects the senior
        // set.
        if (gameType == 0) {
            binding.ivCrystal.setImageResource(R.drawable.ic_crystal_normal)
            binding.ivCrystalLabel.setImageResource(R.drawable.ic_crystal_normal_label)
            binding.tvCrystalName.text = "1普通水晶"
        } else {
            binding.ivCrystal.setImageResource(R.drawable.ic_crystal_senior)
            binding.ivCrystalLabel.setImageResource(R.drawable.ic_crystal_senior_label)
            binding.tvCrystalName.text = "1高级水晶"
        }

        binding.tvUnitPrice.text = "${unitPrice}贝壳"
        binding.tvConvert.text = if (isRechargeMode) "确认兑换 立即充能" else "兑换"
    }

    private fun bindListeners() {
        binding.ivClose.clickWithTrigger {
            dismiss()
        }

        // 减少
        binding.ivMinus.setOnClickListener {
            // Stops at 1 so the minus button never takes the count to zero.
            if (exchangeNum <= 1) return@setOnClickListener
            exchangeNum--
            refreshNumAndTotal()
        }

        // 增加
        binding.ivPlus.setOnClickListener {
            if (exchangeNum >= maxNum) return@setOnClickListener
            exchangeNum++
            refreshNumAndTotal()
        }

        // ✅ EditText 输入监听
        binding.etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Skips text written by setNumText, which would otherwise re-enter this handler.
                if (isUpdatingText) return

                // Empty or non-numeric text gives null and sets the count to 0, so the total reads
                // 0 shells; "1000000" exceeds maxNum and is rewritten as "999999".
                val value = s?.toString()?.toIntOrNull()
                if (value == null) {
                    exchangeNum = 0
                } else if (value > maxNum) {
                    // 超过上限：直接截断并回写文本
                    exchangeNum = maxNum
                    setNumText(exchangeNum.toString())
                } else {
                    exchangeNum = value
                    // 注意：这里不 setNumText，避免每输入一个字符就重设导致光标跳动
                    // 用户最终失焦或点确认时会兜底修正
                }
                // Only the total and icon are redrawn, leaving the field and cursor as the user
                // typed them.
                refreshTotalAndIcon()
            }
        })

        // 键盘“完成”键
        binding.etNum.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                clampNumAndRefresh()
                // Returning true consumes the Done action.
                true
            } else {
                false
            }
        }

        // 失焦兜底：保证 1~maxNum
        binding.etNum.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                clampNumAndRefresh()
            }
        }

        binding.llNoTips.setOnClickListener {
            // The toggled state is stored at once. Selecting it saves the user-date stamp that
            // restoreCheckState compares; clearing it overwrites the stamp so it no longer matches
            // today.
            binding.ivNoTips.isSelected = !binding.ivNoTips.isSelected
            if (binding.ivNoTips.isSelected) {
                val today = userKey.toString() + "-" + DateUtils.getEN_YMD()
                MmkvStore.putString("crystal_no_tips_$userKey", today)
            } else {
                MmkvStore.putString("crystal_no_tips_$userKey", "")
            }
        }

        binding.llConvert.clickWithTrigger {
            // This check runs before clamping, so a count of 0 left by an empty field blocks the
            // request instead of being raised to 1.
            if (exchangeNum < 1) {
                ToastUtils.show("兑换数量至少为1")
                return@clickWithTrigger
            }
            // 兜底一次（防止输入后直接点确认）
            clampNumAndRefresh()
            exchange()
        }
    }

    /**
     * 将输入框里的值“兜底”并回写到 EditText，然后刷新 UI
     */
    private fun clampNumAndRefresh() {
        // Values below 1 are not raised to 1. The count becomes 0 and the field text is left
        // alone, so the convert button's check rejects it.
        if (exchangeNum < 1) {
            exchangeNum = 0
            refreshTotalAndIcon()
            return
        }

        exchangeNum = exchangeNum.coerceIn(1, maxNum)

        // The field is rewritten only after clamping, which also normalises typed digits, e.g.
        // "007" becomes "7".
        setNumText(exchangeNum.toString())
        refreshTotalAndIcon()
    }

    /**
     * 更新 EditText + 刷新文案/图标
     */
    @SuppressLint("SetTextI18n")
    private fun refreshNumAndTotal() {
        setNumText(exchangeNum.toString())
        refreshTotalAndIcon()
    }

    /**
     * 只刷新：总价、减号图标（不会强制改写 EditText）
     */
    @SuppressLint("SetTextI18n")
    private fun refreshTotalAndIcon() {
        // Multiplied as Long so a large total still displays correctly, e.g. price 5000 × 999_999
        // = 4_999_995_000 shells.
        val diamond = unitPrice.toLong() * exchangeNum
        binding.tvTotalPrice.text = "${diamond}贝壳"
        binding.ivMinus.setImageResource(
            if (exchangeNum <= 1) R.drawable.ic_crystal_minus_disabled else R.drawable.ic_crystal_minus
        )
    }

    private fun setNumText(text: String) {
        // Equal text skips the write, which avoids resetting the cursor and firing the watcher.
        if (binding.etNum.text.toString() == text) return
        isUpdatingText = true
        binding.etNum.setText(text)
        // Puts the cursor at the end after a programmatic write.
        binding.etNum.setSelection(text.length)
        // Lowered right after setText, because the watcher runs synchronously inside setText.
        isUpdatingText = false
    }

    private fun exchange() {
        val map = hashMapOf<String, Any>().apply {
            // The total cost is computed the same way as the displayed total.
            put("diamond", unitPrice.toLong() * exchangeNum)
            put("gameType", if (gameType == 0) 8 else 9)
            put("rechargeNum", exchangeNum)
        }

        val sb = HttpHelper.Builder.builder(api.diamondConvert(map.action()))
            .callback(object : ResultCallback<BaseEntity<String>>() {
                override fun onErrorCode(errorCode: Int) {
                    // Only the insufficient-balance code gets a response here: a prompt whose
                    // confirm button leads to recharge.
                    if (errorCode == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                        DialogLauncher.showPublishDialog(
                            mContext,
                            RechargeDialogListener(),
                            "取消",
                            "确定",
                            "您的贝壳余额不足，快点充值吧~",
                            "温馨提示"
                        )
                    }
                }

                override fun onData(model: BaseEntity<String>) {
                    ToastUtils.show("兑换成功")
                    // The popup dismisses first, then the caller receives the count and its shell
                    // cost.
                    dismiss()
                    onClick.invoke(exchangeNum, unitPrice * exchangeNum)
                }
            }).toSubscribe()

        subscriptions.add(sb)
    }

    override fun dismiss() {
        hideKeyboard()
        super.dismiss()
    }

    private fun hideKeyboard() {
        // Skipped when onCreate never ran, since the field does not exist then.
        if (::binding.isInitialized) {
            KeyboardUtils.hideSoftInput(binding.etNum)
        }
        // Also hides the keyboard through the popup's dialog window and the host activity window,
        // each only when it is present.
        dialog?.window?.let { KeyboardUtils.hideSoftInput(it) }
        activity?.window?.let { KeyboardUtils.hideSoftInput(it) }
    }

    /**
     * Static nested class, so it holds no reference to the dialog; confirm asks BaseManager to
     * jump to recharge.
     */
    private class RechargeDialogListener : PublishDialogView.ButtonListener {
        override fun onConfirm() {
            BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() runs only on the request this dialog added.
        subscriptions.clear()
    }
}
