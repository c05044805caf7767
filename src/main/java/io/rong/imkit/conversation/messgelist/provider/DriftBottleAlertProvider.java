/*
 * Shows a centred notice for a drift-bottle pickup. It picks one of two fixed phrases by comparing
 * the message's sender id with the cached current user's id. Like the other notice providers, it
 * hides avatar, bubble and name, and offers one fixed summary text.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnovel.common.entity.DriftBottleAlert;
import com.melnovel.common.utils.UserInfoCache;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class DriftBottleAlertProvider extends BaseMessageItemProvider<DriftBottleAlert> {

    /**
     * Uses the same centred layout flags as the other system-notice providers: no bubble, no
     * portrait, no name in the summary.
     */
    public DriftBottleAlertProvider() {
        mConfig.showSummaryWithName = false;
        mConfig.showPortrait = false;
        mConfig.centerInHorizontal = true;
        mConfig.showContentBubble = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent content) {
        return content instanceof DriftBottleAlert && !content.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.custom_drift_bottle_alert, parent, false);

        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
        ViewHolder holder,
        ViewHolder parentHolder,
        DriftBottleAlert content,
        UiMessage data,
        int position,
        List<UiMessage> list,
        IViewProviderListener<UiMessage> iViewProviderListener) {
        String senderId = content.getSenderId();
        TextView contentView = holder.getView(R.id.tv_content);
        // The cached id is turned into a string and parsed back to an int, so both sides are
        // compared as numbers; for example, "42" and "042" compare equal.
        int userId = Integer.parseInt(UserInfoCache.Companion.getCachedUserInfo().getUserId() + "");
        // A matching sender id shows "you fished up the other person's bottle"; any other id shows
        // "the other person fished up your bottle".
        if (userId == Integer.parseInt(senderId)){
            contentView.setText("你捞到了对方的漂流瓶");
        }else{
            contentView.setText("对方捞到了你的漂流瓶");
        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, DriftBottleAlert message) {
        // The summary is a fixed "drift bottle message" label whatever the content.
        return new SpannableString("漂流瓶消息");
    }

    @Override
    protected boolean onItemClick(
        ViewHolder holder,
        DriftBottleAlert content,
        UiMessage data,
        int position,
        List<UiMessage> list,
        IViewProviderListener<UiMessage> callback) {
        // No click action; the method only returns false.
        return false;
    }
}
