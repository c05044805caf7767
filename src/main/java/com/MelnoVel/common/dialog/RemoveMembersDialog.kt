/*
 * Asks the user to confirm removing selected group members, showing their names joined into one
 * highlighted sentence. The caller passes the members in, registers a callback with
 * setKickEnterListener, then calls show. onCreate inflates the layout and wires the buttons, and
 * show stretches the window.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.WindowManager
import com.melnovel.common.entity.GroupMemberEntity
import com.melnovel.common.utils.KeyWordUtils
import com.melnovel.common.utils.clickWithTrigger
import com.MelnoVel.app.R
import app.binding4.DialogButtonsBinding

class RemoveMembersDialog(
    context: Context,
    selectCheckBoxList: ArrayList<GroupMemberEntity>
) : Dialog(context, R.style.dialogTheme) {

    private lateinit var binding: DialogButtonsBinding
    /**
     * Must be set through setKickEnterListener before the cancelButton handler runs, or reading
     * this lateinit property throws.
     */
    private lateinit var kickEnterListen: () -> Unit
    private var selectCheckBoxList: ArrayList<GroupMemberEntity>? = selectCheckBoxList

    private fun setupViews() {
        // Joins user names with a full-width comma and none after the last, so A and B give "A，B".
        // The same text is placed in the sentence and passed as the keyword.
        var removeMembersString = ""
        for (index in 0 until selectCheckBoxList?.size!!) {
            removeMembersString += if (index == selectCheckBoxList!!.size - 1) {
                "${selectCheckBoxList!![index].userName}"
            } else {
                "${selectCheckBoxList!![index].userName}，"
            }
        }
        val contentDeleteGroup = "确定将${removeMembersString}移出群组么？"
        val defaultColor = context.resources.getColor(R.color.highlightColor)
        val contentSpannable = KeyWordUtils.highlightAllOccurrences(
            SpannableString(contentDeleteGroup),
            removeMembersString,
            defaultColor,
            true
        )
        binding.messageText.text = contentSpannable
        // confirmButton only closes the dialog; the kick callback is wired to cancelButton below,
        // which runs it before dismissing.
        binding.confirmButton.clickWithTrigger {
            dismiss()
        }
        binding.cancelButton.clickWithTrigger {
            kickEnterListen.invoke()
            dismiss()
        }
    }

    fun setKickEnterListener(kickEnterListen: () -> Unit) {
        this.kickEnterListen = kickEnterListen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews reads its views.
        binding = DialogButtonsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    override fun show() {
        super.show()
        // Runs after super.show(), and the changed params are written back so the window takes
        // full width, wraps its height and stays centered.
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }
}
