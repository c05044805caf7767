package app.account2

import com.melnovel.common.entity.UserInfoEntity

/**
 * Result of a sign-in or of a query of the signed-in user's info (AccountApi). Every method has a default,
 * so callers override only those they need.
 */
interface LoginCallback {
    fun onSuccess() {}

    fun onUserInfo(userInfoEntity: UserInfoEntity) {}

    fun onError(code: String, message: String) {}
}
