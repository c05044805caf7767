package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.ActionBarBinding2
import com.MelnoVel.app.R

/**
 * Confirmation dialog for either “exit group” or (when [dissolve] is `true`)
 * “disband group”.
 *
 * * The dialog text & button titles adapt automatically.
 * * [exitGroupListen] is triggered when the user taps the confirm button.
 *
 * @param dissolve Indicates whether the dialog is in *disband* mode.
 */
class ExitGroupDialog(context: Context, private var dissolve: Boolean) : Dialog(context, R.style.bottomDialog) {

    /**
     * Invoked after the user taps the action button (“确定 / 解散”).
     */
    private lateinit var exitGroupListen: () -> Unit

    // View-binding objects
    private lateinit var binding: ActionBarBinding2
    private var exitTips = "退出后不会通知群组其他成员，且不会再接收此群消息"
    private var dissolveTips = "解散群组后，群成员和群主都将被移除群聊"

    /**
     * Inflates layout and prepares text / click behaviour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActionBarBinding2.inflate(layoutInflater)

        // Install inflated root view
        setContentView(binding.root)

        // The copy and colours are chosen once, when the dialog is created, from the dissolve flag
        // passed to the constructor.
        refreshTexts()
    }

    /**
     * Positions the dialog at the bottom edge with full width.
     */
    override fun show() {
        super.show()
        // This runs on every show and docks the window full-width at the bottom, with height
        // fitting the content.
        val layoutParams =window!!.getAttributes()
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        getWindow()!!.setAttributes(layoutParams)
    }

    /**
     * Updates copy and click handlers based on the current [dissolve] flag.
     */
    private fun refreshTexts() {
        // Disband mode highlights the confirm button; exit mode highlights the cancel button
        // instead.
        if (dissolve) {
            binding.buttonThree.text = dissolveTips
            binding.buttonTwo.text = "解散"
            // set button two color
            binding.buttonTwo.setTextColor(context.resources.getColor(R.color.textHighlight))
            // set button one color
            binding.buttonOne.setTextColor(context.resources.getColor(R.color.textNormal))
        } else {
            binding.buttonThree.text = exitTips
            binding.buttonTwo.text = "确定"
            // set button two color
            binding.buttonTwo.setTextColor(context.resources.getColor(R.color.textNormal))
            // set button one color
            binding.buttonOne.setTextColor(context.resources.getColor(R.color.textHighlight))
        }

        // Cancel button simply closes the dialog
        binding.buttonOne.clickWithTrigger {
            dismiss()
        }

        // Confirm button fires callback and dismisses
        binding.buttonTwo.clickWithTrigger {
            // exitGroupListen is lateinit, so tapping confirm before setExitGroupListen throws.
            // The callback runs before the dialog closes.
            exitGroupListen.invoke()
            dismiss()
        }
    }

    fun setExitGroupListen(exitGroupListen: () -> Unit) {
        this.exitGroupListen = exitGroupListen
    }

}
