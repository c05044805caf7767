package app.constants

/**
 * 处理接口返回code码
 */
enum class HttpCode(@get:JvmName("codeValue") val code: Int) {
    /**
     * code is the value the server returns, and only 200 means success. Codes above 600 belong to
     * this app, not to HTTP.
     */
    HTTP_CODE_SUCCESS(200),//请求成功
    HTTP_CODE_TEENAGER(207),//青少年模式账号
    HTTP_CODE_REGISTER_BIND_PHONE(208),//注册绑定手机号
    HTTP_CODE_REGISTER_CONFIRM_INFO(209),//注册确认注册信息
    HTTP_CODE_TOKEN_EXPIRE(401),//凭证过期
    HTTP_CODE_LOW_VERSION(411),//客户端版本过低
    HTTP_CODE_SIMULATOR(413),//检测虚拟机
    HTTP_CODE_PASSWORD(800),//用户未设置密码
    HTTP_CODE_PASSWORD_ERROR(801),//密码错误
    HTTP_CODE_UNBIND_ALIPAY(908),//用户未绑定支付宝
    HTTP_CODE_NO_VERIFY(909),//用户无验证码
    HTTP_CODE_SIGN_VERIFY_ERROR(1033),//签名未认证结果不通过未认证
    HTTP_CODE_NO_ENOUGH_MONEY(300001),//私聊不是朋友花费金币异常钻石不足
    HTTP_CODE_KICK_OUT_ROOM(300004),//踢出房间
    HTTP_CODE_ROOM_CLOSE(300005),//房间关闭
    HTTP_CODE_ROOM_DATA_ERROR(300006),//房间没有数据
    HTTP_CODE_REGISTER_NICKNAME_ERROR(300009),//注册昵称审核不通过
    HTTP_CODE_PUSH_ERROR(500001),//推流失败
    /**
     * This is declared out of numeric order, so a constant's position says nothing about its code.
     */
    HTTP_CODE_ACCOUNT_BANNED(509),//账号已注销

    HTTP_CODE_HALLOWEEN_ERROR(429),//万圣节活动 点击频繁
    HTTP_CODE_DRIFT_BOTTLE_THROW_LIMIT(300010),//漂流瓶抛出达到上限
    HTTP_CODE_DRIFT_BOTTLE_SALVAGE_LIMIT(300011),//漂流瓶打捞达到上限
    ;

    fun getCode(): Int = code
}
