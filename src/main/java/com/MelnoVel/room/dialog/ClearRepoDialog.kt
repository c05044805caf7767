/*
 * Confirmation popup that shows a user's avatar and name and lets the caller pick whether to clear
 * shells, honor or both. The secondary constructor stores the entity, the two counts and the
 * callback before the popup is built. onCreate derives each option's initial selection and
 * visibility from its count. onShow wires the toggles, which refuse to deselect the last chosen
 * option, and the confirm button, which turns the selection into a type code for onConfirm.
 */
package com.melnovel.room.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import app.binding.ItemDetailBinding
import app.image.ImageUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.utils.clickWithTrigger
import com.melnovel.common.utils.formatCountTruncated
import com.melnovel.room.beans.ClearRepoEntity
import com.lxj.xpopup.core.CenterPopupView
import com.MelnoVel.app.R

class ClearRepoDialog(val mContext: Context) : CenterPopupView(mContext) {

    private lateinit var binding: ItemDetailBinding
    private var clearRepo: ClearRepoEntity? = null
    private var shellCount: Long = 0
    private var honorCount: Long = 0
    private var onConfirm: ((Int) -> Unit)? = null

    /**
     * Only this constructor supplies data; built through the primary constructor, both counts stay
     * 0 and onConfirm stays null, so confirming invokes nothing.
     */
    constructor(
        mContext: Context,
        clearRepo: ClearRepoEntity,
        shellCount: Long,
        honorCount: Long,
        onConfirmListener: (Int) -> Unit
    ) : this(mContext) {
        this.clearRepo = clearRepo
        this.shellCount = shellCount
        this.honorCount = honorCount
        this.onConfirm = onConfirmListener
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_clear_repo

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        binding = ItemDetailBinding.bind(getPopupImplView())
        // An option starts selected only when its count is positive, so a zero-count option is
        // hidden and unselected and has no visible icon to toggle.
        binding.iconThird.isSelected = shellCount > 0
        binding.iconThird.visibility = if (shellCount > 0) View.VISIBLE else View.GONE
        binding.subtitleText.visibility = if (shellCount > 0) View.VISIBLE else View.GONE
        binding.iconSecond.isSelected = honorCount > 0
        binding.iconSecond.visibility = if (honorCount > 0) View.VISIBLE else View.GONE
        binding.titleText.visibility = if (honorCount > 0) View.VISIBLE else View.GONE
        // Shown only when both counts are positive; for example, 5 shells and 0 honor hides it.
        binding.contentView.visibility = if (shellCount > 0 && honorCount > 0) View.VISIBLE else View.GONE
        binding.subtitleText.text = "「${shellCount.formatCountTruncated()}贝壳」"
        binding.titleText.text = "「${honorCount.formatCountTruncated()}荣誉」"
        ImageUtils.loadWithCache(mContext, clearRepo?.photo, binding.ivUserHeader)
        binding.footerText.text = clearRepo?.name ?: ""
        // Gender 1 picks the first colour; any other value, or a null entity, picks the second.
        binding.footerText.setTextColor(Color.parseColor(if (clearRepo?.gender == 1) "#5EBBFF" else "#FF8CDF"))
    }

    override fun onShow() {
        binding.secondaryButton.clickWithTrigger {
            // 1 = shells only, 2 = honor only, 3 = both
            val type = if (binding.iconThird.isSelected && binding.iconSecond.isSelected) {
                3
            } else {
                if (binding.iconThird.isSelected) {
                    1
                } else {
                    2
                }
            }
            onConfirm?.invoke(type)
            dismiss()
        }
        binding.primaryButton.clickWithTrigger {
            dismiss()
        }
        binding.iconThird.clickWithTrigger {
            // Shells may be toggled only while honor is available and currently selected, so at
            // least one option always stays chosen; otherwise a toast refuses the change.
            if (honorCount > 0 && binding.iconSecond.isSelected) {
                binding.iconThird.isSelected = !binding.iconThird.isSelected
                binding.subtitleText.visibility = if (binding.iconThird.isSelected) View.VISIBLE else View.GONE
            } else {
                ToastUtils.show("不可以取消，请至少保留一个")
            }
        }

        binding.iconSecond.clickWithTrigger {
            // This mirrors the shell handler: honor may be toggled only while shells are available
            // and selected.
            if (shellCount > 0 && binding.iconThird.isSelected) {
                binding.iconSecond.isSelected = !binding.iconSecond.isSelected
                binding.titleText.visibility = if (binding.iconSecond.isSelected) View.VISIBLE else View.GONE
            } else {
                ToastUtils.show("不可以取消，请至少保留一个")
            }
        }

    }

    companion object

}
