package io.rong.imkit.listener;

import io.rong.imlib.IRongCoreEnum;

/**
 * Outcome of leaving a chat room: success or a core error.
 */
public interface ExitRoomListener {
    /**
     * 成功退出了聊天室
     */
    void onSuccess();

    /**
     * 退出聊天室失败
     *
     * @param code code 错误码
     */
    void onError(IRongCoreEnum.CoreErrorCode code);
}
