/*
 * A test screen that shows the same bundled SVGA asset in two ways, switched by two buttons: the
 * cancel button loads it as a URL in the WebView, and the confirm button plays it through
 * SvgaLoader in the SVGA image view.
 */
package com.melnovel.common

import android.os.Bundle
import app.base.BaseActivity
import com.raltedor.arouter.annotation.ARouter
import com.melnovel.common.utils.clickWithTrigger
import app.binding4.WebPageBinding
import media.SvgaLoader
import app.json.setGone
import app.json.setVisible

@ARouter(path = "/module_common/TestActivity")
class TestActivity : BaseActivity<WebPageBinding>() {
    /**
     * Each handler shows one view and hides the other, so only the view that was just loaded is on
     * screen.
     */
    override fun initViews() {
        viewBinding.cancelButton.clickWithTrigger {
            viewBinding.webView.setVisible()
            viewBinding.svgaImageView.setGone()
            viewBinding.webView.loadUrl("file:///android_asset/mx_start.svga")
        }
        viewBinding.confirmButton.clickWithTrigger {
            viewBinding.webView.setGone()
            viewBinding.svgaImageView.setVisible()
            SvgaLoader.getInstance()
                .with(this)
                .load("file:///android_asset/mx_start.svga")
                .into(viewBinding.svgaImageView)
        }
    }

    override fun initPresenter(bundle: Bundle?) {
        // These settings apply to every later loadUrl call from the cancel button.
        viewBinding.webView.settings.apply {
            loadWithOverviewMode=true
            javaScriptEnabled=true
            useWideViewPort=true
            builtInZoomControls=true
            allowFileAccess=true
            setSupportZoom(true)
            setSupportMultipleWindows(true)
        }
        // The argument is a percentage, so pages first open at 75 percent scale.
        viewBinding.webView.setInitialScale(75)
    }

    override fun createBinding(): WebPageBinding {
        return WebPageBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }
}
