/*
 * Renders a room-share message as a card with a rounded cover, the room name, and the room id. A
 * tap stores the conversation's target id in the app-wide context holder. It then asks the host,
 * through BaseManager.callFunction with FUN_TYPE_JUMP_TO_SHARE_GO_ROOM, to open the room, passing
 * the room id and the cover.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.image.ImageLoader2;

import com.melnovel.common.base.BaseManager;
import com.melnovel.common.entity.ShareRoom;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import core.AppContextHolder;

import app.constants.FunType;

public class ShareRoomProvider extends BaseMessageItemProvider<ShareRoom> {
    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof ShareRoom && !messageContent.isDestruct()) {
            return true;
        }
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup viewGroup, int i) {
        // 新建布局
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_share_room, viewGroup, false);
        return new ViewHolder(viewGroup.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ShareRoom data, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView roomName = (TextView) holder.getView(R.id.room_name);

        ImageView roomCover = (ImageView) holder.getView(R.id.room_cover);
        // The cover is loaded with a 6.0F corner radius. The -1 and null arguments are passed
        // through as they stand.
        ImageLoader2.holder.loadWithCorner(holder.getContext(), data.getRoomCover(), -1, -1, 6.0F, -1, null, roomCover);

        TextView roomType = (TextView) holder.getView(R.id.room_type);

        TextView gotoRoom = (TextView) holder.getView(R.id.gotoRoom);

        roomName.setText(data.getRoomName());
        // The room_type view shows the room id, not a type field of the message.
        roomType.setText(data.getRoomId());
    }

    @Override
    public Spannable getSummarySpannable(Context context, ShareRoom data) {
        // A fixed literal summary, the same for every room share.
        return new SpannableString("\u623f\u95f4\u5206\u4eab");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ShareRoom data, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Argument order matters to the receiver: the room id comes first, then the cover URL.
        List args = new ArrayList<>();
        args.add(data.getRoomId());
        args.add(data.getRoomCover());

        // The target id is stored before the call, so anything the call reads from the holder
        // already sees this conversation.
        AppContextHolder.INSTANCE.setCurrentTargetId(message.getTargetId());
        BaseManager.Companion.getInstance().callFunction(
                FunType.FUN_TYPE_JUMP_TO_SHARE_GO_ROOM, args);
        return false;
    }
}
