/*
 * Shows a BaseMvvmDialog as a full-width sheet pinned to the bottom of the screen, with its height
 * following the content. The window size and gravity are set in onStart.
 */
package com.melnovel.common.base.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BottomMvvmDialog<VM : ViewModel, V : ViewBinding> : BaseMvvmDialog<VM, V>(),
    DialogInterface.OnShowListener {

    val viewCache5 : MutableMap<Int,View> = mutableMapOf()
    /**
     * 视图销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * 设置dialog的宽度为填充父布局，高度为包裹内容
     * 设置dialog的gravity为置底
     */
    override fun onStart() {
        // The window exists only once the dialog is created, so this block is skipped when there
        // is no dialog.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.BOTTOM)
        }
        // The layout is applied before super.onStart shows the dialog, so it appears with this
        // size and gravity.
        super.onStart()
    }

    override fun clearViews() {
        viewCache5.clear()
    }



}
