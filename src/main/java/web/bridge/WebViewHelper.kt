package web.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewHelper {

    fun configure(context: Context, webView: WebView, listener: JsBridgeListener?) {
        val webViewWebSettings = webView.settings

        // Allow network images
        webViewWebSettings.blockNetworkImage = false
        // Support zoom-out
        webViewWebSettings.loadWithOverviewMode = true
        // Support wide viewport
        webViewWebSettings.useWideViewPort = true
        // Enable javascript
        webViewWebSettings.javaScriptEnabled = true
        webViewWebSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Enable images
        webViewWebSettings.blockNetworkImage = false
        // Block insecure scripts on secure pages; insecure images and media still load
        webViewWebSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Enable DOM storage
        webViewWebSettings.domStorageEnabled = true

        webViewWebSettings.mediaPlaybackRequiresUserGesture = false
        webViewWebSettings.displayZoomControls = false
        // Disable built-in zoom controls
        webViewWebSettings.builtInZoomControls = false
        // Set default text size
        webViewWebSettings.textZoom = 100
        // Enable file access
        webViewWebSettings.allowFileAccess = true
        // Disable save password
        webViewWebSettings.savePassword = false
        webViewWebSettings.loadsImagesAutomatically = true


        webView.addJavascriptInterface(
            JsBridge(context, webView, listener ?: NoopJsBridgeListener()),
            "JsBridge"
        )
        // Rejects SSL errors and keeps ExternalLinkWebViewClient's link handling
        webView.webViewClient = SslErrorRejectingWebViewClient(context)
    }

    private class SslErrorRejectingWebViewClient(context: Context) : ExternalLinkWebViewClient(context) {
        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            handler.cancel()
        }

    }

    /**
     * 自定义 WebViewClient 用于处理外部链接
     */
    open class ExternalLinkWebViewClient(private val context: Context) : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {
            // 检查 URL 是否符合 https 打开方式
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // 在 WebView 内部加载 URL
                view?.loadUrl(url)
                return false
            } else {
                // 使用外部应用打开 URL
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return true
        }
    }

    private class NoopJsBridgeListener : JsBridgeListener

}
