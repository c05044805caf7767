/*
 * Callback contract delivering a chat room's history messages, or a core error code on failure.
 */
package io.rong.imkit.listener;

import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.Message;

import java.util.List;

public interface ChatRoomHistoryMessagesListener {

    void chatRoomHistory(List<Message> messages);

    void onError(IRongCoreEnum.CoreErrorCode code);
}
