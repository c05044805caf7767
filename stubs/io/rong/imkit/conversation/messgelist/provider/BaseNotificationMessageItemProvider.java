package io.rong.imkit.conversation.messgelist.provider;

import io.rong.imlib.model.MessageContent;

/** Stand-in for the kit's provider of notice rows: centred, with no portrait or name. */
public abstract class BaseNotificationMessageItemProvider<T extends MessageContent> extends BaseMessageItemProvider<T> {
    public BaseNotificationMessageItemProvider() {
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
    }
}
