/*
 * Wraps the room red packet and box lottery wallet endpoints. Each public method builds
 * RequestParams2 with an endpoint path and its fields, sends it through RequestClient, and hands
 * the raw JSON to a matching nested RequestCallback2. Each nested callback parses the body with
 * Gson into a BaseEntity of the endpoint's data type. On the success code it forwards the data to
 * one RedPacketCallback method; otherwise it shows the server message as a toast. The callback
 * argument may be null: the request and toasts still happen, and only the result is dropped.
 */
package app.room.callback

import android.util.Log

import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider

import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.BoxLotteryRecordEntity
import com.melnovel.common.entity.EnvelopItemModel
import com.melnovel.common.entity.EnvelopSettingEntity
import com.melnovel.common.utils.UserInfoCache
import com.melnovel.common.utils.dialog.LoadingDialogHelper
import com.google.gson.reflect.TypeToken

import app.callback3.RequestCallback2

/**
 * 红包 管理类
 */
class RedPacketManager {

    companion object{
        /**
         * Shared instance, created lazily by getInstance and never cleared in this class.
         */
        private var instance: RedPacketManager? = null

        /**
         * Creates the instance on the first call and returns the same one afterwards. The return
         * type is nullable, but the value returned is the instance just checked or set.
         */
        fun getInstance(): RedPacketManager? {
            if (instance == null) {
                instance = RedPacketManager()
            }
            return instance!!
        }
    }

    /**
     * 创建红包
     */
    fun createRedPacket(roomId: Int, originalAmount: String, quantity: String,userType: Int, callback: RedPacketCallback?) {
        val requestParams = RequestParams2("wallet/roomRedPacket/create", false)
        requestParams.addParam("roomId", roomId)
        val currentUser = UserInfoCache.getCachedUserInfo()
        // With no cached user, the request still goes out with userId 0.
        requestParams.addParam("userId", currentUser?.userId ?: 0L)
        // Amount and quantity are sent as the caller's strings, with no parsing or validation
        // here.
        requestParams.addParam("originalAmount", originalAmount)
        requestParams.addParam("quantity", quantity)
        requestParams.addParam("userType", userType)
        RequestClient.getInstance().request(true, true, requestParams, RedPacketCreateCallback(callback))
    }

    /**
     * Maps the create response to one of three outcomes by its code.
     */
    internal class RedPacketCreateCallback(
        private val callback: RedPacketCallback?
    ) : RequestCallback2 {

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            // The anonymous TypeToken subclass keeps the generic BaseEntity<String> type for Gson.
            // The String payload itself is never read.
            val type = object : TypeToken<BaseEntity<String>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<String>>(result, type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onCreatedRedPacket()
            } else if (entity.code == HttpCode.HTTP_CODE_NO_ENOUGH_MONEY.code) {
                callback?.onNeedRecharge()
            }else {
                ToastUtils.show(entity.msg)
            }
        }

        /**
         * Closes the loading dialog through LoadingDialogHelper; no code in this class opens it.
         */
        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }
    }

    /**
     * 查询房间红包列表
     */
    fun queryRedPacketList(roomId: Int, callback: RedPacketCallback?) {
        val requestParams = RequestParams2("wallet/roomRedPacket/queryRoomRedPacketList", false)
        requestParams.addParam("roomId", roomId)
        RequestClient.getInstance().request(true, true, requestParams, RedPacketListCallback(callback))
    }

    internal class RedPacketListCallback(
        private val callback: RedPacketCallback?
    ) : RequestCallback2 {

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<ArrayList<EnvelopItemModel>>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<ArrayList<EnvelopItemModel>>>(result, type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                // On success the data is forwarded even if it is null, so implementers must handle
                // a null list.
                callback?.onGetRedPacketList(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }
    }

    /**
     * 查询宝箱抽奖记录列表
     */
    fun getBoxLotteryList(lastId: Long, callback: RedPacketCallback?) {
        val requestParams = RequestParams2("wallet/adventure/lottery/reward/list", false)
        // lastId is forwarded unchanged. This class keeps no state between calls, so the caller
        // must supply the value each time.
        requestParams.addParam("lastId", lastId)
        RequestClient.getInstance().request(true, true, requestParams, BoxLotteryCallback(callback))
    }

    internal class BoxLotteryCallback(
        private val callback: RedPacketCallback?
    ) : RequestCallback2 {

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<List<BoxLotteryRecordEntity>>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<List<BoxLotteryRecordEntity>>>(result, type)
            // Logs the code and the list size; the size prints as null when data is null.
            Log.d("BoxLotteryRecord","entity.code" + entity.code+",size:"+entity.data?.size)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onGetBoxLotteryList(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }
    }

    /**
     * 获取红包配置
     */
    fun queryRedPacketConfig(callback: RedPacketCallback?) {
        // This endpoint sends no fields beyond the path.
        val requestParams = RequestParams2("wallet/roomRedPacket/queryRoomRedPacketConfig", false)
        RequestClient.getInstance().request(true, true, requestParams, RedPacketConfigCallback(callback))
    }

    internal class RedPacketConfigCallback(
        private val callback: RedPacketCallback?
    ) : RequestCallback2 {

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<EnvelopSettingEntity>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<EnvelopSettingEntity>>(result, type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onGetRedPacketConfig(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }
    }

    /**
     * 打开红包
     */
    fun openRedPacket(redPacketId: Int,  callback: RedPacketCallback?) {
        val requestParams = RequestParams2("wallet/roomRedPacket/open", false)
        requestParams.addParam("redPacketId", redPacketId)
        RequestClient.getInstance().request(true, true, requestParams, OpenRedPacketCallback(callback))
    }

    internal class OpenRedPacketCallback(
        private val callback: RedPacketCallback?
    ) : RequestCallback2 {

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<EnvelopItemModel>>() {}.type
            // Open and detail both decode to a single EnvelopItemModel but report through
            // different methods, so an implementer can tell which request answered.
            val entity = GsonProvider.getGson().fromJson<BaseEntity<EnvelopItemModel>>(result, type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onOpenRedPacket(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }
    }

    /**
     * 查询红包详情
     */
    fun queryRedPacketDetail(redPacketId: Int, callback: RedPacketCallback?) {
        val requestParams = RequestParams2("wallet/roomRedPacket/queryDetailByRedPacketId", false)
        requestParams.addParam("redPacketId", redPacketId)
        RequestClient.getInstance().request(true, true, requestParams, RedPacketDetailCallback(callback))
    }

    internal class RedPacketDetailCallback(
        private val callback: RedPacketCallback?
    ) : RequestCallback2 {

        override fun requestSuccess(result: String) {
            super.requestSuccess(result)
            val type = object : TypeToken<BaseEntity<EnvelopItemModel>>() {}.type
            val entity = GsonProvider.getGson().fromJson<BaseEntity<EnvelopItemModel>>(result, type)
            if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                callback?.onGetDetailByRedPacket(entity.data)
            } else {
                ToastUtils.show(entity.msg)
            }
        }

        override fun onFinished() {
            LoadingDialogHelper.dismiss()
        }
    }
    /**
     * 红包 回调
     */
    interface RedPacketCallback {
        /**
         * Every method has an empty default, so a caller implements only the results it waits for.
         * Each nested callback calls just one of them. The exception is the create callback, which
         * may call onCreatedRedPacket or onNeedRecharge.
         */
        fun onCreatedRedPacket() {}
        fun onGetRedPacketList(list: ArrayList<EnvelopItemModel>?) {}
        fun onGetBoxLotteryList(list: List<BoxLotteryRecordEntity>?) {}
        fun onGetRedPacketConfig(entity: EnvelopSettingEntity?) {}
        fun onOpenRedPacket(model: EnvelopItemModel?) {}
        fun onGetDetailByRedPacket(model: EnvelopItemModel?) {}
        fun onNeedRecharge() {}
    }
}
