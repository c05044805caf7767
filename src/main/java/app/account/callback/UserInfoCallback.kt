package app.account.callback

import app.account.UserInfoView2
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.json.GsonProvider
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import com.google.gson.reflect.TypeToken

/**
 * Loads a user's profile by id and reports it to the optional UserInfoView2. When the id belongs
 * to the user already cached as current, it also stores the fresh profile as JSON under the key
 * "userInfo" in MmkvStore. requestedUserId is the id the request was made for, and it alone
 * decides that cache write. Replies that fail by code or lack data only show msg in a toast.
 */
class UserInfoCallback(private val callback: UserInfoView2?, private val requestedUserId: Int): RequestCallback2 {

    override fun connectFail(code: Int, errCode: String, errMessage: String) {
        super.connectFail(code, errCode, errMessage)
    }

    override fun connectFail(errCode: String, errMessage: String) {
        super.connectFail(errCode, errMessage)
    }

    override fun connectFailRealReason(code: String, zhCN: String?) {
        super.connectFailRealReason(code, zhCN)
    }

    override fun logOut(msg: String?) {
        super.logOut(msg)
    }

    override fun onFinished() {
    }

    override fun requestFail(code: Int, errMessage: String) {
        super.requestFail(code, errMessage)
    }

    override fun requestSuccess(code: Int, msg: String) {
        super.requestSuccess(code, msg)
    }

    override fun requestSuccess(result: String) {
        super.requestSuccess(result)


        val type = object : TypeToken<BaseEntity<UserInfoEntity>>() {}.type
        val baseEntity: BaseEntity<UserInfoEntity> = GsonProvider.getGson().fromJson(result, type)
        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code && baseEntity.data != null) {
            // 回调通知
            callback?.queryUserInfoById(baseEntity.data!!)
            // 缓存（仅当是当前用户时写入）
            val isCurrentUser = UserInfoCache.getCachedUserInfo()?.userId?.toInt() == requestedUserId
            if (isCurrentUser) {
                val jsonStr = GsonProvider.getGson().toJson(baseEntity.data)
                MmkvStore.putString("userInfo", jsonStr)
            }
        } else {
            ToastUtils.show(baseEntity.msg)
        }

    }

}
