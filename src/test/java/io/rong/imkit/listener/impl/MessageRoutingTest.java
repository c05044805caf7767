/*
 * Checks that the receive-listener adapter hands each incoming message to the one callback that
 * matches its kind. The test registers a recording listener with a dispatch service and wraps that
 * service in the adapter added to the IM client. It then sends four messages, each from another
 * member, and compares the recorded labels in arrival order.
 */
package io.rong.imkit.listener.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melnovel.common.entity.SysWallet;
import com.raltedor.toolkit.ToolkitManager;

import io.rong.imkit.dispatch.IMessageReceiverDispatchService;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import receiver.ReceiveMessageListener;

/** Received messages reach the registered listeners by kind: the app's custom types, the public room, then conversation type. */
@RunWith(RobolectricTestRunner.class)
public class MessageRoutingTest {

    /**
     * One label per callback run: the handler's kind followed by the received message's target id.
     */
    private final List<String> heard = new ArrayList<>();

    /**
     * Each callback records its own kind, so a message routed to the wrong handler shows up as a
     * wrong label in the final comparison.
     */
    private final ReceiveMessageListener listener = new ReceiveMessageListener() {
        @Override
        public void onReceivedCustomMessage(Message message, String objectName, MessageContent content) {
            heard.add("custom " + message.getTargetId());
        }

        @Override
        public void onReceivedPublicMessage(Message message, String objectName, MessageContent content) {
            heard.add("public " + message.getTargetId());
        }

        @Override
        public void onReceivedPrivateMessage(Message message, String objectName, MessageContent content) {
            heard.add("private " + message.getTargetId());
        }

        @Override
        public void onReceivedChatRoomMessage(Message message, String objectName, MessageContent content) {
            heard.add("chatroom " + message.getTargetId());
        }

        @Override
        public void onReceivedGroupMessage(Message message, String objectName, MessageContent content) {
            heard.add("group " + message.getTargetId());
        }
    };

    /** The toolkit the log calls use, readied at start by the application base. */
    @Before
    public void readyToolkit() {
        ToolkitManager.init(RuntimeEnvironment.getApplication());
    }

    /** The member `from` sends the message; the listening user 1001 is connected again when it arrives. */
    private void send(String from, Conversation.ConversationType type, String targetId, MessageContent content) {
        RongIMClient.connect(from, null);
        RongIMClient.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null, null);
        RongIMClient.connect("1001", null);
        // The looper is idled once per send, so callbacks for one message run before the next
        // message is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachMessageReachesTheHandlerOfItsKind() {
        RongIMClient.connect("1001", null);
        IMessageReceiverDispatchService dispatch = new IMessageReceiverDispatchService();
        dispatch.registerMessageReceiveListener(listener);
        // The adapter is added while 1001 is connected, and the dispatch service it wraps already
        // holds the recording listener.
        RongIMClient.addOnReceiveMessageListener(new IMessageReceiverListener(dispatch));
        shadowOf(Looper.getMainLooper()).idle();

        // For system and private messages the received target id is the sender (2503, 2001), while
        // chatroom and group messages keep the room or group id, as the expected labels show. The
        // chatroom text to room 60000005 is expected at the public handler, not the chatroom one.
        send("2503", Conversation.ConversationType.SYSTEM, "1001", SysWallet.obtain("Recharge of 100 arrived"));
        send("2001", Conversation.ConversationType.CHATROOM, "60000005", TextMessage.obtain("hello all"));
        send("2001", Conversation.ConversationType.PRIVATE, "1001", TextMessage.obtain("hi"));
        send("2001", Conversation.ConversationType.GROUP, "g7", TextMessage.obtain("hi group"));

        // List equality also checks that nothing else was recorded and that the order matches the
        // sending order.
        assertEquals(Arrays.asList("custom 2503", "public 60000005", "private 2001", "group g7"), heard);
    }
}
