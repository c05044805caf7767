/*
 * A singleton wraps the gift-collection and medal endpoints. Each fetch method builds a
 * RequestParams2 for one path, sends it through the shared RequestClient, and decodes the JSON
 * reply into a BaseEntity of the expected model. When the reply's code equals
 * HttpCode.HTTP_CODE_SUCCESS, the data goes to the caller's CollectionListener or lambda. Any
 * other code shows the server message as a toast, and the caller gets nothing. Most methods
 * dismiss the shared LoadingDialogHelper in onFinished, so callers can show that dialog before
 * calling. The failure hooks only defer to the RequestCallback2 defaults.
 */
package app.room.callback

import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.MedalRankEntity
import com.melnovel.common.entity.medal.MedalDetailModel
import com.melnovel.common.entity.medal.MedalListModel
import com.melnovel.common.entity.medal.MedalNameModel
import com.melnovel.common.entity.medal.MedalTalentModel
import com.melnovel.common.entity.medal.MedalUser
import com.melnovel.common.entity.medal.UserCollectionCountEntity
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * 礼物收藏/勋章相关接口统一客户端
 */
object GiftCollectionApi {

    /**
     * Every callback has an empty default body, so an implementer overrides only the results it
     * asks for. One listener can serve several fetches, because each result type has its own
     * callback. The exception is that both ranking fetches report through onSuccess, so a listener
     * shared by both cannot tell them apart.
     */
    interface CollectionListener {
        fun onGetMedalTalent(entity: MedalTalentModel?) {}
        fun onMedalNameList(list: List<MedalNameModel>?) {}
        fun onMedalUserList(list: List<MedalUser>?) {}
        fun onCollectionMedalList(entity: MedalListModel?) {}
        fun onCollectionMedalDetail(entity: MedalDetailModel?) {}
        fun onSuccess(entity: MedalRankEntity?) {}
    }

    /**
     * The goodsId argument is sent under the key "collectionId", not "goodsId". The decoded data,
     * which may be null, goes straight to onCollectionMedalDetail.
     */
    fun fetchMedalDetail(goodsId: Int, userId: Int, listener: CollectionListener?) {
        val params = RequestParams2("wallet/random/gift/collection/detail", false)
        params.addParam("collectionId", goodsId)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                // The anonymous TypeToken subclass keeps the full generic type at runtime. Without
                // it, Gson would see only a raw BaseEntity and could not build a MedalDetailModel
                // for data.
                val type: Type = object : TypeToken<BaseEntity<MedalDetailModel>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<MedalDetailModel>>(result, type)
                // Only the exact success code reaches the listener. Any other code is shown to the
                // user as a toast, and no callback fires.
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener?.onCollectionMedalDetail(entity.data)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            // This only calls the RequestCallback2 default, so on a failed request the listener
            // gets no callback at all.
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
            // This dismisses the shared loading dialog, so a dialog shown before the call is
            // closed here.
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    /**
     * This follows the same path as fetchMedalDetail, keyed by userId alone, and delivers a
     * possibly null MedalListModel to onCollectionMedalList.
     */
    fun fetchMedalList(userId: Int, listener: CollectionListener?) {
        val params = RequestParams2("wallet/random/gift/collection/queryMedalList", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type: Type = object : TypeToken<BaseEntity<MedalListModel>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<MedalListModel>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener?.onCollectionMedalList(entity.data)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    /**
     * This takes a lambda instead of a CollectionListener. It overrides no failure or onFinished
     * hook, so everything apart from success parsing is left to the RequestCallback2 defaults.
     */
    fun fetchCollectionCount(userId: Int, callback: ((UserCollectionCountEntity) -> Unit)?) {
        val params = RequestParams2("wallet/random/gift/collection/countUserCollections", false)
        params.addParam("userId", userId)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type: Type = object : TypeToken<BaseEntity<UserCollectionCountEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<UserCollectionCountEntity>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    // The lambda runs only when data is non-null. A success reply with a null data
                    // field is dropped without a callback or a toast.
                    entity.data?.let { callback?.invoke(it) }
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
        })
    }

    /**
     * This sends no parameters. The result goes to onSuccess, the same callback that
     * fetchWealthRanking uses.
     */
    fun fetchRanking(listener: CollectionListener) {
        val params = RequestParams2("wallet/random/gift/collection/ranking", false)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type: Type = object : TypeToken<BaseEntity<MedalRankEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<MedalRankEntity>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onSuccess(entity.data)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            // These methods override connectFail rather than requestFail, and only defer to the
            // default behaviour.
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    /**
     * The goodsId value is sent as "collectionId". The second request flag is false here, whereas
     * fetchRanking passes true.
     */
    fun fetchWealthRanking(goodsId: Int, listener: CollectionListener) {
        val params = RequestParams2("wallet/random/gift/collection/wealthRanking", false)
        params.addParam("collectionId", goodsId)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type: Type = object : TypeToken<BaseEntity<MedalRankEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<MedalRankEntity>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onSuccess(entity.data)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    /**
     * The list is passed as decoded, so onMedalNameList can receive null when the reply carries no
     * data.
     */
    fun fetchNameList(listener: CollectionListener) {
        val params = RequestParams2("wallet/random/gift/collection/nameList", false)
        RequestClient.getInstance().request(true, true, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type: Type = object : TypeToken<BaseEntity<List<MedalNameModel>>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<List<MedalNameModel>>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onMedalNameList(entity.data)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    /**
     * The goodsId parameter is a Long, unlike the Int ids elsewhere. The memberId value is sent
     * under the key "lastId", so callers should pass whatever that key expects.
     */
    fun fetchMedalUserRecord(goodsId: Long, memberId: Int, listener: CollectionListener?) {
        val params = RequestParams2("wallet/random/gift/collection/queryMedalUserRecord", false)
        params.addParam("goodsId", goodsId)
        params.addParam("lastId", memberId)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type: Type = object : TypeToken<BaseEntity<List<MedalUser>>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<List<MedalUser>>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener?.onMedalUserList(entity.data)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun requestFail(code: Int, errMessage: String) {
                super.requestFail(code, errMessage)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }

    /**
     * The collectionId value is sent under its own name. A successful reply's MedalTalentModel,
     * which may be null, goes to onGetMedalTalent.
     */
    fun fetchTalentTops(collectionId: Int, listener: CollectionListener) {
        val params = RequestParams2("wallet/random/gift/collection/queryTalentTops", false)
        params.addParam("collectionId", collectionId)
        RequestClient.getInstance().request(true, false, params, object : RequestCallback2 {
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type: Type = object : TypeToken<BaseEntity<MedalTalentModel>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<MedalTalentModel>>(result, type)
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    listener.onGetMedalTalent(entity.data)
                } else {
                    ToastUtils.show(entity.msg)
                }
            }
            override fun connectFail(code: Int, errCode: String, errMessage: String) {
                super.connectFail(code, errCode, errMessage)
            }
            override fun onFinished() {
                LoadingDialogHelper.dismiss()
            }
        })
    }
}
