/*
 * This input bar holds only a text field, a gift button and a send button, while the kit's input
 * bar also has voice, emoji and plugin boards, which this stub never builds.
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.XPopup;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.component.inputpanel.GiftPanel;
import io.rong.imkit.conversation.extension.component.plugin.IPluginRequestPermissionResultCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Stand-in for the kit's input bar: a text field, the gift button (input_panel_gift_btn) that opens the
 * app's GiftPanel for the conversation, and a send button that sends the text to the conversation
 * through IMCenter, and the permission requests plugins make through it.
 */
public class RongExtension extends LinearLayout {
    private final EditText input;
    private Fragment fragment;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private IPluginRequestPermissionResultCallback permissionCallback;

    public RongExtension(Context context) {
        this(context, null);
    }

    /** As a layout inflates it. */
    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setImeOptions(EditorInfo.IME_ACTION_SEND);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        ImageView gift = new ImageView(context);
        gift.setId(R.id.input_panel_gift_btn);
        gift.setImageResource(com.MelnoVel.app.R.drawable.placeholder);
        gift.setOnClickListener(v -> new XPopup.Builder(context).asCustom(new GiftPanel(fragment, this, conversationType, targetId)).show());
        addView(gift, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        Button send = new Button(context);
        send.setText("Send");
        send.setOnClickListener(v -> sendText());
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        this.fragment = fragment;
        this.conversationType = type;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || targetId == null) return;
        IMCenter.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
        input.setText("");
    }

    public void requestPermissionForPluginResult(String[] permissions, int requestCode, IPluginRequestPermissionResultCallback callback) {
        permissionCallback = callback;
        fragment.requestPermissions(permissions, requestCode);
    }

    /** Hands the permission answer to the plugin that asked; true when one did. */
    public boolean onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        IPluginRequestPermissionResultCallback callback = permissionCallback;
        permissionCallback = null;
        return callback != null && callback.onRequestPermissionResult(fragment, this, requestCode, permissions, grantResults);
    }
}
