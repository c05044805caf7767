/*
 * Applies one fixed set of WebView settings: transparent backgrounds on the view and its root,
 * JavaScript, DOM storage and database enabled, file and content access allowed, zoom and wide
 * viewport on, and media that may play without a user gesture.
 */
package app.game

import android.content.Context
import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewConfigurator {
    fun configure(context: Context, webView: WebView) {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        webView.webViewClient = WebViewClient()
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.rootView.setBackgroundColor(Color.TRANSPARENT)
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.allowFileAccess = true
        settings.allowUniversalAccessFromFileURLs = false
        // Cached resources are used even when they are stale, and the network is consulted only
        // when nothing is cached.
        settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        settings.domStorageEnabled = true
        settings.databaseEnabled = true
        settings.databasePath = context.filesDir.absolutePath
        settings.allowContentAccess = true
        settings.allowFileAccessFromFileURLs = true
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        //允许显示网络图像
        settings.blockNetworkImage = false
        settings.mediaPlaybackRequiresUserGesture = false
        //设置混合内容模式
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
    }
}
