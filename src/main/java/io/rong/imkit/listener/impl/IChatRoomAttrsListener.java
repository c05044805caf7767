/*
 * Receives the result of a chat room attribute fetch, hands the attribute map to the dispatch
 * service, and trims the key list passed to the constructor. That caller's list is changed in
 * place: each key found in a successful result is removed, so only unmatched keys remain to be
 * logged by a later error.
 */
package io.rong.imkit.listener.impl;

import com.raltedor.toolkit.log.LogUtils;

import io.rong.imkit.dispatch.IChatRoomAttrsDispatchService;
import io.rong.imkit.event.enums.IMError;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.json.GsonProvider;

public class IChatRoomAttrsListener extends IRongCoreCallback.ResultCallback<Map<String, String>> {

    private final IChatRoomAttrsDispatchService dispatchService;

    private final List<String> chatRoomKeys;

    public IChatRoomAttrsListener(IChatRoomAttrsDispatchService dispatchService, List<String> chatRoomKeys) {
        this.dispatchService = dispatchService;
        this.chatRoomKeys = chatRoomKeys;
    }

    @Override
    public void onError(IRongCoreEnum.CoreErrorCode code) {
        if (chatRoomKeys == null) return;
        for(String chatRoomId : chatRoomKeys) {
            LogUtils.e(String.format("IChatRoomAttrsListener onError -> %s (%s)", IMError.getMsgByCode(code.code), chatRoomId) + "。注意：多个chatRoomKey监听时，需逐一排查属性！");
        }
    }

    @Override
    public void onSuccess(Map<String, String> map) {
        LogUtils.d("IChatRoomAttrsListener onSuccess -> " + GsonProvider.INSTANCE.getGson().toJson(map));
        // Dispatch happens before the null check, so attributes are delivered even when no key
        // list was given.
        dispatchService.onChatRoomAttrs(map);
        if (chatRoomKeys == null) return;
        // The iterator's own remove is used to delete keys during the loop; for example, keys [a,
        // b] with the result {a=1} leave [b].
        for(Iterator<String> iterator = chatRoomKeys.iterator(); iterator.hasNext();) {
            String chatRoomKey = iterator.next();
            if (map.containsKey(chatRoomKey)) {
                iterator.remove();
            }
        }
    }


}
