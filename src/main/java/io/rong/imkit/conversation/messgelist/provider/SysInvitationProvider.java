/*
 * Renders SysInvitation messages with keyword highlighting and handles taps that lead to a user
 * page, a room, or a room party. Taps with msgType 9990 or 9991 go through selectRoomParty. That
 * method asks ChatRoomService for the party by partyId. Its callback then either jumps into the
 * room or shows a PartyDialogView built by getPartyDialogView. The dialog's button calls
 * joinRoomParty or cancelRoomParty, depending on the party state, and each of these shows a toast
 * from its success callback. The constructor leaves the inherited mConfig at its defaults.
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
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.dialog.PartyDialogView;
import com.melnovel.common.entity.PartyDialogEntity;
import com.melnovel.common.entity.PartyListEntity;
import com.melnovel.common.entity.SysInvitation;
import com.melnovel.common.utils.KeyWordUtils;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import room.ChatRoomService;

import com.lxj.xpopup.XPopup;

import core.AppContextHolder;

import app.constants.FunType;

/**
 * 邀请者Provider
 *
 */
public class SysInvitationProvider extends BaseMessageItemProvider<SysInvitation>{

    public SysInvitationProvider() {
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Claims only SysInvitation content that is not flagged as self-destructing.
        if (messageContent instanceof SysInvitation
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
                                R.layout.custom_sys_invitation, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            SysInvitation content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        TextView noticeContentTv = (TextView) holder.getView(R.id.notice_content);
        String colorInt = "#30b5ff";
        int color = Color.parseColor(colorInt);
        // Only when both msg and changeColorText are non-empty is the KeyWordUtils result shown;
        // otherwise the plain msg is set, and a null msg leaves the view empty.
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
    public Spannable getSummarySpannable(Context context, SysInvitation content) {
        // Never returns null: a null or empty msg yields an empty SpannableString.
        if (!TextUtils.isEmpty(content.getMsg())) {
            return new SpannableString(content.getMsg());
        }

        return new SpannableString("");
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            SysInvitation content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Each branch compares a constant to getMsgType(), so a null or unknown type does nothing;
        // every path returns false.
        if ("9999".equals(content.getMsgType()) ) {
            int userId;
            try {
                // A null, empty or non-numeric userId throws NumberFormatException here, and the
                // tap ends without navigating.
                userId = Integer.parseInt(content.getUserId());
            } catch (NumberFormatException e) {
                return false;
            }
            RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId",userId)
                    .navigation(holder.getContext());
        }else if ("9998".equals(content.getMsgType())){
            // The holder's context is stored in AppContextHolder before the jump; callFunction
            // receives only the room id and an empty string.
            AppContextHolder.INSTANCE.setCurrentContext(holder.getContext());

            List<Object> paramList = new ArrayList<>();
            paramList.add(content.getRoomId());
            paramList.add(("") );
            BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, paramList);
        }else if ("9990".equals(content.getMsgType())){
            // Types 9990 and 9991 share selectRoomParty; the type string passed in decides which
            // branch its callback takes.
            selectRoomParty(holder.getContext(),content,"9990");
        }else if ("9991".equals(content.getMsgType())){
            selectRoomParty(holder.getContext(),content,"9991");
        }
        return false;
    }

    private void selectRoomParty(Context context,SysInvitation content,String type) {
        // Does nothing when ChatRoomService has no instance or partyId is null or empty; no toast
        // or fallback is shown in that case.
        if (ChatRoomService.Companion.getInstance() != null && !TextUtils.isEmpty(content.getPartyId())) {
            ChatRoomService.Companion.getInstance().selectRoomParty(content.getPartyId(), partyListEntity -> {
                // Type 9990 always jumps to the room. Type 9991 jumps only when the fetched state
                // is 3 and otherwise shows the party dialog. Example: 9991 with state 1 shows the
                // dialog with the join action.
                if ("9990".equals(type) || partyListEntity.getState() == 3) {
                     // Uses the Context captured at click time, which the callback keeps until the
                     // party fetch answers.
                     AppContextHolder.INSTANCE.setCurrentContext(context);

                      List<Object> paramList = new ArrayList<>();
                      // The room id comes from the message, not from the fetched party entity; the
                      // second entry is an empty string, as in the other room jumps.
                      paramList.add(content.getRoomId());
                      paramList.add(("") );
                      BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, paramList);
                }else{
                    PartyDialogView view = getPartyDialogView(context, partyListEntity);
                    // Back press and touches outside do not dismiss this dialog.
                    new XPopup.Builder(context)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(false)
                            .asCustom(view)
                            .show();
                }
                // The callback must return a value; null is returned on both branches.
                return null;
            });
        }
    }
    private void joinRoomParty(long partyId){
        // Requires a service instance and a positive id, so an id of zero or below skips the
        // request; the toast appears only from the success callback.
        if (ChatRoomService.Companion.getInstance() != null && partyId > 0) {

            ChatRoomService.Companion.getInstance().joinRoomParty(partyId,apiModel -> {
                ToastUtils.show("参与成功");
                return null;
            });
        }
    }
    private void cancelRoomParty(long partyId){
        // Uses the same guards as joinRoomParty; only the request and the toast text differ.
        if (ChatRoomService.Companion.getInstance() != null && partyId > 0) {

            ChatRoomService.Companion.getInstance().cancelRoomParty(partyId,apiModel -> {
                ToastUtils.show("取消成功");
                return null;
            });
        }
    }

    private PartyDialogView getPartyDialogView(Context context, PartyListEntity partyListEntity) {
        // The dialog entity copies party fields in constructor order and adds a fixed note. It
        // picks the button text by state: state 1 gets the first label, and every other state gets
        // the second.
        PartyDialogEntity partyDialogEntity  = new PartyDialogEntity(partyListEntity.getRoomId(),partyListEntity.getRoomName(),
                partyListEntity.getCoverImage(),partyListEntity.getRoomCoverImage(),
                partyListEntity.getUserName(),partyListEntity.getPhoto(),partyListEntity.getGameSecondId(),
                partyListEntity.getGameSecondIcon(),partyListEntity.getStartTime(),partyListEntity.getEndTime(),
                partyListEntity.getAnnouncement(),"注：您接受邀请后，到点系统会给你发送通知",
                partyListEntity.getState() == 1 ? "参与派对" : "取消参与");

        // The button callback reads the state captured when the dialog was built: 1 joins, 2
        // cancels, and any other value does nothing.
        PartyDialogView partyDialogView = new PartyDialogView(context, partyDialogEntity, () -> {
            if (partyListEntity.getState() == 1) {
                joinRoomParty(partyListEntity.getPartyId());
            }else if(partyListEntity.getState() == 2){
                cancelRoomParty(partyListEntity.getPartyId());
            }
        });

        return partyDialogView;
    }
}
