/*
 * Wraps the chat room home screen's server endpoints, with each load method following one pattern:
 * build RequestParams2 for an endpoint path, send it through the shared RequestClient, and parse
 * the JSON reply with Gson into a BaseEntity of the expected payload. The method then either hands
 * the data to a single-method callback or shows the server message as a toast. Callers obtain the
 * object through getInstance and pass a listener on each call. No request state is kept between
 * calls. The drift bottle request has no listener and feeds its results into the BarrageManager
 * queue instead.
 */
package chatroom.home

import app.constants.HttpCode
import app.drift.notice.BarrageManager
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BannerVO
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.GameVO
import com.melnovel.common.entity.HomeInfoEntity
import com.melnovel.common.entity.TopRoomEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.melnovel.home.entity.DriftBottleBarrageEntity
import com.google.gson.reflect.TypeToken
import app.callback3.RequestCallback2

class HomeApi {

    companion object {
        /**
         * Created by getInstance on its first call and reused after that, since it lives in the
         * companion object.
         */
        private var instance: HomeApi ?= null

        fun getInstance(): HomeApi {
            if (instance == null) {
                instance = HomeApi()
            }
            return instance!!
        }
    }

    /**
     * Called only when the reply's code matches HttpCode.HTTP_CODE_SUCCESS. Both loadBannerList
     * and loadJinGangBannerList report through this type, so one listener can serve either.
     */
    interface BannerListCallback {
        fun onSuccess(data: List<BannerVO>)
    }

    fun loadBannerList(navId: Int, listener: BannerListCallback) {
        val params = RequestParams2("chatroom/home/getBannerList", false)
        params.addParam("navId", navId)


        RequestClient.getInstance().request(false, false, params, object : RequestCallback2 {
            // Nothing is done on completion here; among these loaders, only loadRecommendRooms
            // does work in this hook.
            override fun onFinished() {

            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)

                val gson = GsonProvider.getGson()
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds BannerVO elements rather than untyped maps.
                val type = object : TypeToken<BaseEntity<List<BannerVO>>>() {}.type
                val entity = gson.fromJson<BaseEntity<List<BannerVO>>>(result, type)

                // Any code other than the success one skips the listener and only shows entity.msg
                // as a toast, so callers receive no failure callback.
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // data is asserted non-null, so a success reply whose data field is missing or
                    // null throws NullPointerException here instead of reaching the listener.
                    listener.onSuccess(entity.data!!)
                } else {
                    //Toast
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }


    interface GameNavListCallback {
        fun onSuccess(data: List<GameVO>)
    }

    /**
     * Same flow as loadBannerList, but it calls the game navigation endpoint and decodes a list of
     * GameVO.
     */
    fun loadGameNavList(navId: Int, listener: GameNavListCallback) {
        val params = RequestParams2("chatroom/home/getGameNavList", false);
        params.addParam("navId", navId);


        RequestClient.getInstance().request(false, false, params, object : RequestCallback2 {
            override fun onFinished() {

            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)

                val gson = GsonProvider.getGson()
                val type = object : TypeToken<BaseEntity<List<GameVO>>>() {}.type
                val entity = gson.fromJson<BaseEntity<List<GameVO>>>(result, type)

                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onSuccess(entity.data!!)
                } else {
                    //Toast
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    interface HomeInfoCallback {
        fun onSuccess(info: HomeInfoEntity)
    }


    /**
     * Takes no request parameters, so only the endpoint path is sent. The payload is a single
     * HomeInfoEntity object, not a list.
     */
    fun loadHomeInfo(listener: HomeInfoCallback) {
        val params = RequestParams2("chatroom/home/info", false);

        RequestClient.getInstance().request(false, false, params, object : RequestCallback2 {
            override fun onFinished() {

            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)

                val gson = GsonProvider.getGson()
                val type = object : TypeToken<BaseEntity<HomeInfoEntity>>() {}.type
                val entity = gson.fromJson<BaseEntity<HomeInfoEntity>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onSuccess(entity.data!!)
                } else {
                    //Toast
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    /**
     * Reuses BannerListCallback because this endpoint is decoded into the same BannerVO list shape
     * as loadBannerList.
     */
    fun loadJinGangBannerList(navId: Int, listener: BannerListCallback) {
        val params = RequestParams2("chatroom/home/getJinGangBannerList", false)
        params.addParam("navId", navId)


        RequestClient.getInstance().request(false, false, params, object : RequestCallback2 {
            override fun onFinished() {

            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)

                val gson = GsonProvider.getGson()
                val type = object : TypeToken<BaseEntity<List<BannerVO>>>() {}.type
                val entity = gson.fromJson<BaseEntity<List<BannerVO>>>(result, type)

                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onSuccess(entity.data!!)
                } else {
                    //Toast
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }


    /**
     * JinGangListCallback and RecommendRoomsCallback have identical signatures but are separate
     * types, so a listener written for one cannot be passed to the other.
     */
    interface JinGangListCallback {
        fun onSuccess(data: List<TopRoomEntity>)
    }
    fun loadJinGangList(listener: JinGangListCallback) {
        val params = RequestParams2("chatroom/home/getJinGangList", false);

        RequestClient.getInstance().request(false, false, params, object : RequestCallback2 {
            override fun onFinished() {

            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)

                val gson = GsonProvider.getGson()
                val type = object : TypeToken<BaseEntity<List<TopRoomEntity>>>() {}.type
                val entity = gson.fromJson<BaseEntity<List<TopRoomEntity>>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onSuccess(entity.data!!)
                } else {
                    //Toast
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    interface RecommendRoomsCallback {
        fun onSuccess(data: List<TopRoomEntity>)
    }
    /**
     * Unlike the loaders above, this passes true for both leading request flags and dismisses the
     * loading dialog when the call finishes.
     */
    fun loadRecommendRooms(listener: RecommendRoomsCallback) {
        val params = RequestParams2("chatroom/home/recommend/room", false);

        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun onFinished() {
                // Dismissal sits in onFinished, separate from requestSuccess, so it does not
                // depend on which branch of the code check runs.
                LoadingDialogHelper.dismiss()
            }

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)

                val gson = GsonProvider.getGson()
                val type = object : TypeToken<BaseEntity<List<TopRoomEntity>>>() {}.type
                val entity = gson.fromJson<BaseEntity<List<TopRoomEntity>>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onSuccess(entity.data!!)
                } else {
                    //Toast
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    /**
     * Returns nothing to the caller; results go to BarrageManager, and this callback leaves
     * onFinished at the interface's default.
     */
    fun loadDriftBottleMessages() {
        val params = RequestParams2("chatroom/drift/bottle/msgList", false);

        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)

                val gson = GsonProvider.getGson()
                val type = object : TypeToken<BaseEntity<ArrayList<DriftBottleBarrageEntity>>>() {}.type
                val entity = gson.fromJson<BaseEntity<ArrayList<DriftBottleBarrageEntity>>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    //成功获取到
                    val messages = entity.data
                    // A null or empty list leaves the barrage queue untouched; for example, a
                    // success reply with data [] enqueues nothing.
                    if (!messages.isNullOrEmpty()) {
                        BarrageManager.getOrCreate().enqueueBarrages(messages)
                    }
                } else {
                    //Toast
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }
}
