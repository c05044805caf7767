/*
 * Stops an EditText from offering text selection or the insertion handle by combining several
 * measures. Long-press is consumed and disabled, and the selection action mode is refused. On
 * every touch-down, the editor's private insertion and selection controller flags are cleared
 * through reflection. disableTextSelection installs all of these once, and the touch listener
 * reapplies the reflection on each press.
 */
package com.melnovel.common.utils

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

object EditTextHelper {

    /**
     * 禁用EditText的长按选择与插入控制器
     * @param editText 目标控件
     */
    fun disableTextSelection(editText: EditText?) {
        // A null EditText is ignored.
        editText ?: return

        try {
            editText.setOnLongClickListener { v -> consumeLongClick(v) }
            editText.setLongClickable(false)
            // The listener returns false, so after the flags are cleared the touch is still passed
            // on to the EditText's normal handling.
            editText.setOnTouchListener { v, event -> handleTouchDown(editText, v, event) }
            editText.setCustomSelectionActionModeCallback(object : ActionMode.Callback {
                // Returning false from onCreateActionMode cancels the selection action mode, so no
                // copy or paste menu is shown.
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false
                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false
                override fun onDestroyActionMode(mode: ActionMode?) {}
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun consumeLongClick(v: View): Boolean = true

    private fun handleTouchDown(editText: EditText, v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            disableInsertionAndSelection(editText)
        }
        return false
    }

    private fun disableInsertionAndSelection(editText: EditText) {
        try {
            // Reads TextView's private mEditor and turns off two private fields of
            // android.widget.Editor; if any lookup fails, the exception is printed and the
            // EditText keeps its default behavior.
            val editorField = TextView::class.java.getDeclaredField("mEditor")
            editorField.isAccessible = true
            val editor = editorField[editText]
            val editorClass = Class.forName("android.widget.Editor")

            val insertion = editorClass.getDeclaredField("mInsertionControllerEnabled")
            insertion.isAccessible = true
            insertion[editor] = false

            val selection = editorClass.getDeclaredField("mSelectionControllerEnabled")
            selection.isAccessible = true
            selection[editor] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
