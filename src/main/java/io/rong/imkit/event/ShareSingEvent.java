/*
 * Mutable holder for one UiMessage; the setter can replace it after construction, and null is
 * stored as given.
 */
package io.rong.imkit.event;

import io.rong.imkit.model.UiMessage;

public class ShareSingEvent {

    private UiMessage uiMessage;

    public ShareSingEvent(UiMessage uiMessage) {
        this.uiMessage = uiMessage;
    }

    public UiMessage getUiMessage() {
        return uiMessage;
    }

    public void setUiMessage(UiMessage uiMessage) {
        this.uiMessage = uiMessage;
    }
}
