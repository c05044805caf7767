package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for the kit's message row provider: a provider says which contents it shows, builds and binds
 * their content view, handles a tap and gives the one-line summary for the conversation list. The row
 * around the content (portrait, sender name, bubble) is built here, in code.
 */
public abstract class BaseMessageItemProvider<T extends MessageContent> {
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();
    private final int contentId = View.generateViewId();
    private final int portraitId = View.generateViewId();
    private final int nameId = View.generateViewId();

    protected abstract boolean isMessageViewType(MessageContent messageContent);

    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage,
                                                         int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list,
                                  IViewProviderListener<UiMessage> listener) {
        return false;
    }

    public abstract Spannable getSummarySpannable(Context context, T t);

    public boolean isItemViewType(UiMessage item) {
        return isMessageViewType(item.getMessage().getContent());
    }

    /** The row: the sender's portrait and name beside (or, when centred, only) the provider's content view. */
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every row puts the portrait on the left, whatever the message's direction. The kit
        // instead moves sent messages, their portraits and their bubbles to the right. The
        // showReadState flag is never read here, so no read state is shown.
        if (mConfig.showPortrait && !mConfig.centerInHorizontal) {
            ImageView portrait = new ImageView(context);
            portrait.setId(portraitId);
            row.addView(portrait, new LinearLayout.LayoutParams(pad * 5, pad * 5));
        }
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(pad, 0, pad, 0);
        if (!mConfig.centerInHorizontal) {
            TextView name = new TextView(context);
            name.setId(nameId);
            column.addView(name);
        } else {
            row.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        FrameLayout content = new FrameLayout(context);
        content.setId(contentId);
        if (mConfig.showContentBubble) {
            GradientDrawable bubble = new GradientDrawable();
            bubble.setColor(0xFFF2F3F5);
            bubble.setCornerRadius(pad);
            content.setBackground(bubble);
            content.setPadding(pad, pad, pad, pad);
        }
        column.addView(content);
        row.addView(column, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder contentHolder = onCreateMessageContentViewHolder(content, viewType);
        content.addView(contentHolder.itemView);
        content.setTag(contentHolder);
        return new ViewHolder(context, row);
    }

    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list,
                               IViewProviderListener<UiMessage> listener) {
        Message message = uiMessage.getMessage();
        UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
        TextView name = holder.getView(nameId);
        if (name != null) name.setText(sender == null || TextUtils.isEmpty(sender.getName()) ? message.getSenderUserId() : sender.getName());
        ImageView portrait = holder.getView(portraitId);
        if (portrait != null) {
            Glide.with(holder.getContext()).load(sender == null ? null : sender.getPortraitUri()).into(portrait);
            portrait.setOnClickListener(v -> {
                ConversationClickListener clickListener = IMCenter.getConversationClickListener();
                if (clickListener != null) {
                    clickListener.onUserPortraitClick(v.getContext(), message.getConversationType(), sender, message.getTargetId());
                }
            });
        }
        FrameLayout content = holder.getView(contentId);
        ViewHolder contentHolder = (ViewHolder) content.getTag();
        T t = (T) message.getContent();
        bindMessageContentViewHolder(contentHolder, holder, t, uiMessage, position, list, listener);
        // Only a tap is handled here. No long-click listener is set, unlike the kit, which opens a
        // message menu on a long press.
        contentHolder.itemView.setOnClickListener(v -> {
            ConversationClickListener clickListener = IMCenter.getConversationClickListener();
            if (clickListener != null && clickListener.onMessageClick(v.getContext(), v, message)) return;
            onItemClick(contentHolder, t, uiMessage, position, list, listener);
        });
    }
}
