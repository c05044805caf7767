/*
 * Shows a BaseMvvmDialog centred on screen, full width and as tall as its content. The window is
 * configured in onStart, before the dialog is shown. Subclasses that need another size change it
 * after calling super.onStart, so their values override these.
 */
package com.melnovel.common.base.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/**
 * 居中弹出Dialog，宽度默认填充父布局
 * 如果需要自定义宽高得需要手动复写onStart方法，
 * 并从super.onStart()之后设置宽高
 */
abstract class CenterMvvmDialog<VM : ViewModel, V : ViewBinding> : BaseMvvmDialog<VM, V>(), DialogInterface.OnShowListener {

    val viewCache3 : MutableMap<Int,View> = mutableMapOf()
    /**
     * 视图销毁
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    /**
     * 设置dialog的宽度为填充父布局，高度为包裹内容
     * 设置dialog的gravity为居中
     */
    override fun onStart() {
        // The window is null when no dialog has been created, so the block then does nothing.
        dialog?.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setGravity(Gravity.CENTER)
        }
        // Called after the layout is applied, so the dialog is displayed with these window
        // settings.
        super.onStart()
    }

    override fun clearViews() {
        viewCache3.clear()
    }


}
