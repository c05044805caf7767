/*
 * Holds one user's sync state, with mutable online, follow and selection flags; toString prints
 * every constructor property except decorationPag.
 */
package com.melnovel.common.entity.moment

/**
 * A plain class, not a data class, so equality is by identity; every parameter without a default,
 * nullable ones included, must be passed.
 */
class UserSyncModel(
    var id: Int = 0,
    var avatarDecoration: String?, // 头像装饰
    val beautifulNumber: String?, // 靓号
    val goodsType: Int?, // 商品类型
    var onlineFlag: Int = 0, // 是否在线
    var followFlag: Int = 0, // 是否关注
    var photo: String, // 头像
    val remoteId: String,
    val userId: String, // 用户ID
    var userName: String,// 用户名
    val userNumber: String,// 用户号
    var isSelect: Boolean = false,
    var decorationPag: String?,
) {
    /**
     * Non-null strings print in single quotes; nullable ones print bare, so null shows as null.
     */
    override fun toString(): String {
        return "UserSyncModel(id=$id, avatarDecoration=$avatarDecoration, beautifulNumber=$beautifulNumber, goodsType=$goodsType, onlineFlag=$onlineFlag, followFlag=$followFlag, photo='$photo', remoteId='$remoteId', userId='$userId', userName='$userName', userNumber='$userNumber', isSelect=$isSelect)"
    }

}
