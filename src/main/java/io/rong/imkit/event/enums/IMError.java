/*
 * Maps numeric IM result codes to Chinese descriptions. Each constant fixes one code and message
 * at construction, and getMsgByCode scans all constants in declaration order, returning the
 * message of the first whose code matches. A code with no constant yields the message of OK, the
 * same text as a real success.
 */
package io.rong.imkit.event.enums;

/**
 * IM 错误码及其说明
 *
 */
public enum IMError {

    ERROR_4(-4, "没有调用 connect() 方法"),
    ERROR_3(-3, "参数异常"),
    ERROR_2(-2, "IPC 进程意外终止"),
    ERROR_1(-1, "未知错误"),
    /**
     * OK, with code 0, also serves as the fallback result of getMsgByCode.
     */
    OK(0, "连接成功"),

    //消息发送异常
    ERROR_405(405, "已被对方加入黑名单，消息发送失败"),
    ERROR_407(407, "未在对方的白名单中，消息发送失败"),
    ERROR_20106(20106, "该用户处于单聊禁言状态，禁止发送单聊消息"),
    ERROR_20604(20604, "发送消息频率过高，1 秒钟最多只允许发送 5 条消息"),
    ERROR_20605(20605, "信令被封禁"),
    ERROR_20607(20607, "调用超过频率限制，请稍后再试"),


    ERROR_22201(22201, "原始消息不存在"),

    ERROR_22202(22202, "原始消息不支持扩展"),

    ERROR_22203(22203, "扩展内容格式错误"),

    ERROR_22204(22204, "无操作权限"),

    ERROR_22406(22406, "当前用户不在群组中"),

    ERROR_22408(22408, "当前用户在群组中已被禁言"),

    ERROR_23406(23406, "当前用户不在聊天室中"),

    ERROR_23408(23408, "当前用户在该聊天室中已被禁言"),

    ERROR_23409(23409, "当前用户已被踢出并禁止加入聊天室"),

    ERROR_23410(23410, "聊天室不存在"),

    ERROR_23411(23411, "聊天室成员超限"),

    ERROR_23412(23412, "聊天室接口参数不正确"),

    ERROR_23414(23414, "聊天室云存储业务未开通"),

    ERROR_23423(23423, "聊天室的属性个数超限"),

    ERROR_23424(23424, "没有权限修改聊天室中已存在的属性值"),

    ERROR_23425(23425, "聊天室中属性设置频率超限"),

    ERROR_23426(23426, "未开通聊天室属性自定义设置"),

    ERROR_23427(23427, "聊天室属性不存在"),

    ERROR_23431(23431, "多端操作聊天室同一属性时属性设置失败"),

    ERROR_24401(24401, "超级群功能没有开通"),

    ERROR_24402(24402, "超级群服务异常"),

    ERROR_24403(24403, "超级群参数错误"),

    ERROR_24404(24404, "超级群未知异常"),

    ERROR_24406(24406, "当前用户不在超级群中"),

    ERROR_24408(24408, "当前用户在超级群中已被禁言"),

    ERROR_24410(24410, "超级群不存在"),

    ERROR_24411(24411, "超级群成员超限制"),

    ERROR_24412(24412, "用户加入超级群数量超限"),

    ERROR_24413(24413, "创建超级群频道，频道数超限"),

    ERROR_24414(24414, "超级群频道 ID 不存在"),

    ERROR_24416(24416, "用户不在超级群私有频道成员列表中"),

    ERROR_25101(25101, "撤回参数不正确"),

    ERROR_25102(25102, "未开通历史消息云存储"),

    ERROR_25103(25103, "清除历史消息时，传递的时间戳大于当前系统时间"),

    ERROR_25105(25105, "清除历史消息时遇到内部异常"),

    ERROR_25107(25107, "撤回他人消息失败"),

    ERROR_26001(26001, "Push 参数不正确"),

    ERROR_26002(26002, "向服务端同步时出现问题"),


    // Connection

    ERROR_30001(30001, "连接已被释放"),
    ERROR_30002(30002, "连接不可用"),
    ERROR_30003(30003, "客户端发送消息请求，融云服务端响应超时"),
    ERROR_30004(30004, "导航 HTTP 发送失败"),
    ERROR_30005(30005, "请求连接导航地址失败"),
    ERROR_30006(30006, "请求连接导航地址后，接收数据失败"),
    ERROR_30007(30007, "导航 HTTP 请求失败"),
    ERROR_30008(30008, "导航 HTTP 返回数据格式错误"),
    ERROR_30009(30009, "导航数据解析后，其中不存在有效 IP 地址"),
    ERROR_30010(30010, "创建 Socket 连接失败"),
    ERROR_30011(30011, "Socket 断开"),
    ERROR_30012(30012, "PING 失败"),
    ERROR_30013(30013, "PING 超时"),
    ERROR_30014(30014, "信令发送失败"),
    ERROR_30015(30015, "连接过于频繁"),
    ERROR_30016(30016, "消息大小超限，消息体最大 128 KB"),
    ERROR_31000(31000, "连接ACK超时"),
    ERROR_31002(31002, "初始化时填写的 AppKey 不正确"),
    ERROR_31004(31004, "Token 无效"),
    ERROR_31005(31005, "App 校验未通过"),
    ERROR_31006(31006, "连接重定向"),
    ERROR_31007(31007, "ApplicationId 与后台注册信息不一致"),
    ERROR_31008(31008, "AppKey 被封禁或已删除"),
    ERROR_31009(31009, "连接失败，一般因为用户已被封禁"),
    ERROR_31010(31010, "当前用户在其他移动设备上登录，此设备被踢下线"),
    ERROR_31011(31011, "用户在线时被封禁导致连接断开"),
    ERROR_31020(31020, "Token过期"),
    ERROR_31023(31023, "重连过程中当前用户在其它移动设备上登录"),
    ERROR_31028(31028, "配置了 SDK 通过代理连接融云，但代理地址不可用"),

    /**
     * 32061 is declared before 32054; lookup compares code values only, so declaration order does
     * not change which message a code gets.
     */
    ERROR_32061(32061, "连接被拒绝. SDK 会自动重连"),
    ERROR_32054(32054, "TCP 连接被重置"),


    ERROR_33000(33000, "将消息存储到本地数据时失败"),
    ERROR_33001(33001, "未调用 SDK 的初始化（init）方法"),
    ERROR_33002(33002, "数据库错误"),
    ERROR_33003(33003, "调用接口时传入的参数不正确"),
    ERROR_33007(33007, "未开通历史消息云存储服务"),


    ERROR_34001(34001, "连接已存在，或正在重连中"),
    ERROR_34002(34002, "小视频时间长度超出限制"),
    ERROR_34003(34003, "GIF 消息文件大小超出限制"),
    ERROR_34004(34004, "聊天室状态未同步完成"),
    ERROR_34005(34005, "连接环境不正确"),
    ERROR_34006(34006, "连接超时"),
    ERROR_34007(34007, "查询的公共服务信息不存在"),
    ERROR_34008(34008, "消息不能被扩展"),
    ERROR_34009(34009, "消息扩展失败"),
    ERROR_34010(34010, "消息扩展大小超出限制"),
    ERROR_34021(34021, "消息未注册"),
    ERROR_34022(34022, "该接口不支持超级群会话"),
    ERROR_34023(34023, "超级群功能未开通"),
    ERROR_34024(34024, "超级群频道不存在"),
    ERROR_34209(34209, "传入的 ConversationType 非法"),
    ERROR_34210(34210, "传入的 targetId 非法"),
    ERROR_34211(34211, "传入的 channelId 非法"),
    ERROR_34212(34212, "传入的 tagId 非法"),
    ERROR_34213(34213, "传入的 tagName 非法"),
    ERROR_34214(34214, "传入的 userId 非法"),
    ERROR_34215(34215, "传入的 userIdList 非法"),

    ERROR_34238(34238, "非法的代理配置"),
    ERROR_34239(34239, "传入的代理测试服务非法"),
    ERROR_34240(34240, "代理地址或 testHost 地址无法连通"),
    ERROR_34241(34241, "超级群撤回了不支持的消息类型"),

    // RTC错误码
    // RTC 房间操作时传入参数错误
    ERROR_40006(40006, "RTC 房间操作时传入参数错误");


    IMError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Both fields are final and set only in the constructor, so a constant's code and message
     * never change.
     */
    private final int code;

    private final String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Example: getMsgByCode(31004) walks the constants until ERROR_31004 and returns "Token 无效";
     * getMsgByCode(12345) finds no match and returns "连接成功". Callers cannot tell an unknown code
     * from success by the returned text alone.
     */
    public static String getMsgByCode(int code) {
        // values() returns a fresh copy of the constants array on every call, so each lookup
        // allocates an array and takes time linear in the number of constants.
        IMError[] errors = values();
        for (IMError error : errors) {
            if (error.getCode() == code) {
                return error.getMsg();
            }
        }
        // Reached only when no constant matches; code 0 itself returns earlier, when the loop
        // reaches OK.
        return OK.getMsg();
    }
}
