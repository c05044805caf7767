package io.rong.imkit.listener;

import java.util.Map;

/**
 * Receives a chat room's attributes as a string key-value map.
 */
public interface ChatRoomAttrsListener {
    /**
     * 获取 chatroom 属性回调
     *
     * @param attrs ChatRoom 属性回调
     */
    void chatRoomAttrs(Map<String, String> attrs);
}
