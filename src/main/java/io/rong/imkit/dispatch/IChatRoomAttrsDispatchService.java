/*
 * Delivers chat room attribute maps to registered listeners, filtered by tag. Each listener is
 * stored with a tag string, and onChatRoomAttrs calls only those whose tag equals the current tag
 * or the literal "default". The current tag starts as "default" and changes only through
 * currentTag. A listener keeps the tag of its first registration until it is removed.
 */
package io.rong.imkit.dispatch;

import io.rong.imkit.listener.ChatRoomAttrsListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class IChatRoomAttrsDispatchService {

    private final Map<ChatRoomAttrsListener, String> attrsListeners = new ConcurrentHashMap<>();

    private volatile String tag = "default";

    public void currentTag(String tag) {
        // Null is ignored, so tag is never null, which the tag.equals call in onChatRoomAttrs
        // relies on.
        if (tag != null) {
            this.tag = tag;
        }
    }

    public void onChatRoomAttrs(Map<String, String> attrs) {
        for (Map.Entry<ChatRoomAttrsListener, String> isSave : attrsListeners.entrySet()) {
            // Example: with current tag "room", listeners saved under "room" or "default" get the
            // map and one saved under "lobby" does not; call order follows the map, not
            // registration.
            if (tag.equals(isSave.getValue()) || "default".equals(isSave.getValue())) {
                isSave.getKey().chatRoomAttrs(attrs);
            }
        }
    }

    public void registerChatRoomAttrsListener(ChatRoomAttrsListener attrsListener) {
        registerChatRoomAttrsListener(attrsListener, "default");
    }

    public void unRegisterAllChatRoomAttrsListener() {
        attrsListeners.clear();
    }

    public void unRegisterChatRoomAttrsListener(ChatRoomAttrsListener attrsListener) {
        if (attrsListener != null) {
            attrsListeners.remove(attrsListener);
        }
    }

    public void registerChatRoomAttrsListener(ChatRoomAttrsListener attrsListener, String isSave) {
        if (attrsListener != null) {
            if (!attrsListeners.containsKey(attrsListener)) {
                // isSave must not be null, because ConcurrentHashMap rejects null values with a
                // NullPointerException.
                attrsListeners.put(attrsListener, isSave);
            }
        }
    }
}
