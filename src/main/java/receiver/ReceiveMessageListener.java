package receiver;

import app.room2.CustomMessageListener;

/**
 * A message receive listener for RongIMHelper whose callbacks all do nothing, so a subclass
 * overrides only the conversation kinds it handles.
 */
public class ReceiveMessageListener implements CustomMessageListener {
}
