/*
 * Displays a business-card notice as text, colouring every occurrence of the message's marked
 * keyword in a fixed blue. The raw text is also used as the conversation summary. Tapping the item
 * opens the card page through the router by its path.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltedor.arouter.core.RouterManager;
import com.melnovel.common.entity.EcardMessage;
import com.melnovel.common.utils.KeyWordUtils;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

/**
 * 名 片
 */
public class EcardProvider extends BaseMessageItemProvider<EcardMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Self-destructing messages are not claimed, even when they carry card content.
        return messageContent instanceof EcardMessage && !messageContent.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_sys_ecard, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder,
                                                ViewHolder parentHolder,
                                                EcardMessage content,
                                                UiMessage uiMessage,
                                                int position,
                                                List<UiMessage> list,
                                                IViewProviderListener<UiMessage> listener) {

        TextView tvContent = holder.getView(R.id.notice_content);

        // 定义高亮颜色（这里使用蓝色）
        int highlightColor = Color.parseColor("#30b5ff");

        // 调用方法进行高亮处理
        if (!TextUtils.isEmpty(content.getMsg()) && !TextUtils.isEmpty(content.getChangeColorText())){
            // Highlighting happens only when both the text and the keyword are non-empty. For
            // example, with msg "Your card was viewed" and keyword "card", each "card" is coloured
            // #30b5ff.
            SpannableString spannableString = new SpannableString(content.getMsg());
            Spannable highlightedText = KeyWordUtils.highlightAllOccurrences(spannableString, content.getChangeColorText(), highlightColor, true);
            tvContent.setText(highlightedText);
        }else {
            // Without a keyword the text is shown unchanged, and it may be null or empty here.
            tvContent.setText(content.getMsg());
        }

    }

    @Override
    public Spannable getSummarySpannable(Context context, EcardMessage message) {
        // Null and empty text both produce an empty summary rather than null.
        if (!TextUtils.isEmpty(message.getMsg())){
            return new SpannableString(message.getMsg());
        }else{
            return new SpannableString("");
        }
    }

    @Override
    protected boolean onItemClick(ViewHolder holder,
                                  EcardMessage content,
                                  UiMessage uiMessage,
                                  int i,
                                  List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {

        // Navigation runs first, then the method returns false as the other providers here do.
        RouterManager.getInstance().build("/module_mine/MyEcardActivity").navigation(holder.getContext());

        return false;
    }
}
