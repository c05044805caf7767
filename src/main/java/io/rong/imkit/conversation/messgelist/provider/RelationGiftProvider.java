/*
 * Renders a relation-gift chat message as a card without the usual bubble. The body text is built
 * from one of two templates, chosen by the message tag, with the receiver name (and, in one
 * template, a fixed phrase) coloured. A status label, a gift name, a price with an icon picked by
 * currency type, and the gift image are filled from the message. A tap posts a ShowGiftListEvent,
 * but only when the message was sent by someone other than the cached current user.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageUtils;

import com.raltedor.toolkit.log.LogUtils;
import com.melnovel.common.entity.RelationGiftMessage;
import com.melnovel.common.utils.UserInfoCache;

import io.rong.imkit.R;
import io.rong.imkit.event.ShowGiftListEvent;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import androidx.appcompat.content.res.AppCompatResources;

public class RelationGiftProvider extends BaseMessageItemProvider<RelationGiftMessage> {

    /**
     * Colours the whole string with one foreground span. SPAN_INCLUSIVE_EXCLUSIVE lets text
     * inserted at the start take the colour, but not text inserted at the end. An empty string
     * gets a zero-length span.
     */
    private SpannableString getTextSpannableString(String text) {
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#F11F6B"));
        spannableString.setSpan(redSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Writes into the view found under R.id.tvContent. It clears that view and then appends plain
     * and coloured pieces in order, so the colours land only on the receiver name and the fixed
     * phrase.
     */
    private void setContentType(ViewHolder holder, TextView tvContent, RelationGiftMessage data) {
        try {
            // The tag must equal "tzzh" exactly to pick the first template. An empty or null tag
            // falls to the second template. The receiver name fills the single %s slot.
            String contentStr = String.format(!TextUtils.isEmpty(data.getTag()) && data.getTag().equals("tzzh") ? "\u4eb2\u7231\u7684 [%s]\uff0c\u9080\u8bf7\u4f60\u4e0e\u6211\u7ed1\u5b9a \u5929\u4f5c\u4e4b\u5408 \u5173\u7cfb\uff1b\u5c0f\u5c0f\u793c\u7269\uff0c\u6ee1\u6ee1\u5fc3\u610f\u3002" : "\u4eb2\u7231\u7684 [%s]\uff0c\u5c0f\u5c0f\u793c\u7269\uff0c\u6ee1\u6ee1\u5fc3\u610f\u3002\u613f\u5b83\u966a\u4f34\u4f60\uff0c\u6e29\u6696\u6bcf\u4e00\u523b\u3002", data.getReceiverName());
            TextView tvContentTxt = holder.getView(R.id.tvContent);

            tvContentTxt.setText("");
            // Uses the first occurrence of the name in the formatted text. If the name is null,
            // indexOf throws, the catch below logs it, and the view is left empty.
            int receiverNameIndex = contentStr.indexOf(data.getReceiverName());
            // The escape sequence searched for appears only in the tagged template, so with the
            // other template this is -1 and the three-piece branch runs.
            int ttzhIndex = contentStr.indexOf("\u5929\u4f5c\u4e4b\u5408");
            if (ttzhIndex == -1) {
                tvContentTxt.append(contentStr.substring(0, receiverNameIndex));
                tvContentTxt.append(getTextSpannableString(data.getReceiverName()));
                tvContentTxt.append(contentStr.substring(receiverNameIndex + data.getReceiverName().length()));
            } else {
                // Five pieces: the prefix, the coloured name, the text between the name and the
                // phrase, the coloured phrase, and the rest. The middle substring needs the name
                // to end before the phrase starts; otherwise substring throws and the view keeps
                // only the pieces appended so far.
                tvContentTxt.append(contentStr.substring(0, receiverNameIndex));
                tvContentTxt.append(getTextSpannableString(data.getReceiverName()));
                tvContentTxt.append(contentStr.substring(receiverNameIndex + data.getReceiverName().length(), ttzhIndex));
                tvContentTxt.append(getTextSpannableString("\u5929\u4f5c\u4e4b\u5408"));
                // The phrase is four chars long, so the remainder starts four past its index. For
                // example, a phrase at index 20 means the tail starts at index 24.
                tvContentTxt.append(contentStr.substring(ttzhIndex + 4));
            }
        } catch (Exception e) {
            // Only the message is logged, and the exception does not propagate. A partial text can
            // therefore stay on screen.
            LogUtils.e(e.getMessage());
        }
    }


    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Content for which isDestruct() is true is not claimed by this provider, even when it is
        // a RelationGiftMessage.
        if (messageContent instanceof RelationGiftMessage && !messageContent.isDestruct()) {
            return true;
        }
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Sets the shared mConfig when a holder is created, so these cards are laid out without
        // the content bubble.
        mConfig.showContentBubble = false;
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_relation_gift, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RelationGiftMessage data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The local named tvContent is actually the status view (tvStatus). It gets its colour
        // here, and its text is set below after the body is filled.
        TextView tvContent = holder.getView(R.id.tvStatus);
        tvContent.setTextColor(Color.parseColor("#00C8D4"));
        setContentType(holder, tvContent, data);
        // Compares the sender id with the cached user's id. The sender sees an empty status, and
        // any other user sees the label text.
        if (data.getSendUserId() == UserInfoCache.Companion.getCachedUserInfo().getUserId()) {
            tvContent.setText("");
        } else {
            tvContent.setText("\u56de\u8d60 >>");
        }
        TextView tvGiftName = holder.getView(R.id.tvGiftName);
        tvGiftName.setText(data.getGiftName());
        TextView tvGiftPrice = holder.getView(R.id.tvGiftPrice);
        tvGiftPrice.setText(String.valueOf(data.getGiftPrice()));
        // Only the currency types 1, 2 and 3 set an icon. Any other value sets no drawable, so the
        // view keeps whatever compound drawable it already had.
        if (data.getCurrencyType() == 2) {
            tvGiftPrice.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(holder.getContext(), R.mipmap.icon_mine_popularity), null, null, null);
        } else if (data.getCurrencyType() == 1) {
            tvGiftPrice.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(holder.getContext(), R.mipmap.icon_mine_gold), null, null, null);
        } else if (data.getCurrencyType() == 3) {
            tvGiftPrice.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(holder.getContext(), R.mipmap.icon_mine_honor), null, null, null);
        }
        ImageView ivGiftIcon = holder.getView(R.id.ivGiftIcon);
        ImageUtils.Loader loader = ImageUtils.Loader;
        // Loads the gift image by the message's icon URL into the gift image view.
        loader.load(holder.getContext(), data.getGiftIcon(), ivGiftIcon);
    }

    @Override
    public Spannable getSummarySpannable(Context context, RelationGiftMessage relationGiftMessage) {
        // The summary is the same string resource for every gift message, and it ignores the
        // content.
        return new SpannableString(context.getString(R.string.message_relation_gift_title));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RelationGiftMessage relationGiftMessage, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        //如果是自己发的，则不跳
        if (relationGiftMessage.getSendUserId() == UserInfoCache.Companion.getCachedUserInfo().getUserId()) {
            return false;
        }
        // Posted on the default bus. Whatever reacts to it is up to its subscribers.
        EventBus.getDefault().post(new ShowGiftListEvent());
        // False is returned on both paths, so the return value never depends on whether the event
        // was posted.
        return false;
    }


}
