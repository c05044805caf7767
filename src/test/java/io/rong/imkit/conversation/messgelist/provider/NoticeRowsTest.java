/*
 * Checks how three message providers render wallet notices, verify prompts and e-card notices
 * inside a conversation screen. Setup connects user 1001 and adds the three providers to the
 * conversation config. Each test sends its message, opens the conversation through the app's
 * routing helper and builds the screen from the intent that helper started. It then inspects the
 * row's text and its spans.
 */
package io.rong.imkit.conversation.messgelist.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnovel.common.entity.EcardMessage;
import com.melnovel.common.entity.SysWallet;
import com.melnovel.common.entity.VerifyCustomMessage;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notices, e-cards and verify messages shown in a conversation by their providers. */
@RunWith(RobolectricTestRunner.class)
public class NoticeRowsTest {

    @Before
    public void connectAndAddProviders() {
        RongIMClient.connect("1001", null);
        RongConfigCenter.conversationConfig().addMessageProvider(new SysWalletProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new VerifyMessageProvider());
        RongConfigCenter.conversationConfig().addMessageProvider(new EcardProvider());
    }

    /**
     * The message is sent first so it is already in the conversation's history when the screen
     * loads, and the idle lets the send finish. The screen's class comes from the intent the route
     * started, so the test opens whichever activity the routing picks.
     */
    private Activity openConversation(Conversation.ConversationType type, String targetId, MessageContent content) {
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RouteUtils.routeToConversationActivity(caller, type, targetId);
        Intent started = shadowOf(caller).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(activityClass(started), started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aWalletNoticeShowsItsText() {
        // A system conversation with 2503; the notice view must show the content text exactly as
        // sent.
        Activity screen = openConversation(Conversation.ConversationType.SYSTEM, "2503", SysWallet.obtain("Recharge of 100 arrived"));

        TextView notice = screen.findViewById(R.id.notice_content);
        assertNotNull(notice);
        assertEquals("Recharge of 100 arrived", notice.getText().toString());
    }

    @Test
    public void aVerifyMessageUnderlinesTheRealNameWord() {
        Activity screen = openConversation(Conversation.ConversationType.PRIVATE, "2001", VerifyCustomMessage.obtain("请完成实名制认证"));

        TextView text = screen.findViewById(R.id.rc_msg);
        // The shown text has a space inserted on each side of the underlined word, so it is two
        // characters longer than the sent text.
        assertEquals("请完成 实名制 认证", text.getText().toString());
        Spanned spanned = (Spanned) text.getText();
        UnderlineSpan[] underlines = spanned.getSpans(0, spanned.length(), UnderlineSpan.class);
        // Exactly one underline, covering the word itself without the padding spaces.
        assertEquals(1, underlines.length);
        assertEquals("实名制", spanned.subSequence(spanned.getSpanStart(underlines[0]), spanned.getSpanEnd(underlines[0])).toString());
    }

    @Test
    public void anEcardNoticeColoursEveryOccurrenceOfItsKeywordWhateverItsCase() {
        // The keyword is given in lower case while the text holds it as Lily and as LILY; both are
        // expected to be coloured, so the match ignores case. The remaining arguments fill other
        // e-card fields that are not checked.
        Activity screen = openConversation(Conversation.ConversationType.SYSTEM, "2506",
                EcardMessage.obtain("Lily sent you a card: open LILY's card", "lily", "1", "", "", "", "", 7, "Lily", ""));

        Spanned text = (Spanned) ((TextView) screen.findViewById(R.id.notice_content)).getText();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // The colour is an opaque ARGB int, and only the first span's colour is asserted.
        assertEquals(0xFF30B5FF, spans[0].getForegroundColor());
        assertEquals("Lily", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("LILY", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
    }
}
