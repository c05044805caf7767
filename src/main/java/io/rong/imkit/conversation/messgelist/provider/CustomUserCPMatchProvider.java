/*
 * Renders the CP match message as a centred line of text in the message list, with no avatar,
 * bubble or sender name. It also supplies a fixed summary string for conversation previews. The
 * list asks isMessageViewType whether this provider claims a message, then creates and binds the
 * view through it.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovel.common.entity.CustomUserCPMatch;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class CustomUserCPMatchProvider extends BaseMessageItemProvider<CustomUserCPMatch> {
    /**
     * Fallback text shown when the message carries no content of its own.
     */
    private static final String DEFAULT_CONTENT = "月老为我们牵线成功啦！";

    /**
     * These layout flags on the inherited config make the item a centred, system-style notice
     * rather than a chat bubble.
     */
    public CustomUserCPMatchProvider() {
        mConfig.showSummaryWithName = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        // Messages flagged as self-destructing are not claimed here, even when their content type
        // matches.
        return content instanceof CustomUserCPMatch && !content.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent,
                                                          int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(
                                R.layout.custom_user_cp_match,
                                parent,
                                false);

        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            CustomUserCPMatch content,
            UiMessage data,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> iViewProviderListener) {

        TextView contentView = holder.getView(R.id.tv_content);
        // Null and empty content both fall back to DEFAULT_CONTENT, so the line is never blank.
        if (!TextUtils.isEmpty(content.getContent())){
            contentView.setText(content.getContent());
        }else {
            contentView.setText(DEFAULT_CONTENT);
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomUserCPMatch message) {
        // The summary ignores the message's own content and always uses the same string resource.
        return new SpannableString(context.getString(R.string.rc_message_content_cp_match));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder,
                                  CustomUserCPMatch content,
                                  UiMessage data,
                                  int position,
                                  List<UiMessage> list,
                                  IViewProviderListener<UiMessage> iViewProviderListener) {
        // The item defines no click action of its own and simply returns false.
        return false;
    }
}
