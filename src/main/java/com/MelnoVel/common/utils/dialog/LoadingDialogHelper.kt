/*
 * Keeps a single loading popup for the whole process. Each show method builds a new
 * LoadingPopupView, but only while the showing flag is false, and dismiss closes the popup and
 * drops the reference. A second show before dismiss does nothing, even with another hint or
 * context, and dismiss with nothing shown also does nothing.
 */
package com.melnovel.common.utils.dialog

import android.content.Context
import app.gift.request.ActivityStack
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.XPopup

object LoadingDialogHelper {

    private var loadingView: LoadingPopupView? = null

    /**
     * Set by the show methods and cleared only by dismiss(), not when the popup closes in some
     * other way.
     */
    private var showing = false

    /**
     * Binds the popup to ActivityStack.getTopActivity(), the activity that is on top when show()
     * runs.
     */
    private fun createLoadingView(hint:String) {
        val builder = XPopup.Builder(ActivityStack.getTopActivity())
        loadingView = builder
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .asLoading(hint)
    }

    private fun createLoadingViewWithContext(hint:String,activity: Context) {
        val builder = XPopup.Builder(activity)
        loadingView = builder
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .asLoading(hint)
    }

    private fun createCancelableLoadingView(hint:String,activity: Context,isCancelable:Boolean) {
        val builder = XPopup.Builder(activity)
        loadingView = builder
            .enableDrag(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(isCancelable)
            .asLoading(hint)
    }


    fun dismiss() {
        if (showing) {
            showing = false
            loadingView?.dismiss()
            loadingView = null
        }
    }

    fun show(hint:String = "") {
        if (!showing) {
            showing = true
            createLoadingView(hint)
            // A popup that was just built is not showing yet, so this check passes. If loadingView
            // is null, the safe calls skip both steps.
            if (loadingView?.isShow == false) {
                loadingView?.show()
            }
        }

    }

    fun showWithContext(hint:String, context:Context) {
        if (!showing) {
            showing = true
            createLoadingViewWithContext(hint, context)
            if (loadingView?.isShow == false) {
                loadingView?.show()
            }
        }
    }

    fun showCancelable(hint:String, context:Context,isCancelable: Boolean) {
        if (!showing) {
            showing = true
            createCancelableLoadingView(hint, context,isCancelable)
            if (loadingView?.isShow == false) {
                loadingView?.show()
            }
        }
    }
}
