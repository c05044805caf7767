package io.rong.imkit.conversation.messgelist.provider;

/** Stand-in for how a message row is shown: portrait, name in the list summary, read state, bubble, centred. */
public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean showSummaryWithName = true;
    public boolean showReadState = false;
    public boolean showContentBubble = true;
    public boolean centerInHorizontal = false;
}
