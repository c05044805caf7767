/*
 * A centered dialog for sending a red packet in the current room, with an amount field, a
 * recipient-count field and two buttons that choose the target group. loadData observes the view
 * model's envelope settings and then requests them. applyRedPacketConfig fills the hints and the
 * countdown and replaces the default min/max bounds used to validate a send. On send, the amount
 * is parsed as a Long and the recipient count as an Int, and both are checked against those bounds
 * before createRoomRedPacket is called with a callback. The callback either confirms and dismisses
 * or opens a recharge prompt.
 */
package envelope

import android.content.DialogInterface
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.DialogEnvelopeBinding
import app.constants.FunType
import app.core.RoomManager
import app.room.callback.RedPacketManager
import com.MelnoVel.app.R
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.base.BaseManager
import com.melnovel.common.base.dialog.CenterMvvmDialog
import com.melnovel.common.entity.EnvelopSettingEntity
import com.melnovel.common.utils.CountFormatter
import com.melnovel.common.utils.dialog.DialogLauncher
import com.melnovel.common.utils.dialog.view.PublishDialogView
import com.melnovel.common.viewmodel.EnevelopViewModel
import app.json.setDebouncedClickListener

class SendEnvelopeDialog : CenterMvvmDialog<EnevelopViewModel, DialogEnvelopeBinding>() {

    /**
     * These defaults apply only until a settings entity arrives, and later arrivals overwrite
     * them.
     */
    private var minAmount = 1
    private var maxAmount = 10000L
    private var minRecipient = 1
    private var maxRecipient = 50

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogEnvelopeBinding {
        // Inflates with the dialog's own layoutInflater and no parent, ignoring both parameters.
        return DialogEnvelopeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.tvCancel.setDebouncedClickListener { dismiss() }
        // The two target buttons act as a toggle: clicking one disables it and enables the other,
        // so the disabled button marks the selection.
        viewBinding.tvEveryone.setDebouncedClickListener {
            viewBinding.tvEveryone.isEnabled = false
            viewBinding.tvRoomMember.isEnabled = true
        }
        viewBinding.tvRoomMember.setDebouncedClickListener {
            viewBinding.tvEveryone.isEnabled = true
            viewBinding.tvRoomMember.isEnabled = false
        }
        viewBinding.tvSend.setDebouncedClickListener {
            // If either field is empty, the click does nothing and shows no message.
            if (viewBinding.etAmount.text.isNotEmpty() && viewBinding.etRecipient.text.isNotEmpty()) {
                val amount = viewBinding.etAmount.text.toString().toLongOrNull()
                // toLongOrNull returns null for text such as "abc", which falls to the
                // amount-range toast. With the default bounds, "20000" exceeds 10000 and also
                // shows that toast.
                if (amount != null && amount in minAmount..maxAmount) {
                    val recipient = viewBinding.etRecipient.text.toString().toIntOrNull()
                    if (recipient != null && recipient in minRecipient..maxRecipient) {
                        // If no room info is available, the click ends silently without a request
                        // or a toast.
                        val roomInfo = RoomManager.getInstance().roomInfo
                        roomInfo?.let {
                            // The raw field texts are passed rather than the parsed numbers. After
                            // validation they hold the same values.
                            mViewModel.createRoomRedPacket(
                                it.roomId,
                                viewBinding.etAmount.text.toString(),
                                viewBinding.etRecipient.text.toString(),
                                // The selected target button is the disabled one
                                if (viewBinding.tvRoomMember.isEnabled == true) 1 else 2,
                                object : RedPacketManager.RedPacketCallback {
                                    override fun onCreatedRedPacket() {
                                        ToastUtils.show("发送成功")
                                        dismiss()
                                    }

                                    override fun onNeedRecharge() {
                                        // Reached when the view model reports that the balance is
                                        // too low; the dialog stays open behind the prompt.
                                        showInsufficientBalanceDialog()
                                    }
                                }
                            )
                        }
                    } else {
                        // The message is filled with the bounds in effect at the time of the
                        // click, so it reflects any loaded configuration.
                        ToastUtils.show(String.format(getString(R.string.RECIPIENT_RANGE_ERROR), minRecipient, maxRecipient))
                    }
                } else {
                    ToastUtils.show(String.format(getString(R.string.AMOUNT_RANGE_ERROR), minAmount, maxAmount))
                }
            }
        }

        // Both watchers recompute the same condition from both fields, so editing either one
        // updates the send button for the pair.
        viewBinding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.tvSend.isEnabled = viewBinding.etAmount.text.isNotEmpty() && viewBinding.etRecipient.text.isNotEmpty()
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
        viewBinding.etRecipient.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewBinding.tvSend.isEnabled = viewBinding.etAmount.text.isNotEmpty() && viewBinding.etRecipient.text.isNotEmpty()
            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    override fun loadData() {
        // The observer is attached before the query is issued, and the dialog is its lifecycle
        // owner.
        mViewModel.envelopSettingModel.observe(this) { entity -> applyRedPacketConfig(entity) }
        mViewModel.queryRoomRedPacketConfig()
    }

    /**
     * A null entity leaves the hints, countdown and bounds unchanged. The max amount hint goes
     * through CountFormatter.formatCountTruncated, while the max recipient count is appended as
     * is.
     */
    private fun applyRedPacketConfig(entity: EnvelopSettingEntity?) {
        entity?.let {
            viewBinding.etAmount.hint = getString(R.string.AMOUNT_HINT) + it.minAmount + "~" + CountFormatter.formatCountTruncated(it.maxAmount)
            viewBinding.etRecipient.hint = getString(R.string.RECIPIENT_HINT) + it.minRecipient + "~" + it.maxRecipient
            viewBinding.tvCountdown.text = it.countdown.toString()
            minAmount = it.minAmount
            maxAmount = it.maxAmount
            minRecipient = it.minRecipient
            maxRecipient = it.maxRecipient
        }
    }

    override fun onShow(dialog: DialogInterface?) {}

    fun showInsufficientBalanceDialog() {
        // requireContext throws once the fragment is detached, so a callback arriving after
        // dismissal returns here instead.
        if (!isAdded) return
        val context = requireContext()
        DialogLauncher.showPublishDialog(context, object : PublishDialogView.ButtonListener {
            override fun onCancel() {}
            // Only confirm acts: it asks BaseManager to jump to the recharge function with no
            // argument; cancel just closes the prompt.
            override fun onConfirm() {
                BaseManager.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_RECHARGE, null)
            }
        }, "取消", "确定", "您的贝壳余额不足，快点充值吧~", "温馨提示")
    }
}
