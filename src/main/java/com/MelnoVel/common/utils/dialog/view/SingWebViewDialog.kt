/*
 * A bottom sheet that hosts a configured WebView. url has to be assigned before the popup is
 * created, because it is loaded once in onCreate. The WebView is destroyed when the popup is torn
 * down.
 */
package com.melnovel.common.utils.dialog.view

import android.content.Context
import app.binding4.WebViewBinding2
import com.lxj.xpopup.core.BottomPopupView
import com.MelnoVel.app.R
import web.bridge.JsBridgeListener
import web.bridge.WebViewHelper

class SingWebViewDialog(
    context: Context
) : BottomPopupView(context),JsBridgeListener {

    var url: String = ""
    private lateinit var binding: WebViewBinding2

    override fun getImplLayoutId(): Int {
        return R.layout.web_view2
    }

    override fun onCreate() {
        super.onCreate()
        binding = WebViewBinding2.bind(popupImplView)
        WebViewHelper.configure(context, binding.webView,this)
        binding.webView.loadUrl(url)
    }

    override fun onDestroy() {
        // The guard avoids an UninitializedPropertyAccessException if onDestroy runs before
        // onCreate has bound the layout.
        if (::binding.isInitialized) {
            binding.webView.destroy()
        }
        super.onDestroy()
    }


}
