/*
 * Shows SysWallet messages as plain text in the custom_sys_wallet layout, with no keyword
 * highlighting and no click action, and leaves the inherited config at its defaults. The summary
 * is the msg, or an empty span when msg is null or empty.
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

import com.melnovel.common.entity.SysWallet;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class SysWalletProvider extends BaseMessageItemProvider<SysWallet>{

    public SysWalletProvider() {
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Only SysWallet content that is not flagged as self-destructing is claimed.
        if (messageContent instanceof SysWallet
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
                                R.layout.custom_sys_wallet, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            SysWallet content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Taps do nothing, and false is returned.
        return false;
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            SysWallet content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        TextView noticeContentTv = (TextView) holder.getView(R.id.notice_content);
        // The msg is set as-is with no highlighting; a null msg leaves the TextView empty.
        noticeContentTv.setText(content.getMsg());
    }

    @Override
    public Spannable getSummarySpannable(Context context, SysWallet content) {
        // Returns an empty span rather than null when msg is missing or empty.
        if (!TextUtils.isEmpty(content.getMsg())) {
            return new SpannableString(content.getMsg());
        }

        return new SpannableString("");
    }
}
