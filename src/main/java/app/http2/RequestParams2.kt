/*
 * Holds the URL and parameters of one request until RequestClient sends it. The URL is resolved
 * once, at construction: it is either kept as given or prefixed with the stored host and version.
 * addParam then either extends that URL or fills paramsMap, depending on pathMode.
 */
package app.http2

import com.melnovel.common.utils.DeviceUtils2
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.PrefsManager
import core.AppContextHolder

class RequestParams2(
    url:String,
    rawUrl:Boolean,
    pathMode:Boolean = false,
    token:String = ""
) {

    /**
     * The constructor argument overwrites this in init, which runs after this initializer.
     */
    private var pathMode : Boolean = false

    private fun buildUrl(path:String):String{
        val temp = StringBuilder(MmkvStore.getString("_SERVER_HOST"))
        val version = PrefsManager.getInstance().getString("_SERVER_VERSION","")
        if(!version.isNullOrEmpty()){
            temp.append("/").append(version)
        }
        temp.append("/").append(path)
        return temp.toString()
    }

    //请求地址
    var fullUrl = ""
        private set

    //参数
    val paramsMap = HashMap<String, Any>()

    private val headers = HashMap<String, String>()

    //token
    val token = token

    // 设置超时，默认60秒
    private var timeoutMillis = 60000

    //是否传递全路径
    val rawUrl = rawUrl

    /**
     * fullUrl uses the host and version stored at this moment; later changes to them do not affect
     * this object.
     */
    init {
        this.fullUrl = if(rawUrl) url else buildUrl(url)
        this.pathMode = pathMode

        headers["from"] = "dd"
        headers["eventChainId"] = AppContextHolder.eventChainId
        headers["packageName"] = "com.example.app"
        headers["advAndroidId"] = MmkvStore.getString("_androidId")
        headers["channelNo"] = DeviceUtils2.getChannelName()
        val savedToken = MmkvStore.getMelnoVelToken()
        if (savedToken.isNotEmpty()){
            headers["Authorization"] = savedToken
        }
    }
    /**
     * In pathMode, addParam("id", 7) turns .../user into .../user/id/7, so params must be added
     * before RequestClient reads fullUrl.
     */
    fun addParam(key:String,value:Any){
        if (pathMode){
            val temp = StringBuilder(this.fullUrl)
            if (key.isNotEmpty()){
                temp.append("/").append(key)
            }
            temp.append("/").append(value.toString())
            this.fullUrl = temp.toString()
        }else{
            this.paramsMap[key] = value
        }
    }

    companion object
}
