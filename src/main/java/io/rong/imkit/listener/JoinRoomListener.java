package io.rong.imkit.listener;

import io.rong.imlib.IRongCoreEnum;

/**
 * Outcome of joining a chat room: success or a core error.
 */
public interface JoinRoomListener {
    /**
     * 成功加入聊天室
     */
    void onSuccess();

    /**
     * 加入聊天室失败
     *
     * @param code code 错误码
     */
    void onError(IRongCoreEnum.CoreErrorCode code);
}
