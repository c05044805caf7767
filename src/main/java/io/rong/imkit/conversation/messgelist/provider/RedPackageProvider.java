/*
 * Displays red-envelope messages in chat and drives their claim flow through dialogs. A tap
 * queries the envelope by business id from the chat room service, and the result type picks a
 * dialog. Types 1–3 are currency, 4–5 are props, 99 and 100 are expired or fully claimed, and 98
 * is an unopened cover. Tapping the cover background opens the envelope through the service, shows
 * the matching result dialog, then posts a text message to the group describing the outcome. Every
 * dialog is built from its own custom layout and dismissed by its close button.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.raltedor.dialogs.helper.DialogHelper;
import com.melnovel.common.entity.RedEnvelopeEntity;
import com.melnovel.common.entity.RedPackageMessage;

import io.rong.imkit.R;
import io.rong.imkit.biz.RongIMHelper;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.List;

import room.ChatRoomService;

/**
 * 红包
 */
public class RedPackageProvider extends BaseMessageItemProvider<RedPackageMessage> {

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Self-destructing messages are not claimed here.
        return messageContent instanceof RedPackageMessage && !messageContent.isDestruct();
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_red_packet, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, RedPackageMessage content, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The bubble shows the title and a two-line welcome built from the remote name and family
        // name; names A and B give "欢迎A\n加入B".
        TextView stv_title = holder.getView(R.id.stv_title);
        stv_title.setText(content.getTitle());
        TextView tv_red_packet_text = holder.getView(R.id.tv_red_packet_info);
        tv_red_packet_text.setText(String.format("欢迎%s\n加入%s", content.getRemoteName(), content.getFamilyName()));
    }

    @Override
    public Spannable getSummarySpannable(Context context, RedPackageMessage message) {
        // The summary comes from a fixed string resource, not the message title.
        return new SpannableString(context.getString(R.string.message_red_package));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RedPackageMessage content, UiMessage uiMessage, int i, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // The target id is carried along so the open path can later post the result back to this
        // conversation.
        String targetId = uiMessage.getTargetId();
        queryRedPackage(holder.getContext(), content, targetId);
        return false;
    }

    private void queryRedPackage(Context context, RedPackageMessage content, String targetId) {
        // Does nothing when the service is absent, the content is null, or the business id is 0.
        if (ChatRoomService.Companion.getInstance() == null || content == null || content.getBusinessId() == 0) {
            return;
        }
        ChatRoomService.Companion.getInstance().getRedEnvelope(content.getBusinessId(), redEnvelopeEntity -> {
            // Null results and non-positive types end the callback with no dialog; each path
            // returns null as the callback's return value.
            if (redEnvelopeEntity == null || redEnvelopeEntity.getType() <= 0) {
                return null;
            }

            // Only type 98 leads to the cover; any other unlisted type shows nothing.
            switch (redEnvelopeEntity.getType()) {
                case 1:
                case 2:
                case 3: // 货币红包
                    showCurrencyRedPacket(context, redEnvelopeEntity, content.getTitle());
                    break;
                case 4:
                case 5: // 道具红包
                    // Passing -1 makes showPropRedPacket render the claimed-item view instead of a
                    // status view.
                    showPropRedPacket(context, redEnvelopeEntity, -1, content.getTitle());
                    break;
                case 99: // 已过期
                case 100: // 已领完
                    // Passing the status type makes the prop dialog switch to its expired or
                    // fully-claimed look.
                    showPropRedPacket(context, redEnvelopeEntity, redEnvelopeEntity.getType(), content.getTitle());
                    break;
                case 98: // 未拆开，显示封面
                    // In this class, the cover dialog is the only path into openRedPackage.
                    showRedPacketCover(context, content, targetId, content.getTitle());
                    break;
                default:
                    break;
            }
            return null;
        });
    }

    private void openRedPackage(Context context, RedPackageMessage content, String targetId) {
        if (ChatRoomService.Companion.getInstance() == null || content == null || content.getBusinessId() == 0) {
            return;
        }
        // Applies the same guards as the query, but this service call opens the envelope instead
        // of only reading it.
        ChatRoomService.Companion.getInstance().openRedEnvelope(content.getBusinessId(), redEnvelopeEntity -> {
            if (redEnvelopeEntity == null || redEnvelopeEntity.getType() <= 0) {
                return null;
            }
            // This switch has no case 98, so a cover result shows no dialog here.
            switch (redEnvelopeEntity.getType()) {
                case 1:
                case 2:
                case 3: // 货币红包
                    showCurrencyRedPacket(context, redEnvelopeEntity, content.getTitle());
                    break;
                case 4:
                case 5: // 道具红包
                    showPropRedPacket(context, redEnvelopeEntity, -1, content.getTitle());
                    break;
                case 99: // 已过期
                case 100: // 已领完
                    showPropRedPacket(context, redEnvelopeEntity, redEnvelopeEntity.getType(), content.getTitle());
                    break;
                default:
                    break;
            }
            // Runs for every non-null, positive result, including types that map to no dialog;
            // sendGroupMessage decides whether anything is sent.
            sendGroupMessage(redEnvelopeEntity, content, targetId);
            return null;
        });
    }

    /**
     * 向群内发送抢红包结果
     */
    @SuppressLint("DefaultLocale")
    private void sendGroupMessage(RedEnvelopeEntity redEnvelopeEntity, RedPackageMessage content, String targetId) {

        // Without a target id there is no conversation to post to, so nothing is sent.
        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        String message = "";
        // Only claimed currency, claimed props and type 100 produce text; type 99 and all other
        // types leave it empty and return below. For example, reward "10", type name "coins" and
        // names A and B give "抢到了“10(coins)”，欢迎A加入B".
        switch (redEnvelopeEntity.getType()) {
            case 1:
            case 2:
            case 3: // 货币红包
                message = String.format("抢到了“%s(%s)”，欢迎%s加入%s", redEnvelopeEntity.getRewardNum(), redEnvelopeEntity.getTypeName(), content.getRemoteName(), content.getFamilyName());
                break;
            case 4:
            case 5: // 道具红包
                message = String.format("抢到了“%s(%s)”，欢迎%s加入%s", redEnvelopeEntity.getItemName(), redEnvelopeEntity.getItemTypeName(), content.getRemoteName(), content.getFamilyName());
                break;
            case 100: // 已领完
                message = "好可惜，差一点就抢到了！";
                break;
            default:
                break;
        }

        if (TextUtils.isEmpty(message)) {
            return;
        }
        TextMessage txt = TextMessage.obtain(message);
        // The result is always sent as a group conversation message, whatever kind of conversation
        // the tap came from.
        Message tips = Message.obtain(targetId, Conversation.ConversationType.GROUP, txt);
        RongIMHelper.getInstance().message(tips).sendMessage();
    }


    /**
     * 货币红包的领取状态信息
     */
    @SuppressLint("DefaultLocale")
    private void showCurrencyRedPacket(Context context, RedEnvelopeEntity redEnvelopeEntity, String title) {
        MaterialDialog dialog = new DialogHelper.Builder(context)
                .dimAmount(0.4f)
                .customView(R.layout.dialog_red_packet_open_currency, false)
                .build();
        //断言customView里的view不空
        if (dialog.getCustomView() == null) {
            return;
        }
        ImageButton btn_close = dialog.getCustomView().findViewById(R.id.btn_close);
        TextView typeNameTv = dialog.getCustomView().findViewById(R.id.typeNameTv);
        TextView tv_currency_count = dialog.getCustomView().findViewById(R.id.tv_currency_count);
        TextView tv_currency_remaining_quantity = dialog.getCustomView().findViewById(R.id.tv_currency_remaining_quantity);
        TextView stv_title = dialog.getCustomView().findViewById(R.id.stv_title);
        stv_title.setText(title);

        // Reward count and type name fill the headline, and the footer shows claimed/total;
        // receiveNum 3 and redNum 10 give "已领取3/10个".
        tv_currency_count.setText(redEnvelopeEntity.getRewardNum());
        typeNameTv.setText(redEnvelopeEntity.getTypeName());
        tv_currency_remaining_quantity.setText(String.format("已领取%d/%d个", redEnvelopeEntity.getReceiveNum(), redEnvelopeEntity.getRedNum()));
        btn_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * 设置道具礼物红包的领取状态信息
     */
    @SuppressLint("DefaultLocale")
    private void showPropRedPacket(Context context, RedEnvelopeEntity redEnvelopeEntity, int type, String title) {
        MaterialDialog dialog = new DialogHelper.Builder(context)
                .dimAmount(0.4f)
                .customView(R.layout.dialog_red_packet_open_prop, false)
                .build();
        //断言customView里的view不空
        if (dialog.getCustomView() == null) {
            return;
        }
        ImageView giftImg = dialog.getCustomView().findViewById(R.id.giftImg); //礼物图片ImageView
        ImageButton btn_close = dialog.getCustomView().findViewById(R.id.btn_close);
        ImageView giftImgBg = dialog.getCustomView().findViewById(R.id.iv_bg);
        TextView tv_prop_remaining_quantity = dialog.getCustomView().findViewById(R.id.tv_prop_remaining_quantity);
        TextView tv_gain_info = dialog.getCustomView().findViewById(R.id.tv_gain_info);
        TextView stv_title = dialog.getCustomView().findViewById(R.id.stv_title);
        stv_title.setText(title);

        btn_close.setOnClickListener(v -> dialog.dismiss());
        // A positive type means a status view for 99 or 100: the item frame and gain text are
        // hidden. Any other positive type only hides those two views.
        if (type > 0) {
            dialog.getCustomView().findViewById(R.id.fl_prop).setVisibility(View.GONE);
            dialog.getCustomView().findViewById(R.id.tv_gain_info).setVisibility(View.GONE);
            switch (type) {
                case 99: // 已过期
                    giftImgBg.setImageResource(R.drawable.expired_red_packet_bg);
                    tv_prop_remaining_quantity.setVisibility(View.GONE);
                    // Expired: swaps in the expired background, hides the count and reveals the
                    // overdue label.
                    dialog.getCustomView().findViewById(R.id.tv_red_packet_overdue).setVisibility(View.VISIBLE);

                    break;
                case 100: // 已领完
                    // Fully claimed: both numbers come from redNum, so the footer reads full;
                    // redNum 10 gives "已领取10/10个".
                    tv_prop_remaining_quantity.setText(String.format("已领取%d/%d个", redEnvelopeEntity.getRedNum(), redEnvelopeEntity.getRedNum()));
                    giftImgBg.setImageResource(R.drawable.empty_red_packet_bg);
                    break;
            }
        } else {
            // Claimed view: the item image is loaded only when a URL is present, otherwise the
            // layout's own image stays.
            if (!TextUtils.isEmpty(redEnvelopeEntity.getItemUrl())) {
                Glide.with(context).load(redEnvelopeEntity.getItemUrl()).into(giftImg);
            }
            // Shows the item name with its type name, then the claimed/total count from receiveNum
            // and redNum.
            tv_gain_info.setText(String.format("恭喜您，获得%s(%s)", redEnvelopeEntity.getItemName(), redEnvelopeEntity.getItemTypeName()));
            tv_prop_remaining_quantity.setText(String.format("已领取%d/%d个", redEnvelopeEntity.getReceiveNum(), redEnvelopeEntity.getRedNum()));
        }
        dialog.show();
    }

    /**
     * 红包封面
     */
    private void showRedPacketCover(Context context, RedPackageMessage redPackage, String targetId, String title) {
        MaterialDialog dialog = new DialogHelper.Builder(context)
                .dimAmount(0.4f)
                .customView(R.layout.dialog_red_packet_cover, false)
                .build();
        //断言customView里的view不空
        if (dialog.getCustomView() == null) {
            return;
        }

        ImageView giftImgBg = dialog.getCustomView().findViewById(R.id.iv_bg);
        ImageButton btn_close = dialog.getCustomView().findViewById(R.id.btn_close);
        TextView stv_cover_title = dialog.getCustomView().findViewById(R.id.stv_cover_title);
        stv_cover_title.setText(title);

        // Tapping the cover background dismisses it and starts the open call; the close button
        // only dismisses, without opening.
        giftImgBg.setOnClickListener(v -> {
            dialog.dismiss();
            openRedPackage(context, redPackage, targetId);
        });

        btn_close.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
