/*
 * Exposes methods that a web game's JavaScript can call through a WebView. Each method logs the
 * call and forwards it to a lambda supplied by the host. Four methods use their argument only for
 * logging. sendGameAction passes the raw string on, and getConfig answers by building a JavaScript
 * call that carries the serialized game configuration. @JavascriptInterface methods run on a
 * WebView background thread, so every lambda is invoked off the main thread.
 */
package app.game

import android.webkit.JavascriptInterface
import app.json.GsonProvider
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.SooFunConfigData
import org.json.JSONObject

class GameJsBridge(
    private val gameConfig: SooFunConfigData,
    private val callback: (String) -> Unit,
    private val sendGameCallback: (String) -> Unit,
    private val destroyCallback: () -> Unit,
    private val gameRechargeCallback: () -> Unit,
    private val gameLoadedCallback: () -> Unit,
    private val gameFoldGameCallback: () -> Unit
) {

    @JavascriptInterface
    fun destroy(params: String) {
        LogUtils.d("游戏调⽤destroy: $params")
        destroyCallback()
    }

    @JavascriptInterface
    fun foldGame(params: String?) {
        LogUtils.d("游戏调用 foldGame: " + params)
        gameFoldGameCallback()
    }

    //游戏加载完成
    @JavascriptInterface
    fun gameLoaded(params: String) {
        LogUtils.d("游戏调⽤gameLoaded: $params")
        gameLoadedCallback()
    }

    @JavascriptInterface
    fun gameRecharge(params: String) {
        LogUtils.d("游戏调⽤gameRecharge: $params")
        gameRechargeCallback()
    }

    // 获取参数
    @JavascriptInterface
    fun getConfig(params: String) {
        LogUtils.d("游戏调⽤getConfig")
        try {
            // params must be a JSON object that names the page's callback function under
            // jsCallback. Malformed JSON ends up in the catch block, which only logs the error.
            val eventParams = JSONObject(params)
            val callback = eventParams.optString("jsCallback")
            // The result has the form name({config json}), a script string that is handed to the
            // callback lambda.
            val jsCallback = callback + "(" + GsonProvider.getGson().toJson(gameConfig) + ")"
            this.callback(jsCallback)
        } catch (e: Exception) {
            LogUtils.e("getConfig ERROR", e.message)
        }
    }

    @JavascriptInterface
    fun sendGameAction(params: String) {
        LogUtils.d("游戏调⽤sendGameAction \n 收到数据: $params")
        sendGameCallback(params)
    }
}
