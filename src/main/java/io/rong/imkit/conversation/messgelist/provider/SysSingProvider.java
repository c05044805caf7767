/*
 * Displays SysSing messages as one line of text, coloring the changeColorText keyword in the
 * accent color when both it and msg are present. It inflates the same custom_sys_interation layout
 * used for interaction messages, so the notice_content id must exist there. Taps are ignored, and
 * the summary is the plain msg.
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

import com.melnovel.common.entity.SysSing;
import com.melnovel.common.utils.KeyWordUtils;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class SysSingProvider extends BaseMessageItemProvider<SysSing>{

    public SysSingProvider() {
        // Turns off showReadState and showSummaryWithName in the inherited config.
        MessageItemProviderConfig config = mConfig;
        config.showReadState = false;
        config.showSummaryWithName = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Self-destructing SysSing content is declined.
        if (messageContent instanceof SysSing
                && !messageContent.isDestruct()) {
            return true;
        }
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.custom_sys_interation, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            SysSing content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {

        // There is no click behavior: the tap does nothing and false is returned.
        return false;
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            SysSing content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        TextView noticeContentTv = (TextView) holder.getView(R.id.notice_content);
        parentHolder.getContext();
        String colorInt = "#30b5ff";
        int color = Color.parseColor(colorInt);
        // Falls back to the plain msg when either string is null or empty; a null msg leaves the
        // view empty.
        if (!TextUtils.isEmpty(content.getMsg()) && !TextUtils.isEmpty(content.getChangeColorText())) {
            SpannableString spannableString = new SpannableString(content.getMsg());
            //返回SpannableString，notification对象就是 SpannableString
            SpannableString notification = KeyWordUtils.highlightAllOccurrences(spannableString, content.getChangeColorText(), color, true);
            noticeContentTv.setText(notification);
        }else{
            noticeContentTv.setText(content.getMsg());
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, SysSing content) {
        // An empty SpannableString stands in for a missing msg, so callers never get null.
        if (!TextUtils.isEmpty(content.getMsg())) {
            return new SpannableString(content.getMsg());
        }

        return new SpannableString("");
    }
}
