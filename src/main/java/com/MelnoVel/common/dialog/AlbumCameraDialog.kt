/*
 * A bottom dialog with album, camera and close buttons, where the caller supplies the album and
 * camera actions through the two setters. onCreate inflates the binding and wires each button
 * through clickWithTrigger. Album and camera run their stored action and then dismiss the dialog,
 * while close only dismisses it.
 */
package com.melnovel.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.ActionPanelBinding2
import com.MelnoVel.app.R

/**
 * 选择相册或相机弹窗
 */
class AlbumCameraDialog(context: Context) : Dialog(context, R.style.bottomDialog) {

    /**
     * Both actions are lateinit, so each setter must be called before its button is tapped, or
     * reading the property throws UninitializedPropertyAccessException.
     */
    private lateinit var albumListen: () -> Unit
    private lateinit var cameraListen: () -> Unit

    private lateinit var binding: ActionPanelBinding2

    /**
     * 相册按钮侦听
     */
    fun setAlbumListen(albumListen: () -> Unit) {
        this.albumListen = albumListen
    }

    /**
     * 相机按钮侦听
     */
    fun setCameraListen(cameraListen: () -> Unit) {
        this.cameraListen = cameraListen
    }

    private fun bindClickListeners() {
        // 关闭
        clickWithTrigger(binding.buttonThree) {
            dismiss()
        }
        // 选择相册
        clickWithTrigger(binding.buttonOne) {
            albumListen.invoke()
            dismiss()
        }
        // 选择相机
        clickWithTrigger(binding.buttonTwo) {
            cameraListen.invoke()
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化视图
        binding = ActionPanelBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // 点击事件
        bindClickListeners()
    }

    override fun show() {
        super.show()
        // After super.show, the window's layout params are edited and assigned back, which pins
        // the dialog to the bottom edge at full width with its height fitted to the content.
        val win = this.window!!
        val params = win.attributes
        params.gravity = Gravity.BOTTOM
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

}
