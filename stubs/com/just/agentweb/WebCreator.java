// Stand-in for the web view holder's WebCreator (AgentWeb API; no registry here serves it): hands out the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public interface WebCreator {
    WebView getWebView();
}
