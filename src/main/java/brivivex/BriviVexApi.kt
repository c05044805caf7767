/*
 * Wraps three server endpoints for the matching feature: its configuration, starting a match and
 * the user show list. Each method builds a request, parses the JSON reply into a BaseEntity with
 * Gson, and passes data to the Callback2 only when the code equals the success code. Otherwise it
 * shows the server message as a toast. Only startMatch reports failures through onError. Every
 * request dismisses the loading dialog in onFinished.
 */
package brivivex

import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.google.gson.reflect.TypeToken
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.match.MatchConfig
import com.melnovel.common.entity.match.MatchEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import app.callback3.RequestCallback2

object BriviVexApi {

    fun fetchConfig(callback:Callback2?){
        val params = RequestParams2("chatroom/briviVex/configInfo", false)
        RequestClient.getInstance().request(false,true,params,object :RequestCallback2{
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
                // MatchConfig inside data instead of a plain map.
                val type = object : TypeToken<BaseEntity<MatchConfig?>?>() {}.type
                val entity =
                    GsonProvider.getGson().fromJson<Any>(result, type) as BaseEntity<MatchConfig>
                // On any other code only a toast appears: onConfig is not called and no onError is
                // sent, because this request has no requestFail handler either.
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code){
                    callback?.onConfig(entity.data)
                }else{
                    ToastUtils.show(entity.msg)
                }
            }

            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    fun startMatch(callback:Callback2?){
        val params = RequestParams2("chatroom/briviVex/matchStart", false)
        RequestClient.getInstance().request(true,false,params,object :RequestCallback2{
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<MatchEntity?>?>() {}.type
                val entity =
                    GsonProvider.getGson().fromJson<Any>(result, type) as BaseEntity<MatchEntity>
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code){
                    callback?.onMatch(entity.data)
                }else{
                    // onError is called here for a non-success code and again in requestFail for a
                    // failed request, so a caller learns of either kind of failure.
                    callback?.onError()
                    ToastUtils.show(entity.msg)
                }
            }

            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
                callback?.onError()
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    fun fetchUserShowList(callback:Callback2?){
        val params = RequestParams2("chatroom/briviVex/userShowList", false)
        RequestClient.getInstance().request(false,true,params,object :RequestCallback2{
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // The token describes a list, so data arrives as a List of MatchEntity objects
                // built by Gson rather than raw maps.
                val type = object : TypeToken<BaseEntity<List<MatchEntity?>?>?>() {}.type
                val entity =
                    GsonProvider.getGson().fromJson<Any>(result, type) as BaseEntity<List<MatchEntity>>
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code){
                    callback?.onShowList(entity.data)
                }else{
                    ToastUtils.show(entity.msg)
                }
            }

            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    /**
     * Every method has an empty default body, so an anonymous implementation overrides only the
     * events it needs, as the view model does.
     */
    interface Callback2{
        //api错误
        fun onError() {}
        //匹配配置
        fun onConfig(config: MatchConfig?) {}
        //开始匹配
        fun onMatch(entity: MatchEntity?) {}
        //个人展示列表
        fun onShowList(data:List<MatchEntity>?) {}
    }
}
