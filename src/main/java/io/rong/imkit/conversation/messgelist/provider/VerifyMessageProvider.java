/*
 * Renders chat items whose content is a VerifyCustomMessage as a notification-style row, drawn
 * from the rc_item_verify_message layout. On bind, the message text goes into the rc_msg TextView
 * through changeTextColor. changeTextColor finds the first occurrence of the three-character
 * marker "实名制" and rebuilds the text as grey, green-underlined and grey pieces, each made by
 * getGiftColorSpannableString. The conversation-list summary uses the same text with no styling.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovel.common.entity.VerifyCustomMessage;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class VerifyMessageProvider extends BaseNotificationMessageItemProvider<VerifyCustomMessage> {

    /**
     * Builds the shown text by appending pieces one after another rather than setting it once, so
     * each piece can carry its own colour and underline spans.
     */
    private void changeTextColor(TextView textView, String str){
        // The text is cleared first so nothing from an earlier bind of this holder remains. If the
        // marker is absent, the whole text is shown grey and the method returns here.
        textView.setText("");
        int x = str.indexOf("实名制");
        if (x==-1){
            textView.append(getGiftColorSpannableString(str, "#666666", false));
            return;
        }
        // Example: for "ab实名制cd", x is 2, so content1 is "ab", content2 is the marker at indices 2
        // to 5, and content3 is "cd". The view then reads "ab", a space, the marker, a space,
        // "cd". Only the first occurrence is highlighted; any later one stays grey inside
        // content3.
        String content1 = str.substring(0,x);
        String content2 = str.substring(x,x+3);
        String content3 = str.substring(x+3);
        textView.append(getGiftColorSpannableString(content1, "#666666", false));
        textView.append(" ");
        textView.append(getGiftColorSpannableString(content2, "#00B27C", true));
        textView.append(" ");
        textView.append(getGiftColorSpannableString(content3, "#666666", false));
    }

    /**
     * Puts one colour span over the whole of content and, when partStyle is true, an underline
     * over the same range. color must be a string Color.parseColor accepts, such as "#666666". An
     * empty content, as when the marker starts the text, gives an empty string whose spans cover
     * nothing.
     */
    private SpannableString getGiftColorSpannableString(String content, String color, boolean partStyle){
        SpannableString textSpannable = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(color));//设置颜色
        textSpannable.setSpan(foregroundColorSpan, 0, textSpannable.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        if (partStyle){
            UnderlineSpan underlineSpan = new UnderlineSpan(); //设置只有文字才能显示下划线
            textSpannable.setSpan(underlineSpan, 0, textSpannable.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return textSpannable;
    }


    /**
     * Claims only VerifyCustomMessage contents for this provider; this is the same test
     * isItemViewType applies to the wrapped message.
     */
    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof VerifyCustomMessage;
    }

    /**
     * The view is inflated without being attached, so the list can attach it itself; the holder
     * keeps the parent's context.
     */
    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rc_item_verify_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Non-empty text goes through changeTextColor to get the styled marker. A null or empty
     * message is passed to setText as it is, skipping the span work.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, VerifyCustomMessage content, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        if (!TextUtils.isEmpty(content.getMessage())) {
            changeTextColor(holder.getView(R.id.rc_msg),content.getMessage());
        }else {
            holder.setText(R.id.rc_msg , content.getMessage());
        }
    }

    /**
     * The summary is the raw message with no colour or underline. Null data or an empty message
     * gives null.
     */
    @Override
    public Spannable getSummarySpannable(Context context, VerifyCustomMessage data) {
        if (data != null && !TextUtils.isEmpty(data.getMessage())) {
            return new SpannableString(data.getMessage());
        }
        return null;
    }

    /**
     * Reaches the content through the UiMessage's wrapped Message, so both data and its message
     * must be non-null here.
     */
    @Override
    public boolean isItemViewType(UiMessage data) {
        MessageContent content = data.getMessage().getContent();
        return content instanceof VerifyCustomMessage;
    }
}
