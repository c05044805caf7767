/*
 * Shows a web page in a WebView, using a URL taken from the starting intent, and by default adds
 * the stored access token to its query string. The page talks back through the JsBridgeListener
 * callbacks: it can close the screen, hide the top content layout, show toasts and dialogs, and
 * send JSON that is turned into in-app navigation. File uploads go from the chrome client's
 * chooser through startActivityForResult to onActivityResult, which passes the picked files to the
 * saved callback. The activity registers with EventBus in initPresenter and unregisters in
 * onDestroy; a VerifyRefreshEvent reloads the page.
 */
package com.melnovel.common.utils.web

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import web.bridge.JsBridgeListener
import web.bridge.WebViewHelper
import com.raltedor.arouter.annotation.ARouter
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.WebNavigationEntity
import com.melnovel.common.event.VerifyRefreshEvent
import com.melnovel.common.utils.EntityNavigator
import com.melnovel.common.utils.MmkvStore
import app.binding4.WebViewBinding
import app.json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@ARouter(path = "/module_common/WebActivity")
class WebActivity : BaseActivity<WebViewBinding>(), JsBridgeListener {
    /**
     * Starts as the intent extra, then setupWebView may rewrite it with the token added; the
     * refresh handler reloads only when it is non-empty.
     */
    private var url = ""

    /**
     * Tags the chooser launch so onActivityResult can tell its result from others.
     */
    val fileChooserRequestCode = 100
    /**
     * The WebView's pending upload callback; it must be answered once and then cleared, or the
     * page keeps waiting for files.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set when progress first reaches 100 and never reset, so it stays true across later reloads.
     */
    private var pageFinished = false

    /**
     * Last mode the page sent through onProgress; 1 means hide the content layout once loading
     * completes.
     */
    private var fullScreenMode = 0

    override fun createBinding(): WebViewBinding {
        return WebViewBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        binding.iconImage.setOnClickListener { finish() }
    }

    /**
     * The WebView is blanked and detached from its parent before destroy(), because destroy() is
     * meant for a WebView already removed from the view tree.
     */
    override fun onDestroy() {
        if (binding.webView != null) {
            binding.webView.stopLoading()
            binding.webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            binding.webView.clearHistory()

            val parent = binding.webView.parent as ViewGroup
            parent.removeView(binding.webView)
            binding.webView.destroy()
        }
        super.onDestroy()
        // Pairs with the register call in initPresenter.
        EventBus.getDefault().unregister(this)
    }

    override fun initPresenter(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // toString() on a missing extra yields the text "null", so url is never empty here.
        url = intent.getStringExtra("jsonOrUrl").toString()
        val title: String = intent.getStringExtra("title").toString()
        binding.titleText.setText(title)
        applyTopMargin(binding.contentLayout)
        setupWebView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyRefreshEvent(event: VerifyRefreshEvent) {
        // Reload the page once verification reports a refresh.
        if (url.length > 0) {
            binding.webView.reload()
        }
    }

    fun setupWebView() {
        // The bridge is configured before any URL loads, so the page can reach the listener from
        // its first script.
        WebViewHelper.configure(this, binding.webView, this)

        var appendToken = intent.getBooleanExtra("appendToken", true)
        if (appendToken) {
            // The check looks for the name anywhere in the URL; for example "page" becomes
            // "page?access_token=T" and "page?a=1" becomes "page?a=1&access_token=T".
            if (!url.contains("access_token")) {
                url = if (url.contains("?")) {
                    "$url&access_token=${MmkvStore.getMelnoVelToken()}"
                } else {
                    "$url?access_token=${MmkvStore.getMelnoVelToken()}"
                }
            }
        }

        binding.webView.loadUrl(url)
        binding.webView.setWebChromeClient(object : WebChromeClient() {
            public override fun onProgressChanged(view: WebView, p: Int) {
                super.onProgressChanged(view, p)
                // At 100 the layout is hidden only in mode 1; any lower progress shows it again,
                // so each new load shows it until it finishes.
                if (p == 100) {
                    if (fullScreenMode == 1) {
                        binding.contentLayout.setVisibility(View.GONE)
                    }
                    pageFinished = true
                } else {
                    if (binding.contentLayout.getVisibility() == View.GONE) {
                        binding.contentLayout.setVisibility(View.VISIBLE)
                    }
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                // The page's own title replaces the one passed in the intent.
                binding.titleText.setText(title)
            }

            override fun onShowFileChooser(
                mWebView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // Only one chooser can be pending: an older callback is answered with null so that
                // its request ends first.
                if (this@WebActivity.filePathCallback != null) {
                    this@WebActivity.filePathCallback?.onReceiveValue(null)
                    this@WebActivity.filePathCallback = null
                }
                this@WebActivity.filePathCallback = filePathCallback
                // The intent is built from the page's file input settings, such as its accepted
                // types.
                val intent = fileChooserParams.createIntent()
                try {
                    startActivityForResult(intent, fileChooserRequestCode)
                } catch (e: ActivityNotFoundException) {
                    // With no picker app, clearing the callback and returning false tells the
                    // WebView its callback will not be used.
                    this@WebActivity.filePathCallback = null
                    ToastUtils.show("Cannot Open File Chooser")
                    return false
                }
                return true
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and calls with no pending chooser are ignored.
        if (requestCode != fileChooserRequestCode) return
        if (filePathCallback == null) return

        // parseResult gives null when the user cancels or there is no data, which tells the page
        // that nothing was chosen.
        filePathCallback!!.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(
                resultCode,
                data
            )
        )
        filePathCallback = null
    }

    override fun onBackPressed() {
        // Back moves through the WebView's history first and closes the screen only at its start.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    override fun onClose() {
        // The bridge may call this after the activity is gone; finishing again is skipped.
        if (isDestroyed) return
        finish()
    }

    /**
     * Stores the mode for onProgressChanged. Hiding here only happens if the page already finished
     * and the layout is showing; otherwise the hide happens when progress reaches 100. Any other
     * value does not show the layout again.
     */
    override fun onProgress(p: Int) {
        fullScreenMode = p
        if (pageFinished && p == 1 && binding.contentLayout.visibility == View.VISIBLE) {
            // The view change is posted to the main thread, since the caller's thread is not known
            // here.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.contentLayout.visibility = View.GONE
            }
        }
    }

    override fun showAlert(content: String) {
        EntityNavigator.getInstance().showToast(content)
    }

    override fun showConfirmDialog(title: String, content: String, btnText: String) {
        EntityNavigator.getInstance().showDialog(title, content, btnText)
    }

    override fun showMessage(str: String) {
        // Gson returns null for empty input, so an empty message navigates nowhere.
        val entity: WebNavigationEntity? =
            GsonProvider.getGson().fromJson(str, WebNavigationEntity::class.java)
        if (entity != null) {
            EntityNavigator.getInstance().navigate(this, entity, true)
        }
    }

   companion object{
        /**
         * These extra keys must match the ones read in initPresenter and setupWebView; appendToken
         * defaults to true.
         */
        fun start(context: Context, jsonOrUrl: String, title: String, appendToken: Boolean = true) {
            val intent: Intent = Intent(context, WebActivity::class.java)
            intent.putExtra("jsonOrUrl", jsonOrUrl)
            intent.putExtra("title", title)
            intent.putExtra("appendToken", appendToken)
            context.startActivity(intent)
        }
    }
}
