/*
 * Renders SysInteraction chat messages as one line of text and turns taps into navigation. The
 * list calls isMessageViewType to claim a message, onCreateMessageContentViewHolder to inflate the
 * custom_sys_interation layout, bindMessageContentViewHolder to fill notice_content, and
 * onItemClick when the row is tapped. Binding colors the changeColorText keyword in the accent
 * color when both it and msg are present. Taps switch on the string msgType and either route to an
 * activity path, hand a parameter list to BaseManager.callFunction, or open a chat or a web page.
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
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.entity.SysInteraction;
import com.melnovel.common.utils.KeyWordUtils;
import com.melnovel.common.utils.web.WebActivity;

import app.res.UserApi;

import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import core.AppContextHolder;

import app.constants.FunType;

public class SysInteractionProvider extends BaseMessageItemProvider<SysInteraction>{

    /**
     * Clears showReadState and showSummaryWithName on the inherited mConfig at construction, so
     * the base provider reads both flags as off for every SysInteraction row.
     */
    public SysInteractionProvider() {
        MessageItemProviderConfig config = mConfig;
        config.showReadState = false;
        config.showSummaryWithName = false;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        // Claims only SysInteraction content that is not flagged as self-destructing; a
        // self-destructing SysInteraction is declined here.
        if (messageContent instanceof SysInteraction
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
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            SysInteraction content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        TextView noticeContentTv = (TextView) holder.getView(R.id.notice_content);
        parentHolder.getContext();
        String colorStr = "#30b5ff";
        // #30b5ff parses to the opaque ARGB int 0xFF30B5FF, which is passed on as the highlight
        // color.
        int color = Color.parseColor(colorStr);

        // Highlighting needs both a non-empty msg and a non-empty keyword; with either one null or
        // empty the raw msg is set instead, and a null msg leaves the TextView empty.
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
    public Spannable getSummarySpannable(Context context, SysInteraction content) {
        // Never returns null: a null or empty msg yields an empty SpannableString.
        if (!TextUtils.isEmpty(content.getMsg())) {
            return new SpannableString(content.getMsg());
        }

        return new SpannableString("");
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            SysInteraction content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Each branch compares a constant to getMsgType(), so a null or unknown msgType matches
        // nothing and the tap does nothing; every path returns false.
        if ("9999".equals(content.getMsgType()) ) {
            int userId;
            try {
                // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric
                // id such as "12a", and for values past Integer.MAX_VALUE; the tap then ends
                // without navigating.
                userId = Integer.parseInt(content.getUserId());
            } catch (NumberFormatException e) {
                return false;
            }
            RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId",userId)
                    .navigation(holder.getContext());
        }else if ("9998".equals(content.getMsgType())){
            // The holder's context is stored in AppContextHolder before the jump; the callFunction
            // call itself receives only the parameter list.
            AppContextHolder.INSTANCE.setCurrentContext(holder.getContext());

            List<Object> paramList = new ArrayList<>();
            // Positional parameters: the room id first, then an empty string as the second entry.
            paramList.add(content.getRoomId());
            paramList.add(("") );
            BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, paramList);
        }else if ("9996".equals(content.getMsgType())){
            RouterManager.getInstance()
                    .build("/module_mine/MyClanActivity")
                    .navigation(holder.getContext());
        }else if ("9995".equals(content.getMsgType())){
            List<Object> paramList = new ArrayList<>();
            paramList.add(content.getContentId());
            BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_PIAZZA_DETAIL, paramList);
        }else if ("9994".equals(content.getMsgType())){
            // The private message is sent first, and then the private conversation with the same
            // userId is opened.
            UserApi.sendPrivateMsg(content.getUserId(),"感谢你送的"+content.getPropName()+"，真是太开心了！");

            RouteUtils.routeToConversationActivity(holder.getContext(), Conversation.ConversationType.PRIVATE, content.getUserId());
        }else if ("9997".equals( content.getMsgType())) {
            // msgParams is passed as the first argument, followed by an empty string and true.
            com.melnovel.common.utils.web.WebActivity.Companion.start(holder.getContext(),content.getMsgParams(),"",true);
        }
        return false;
    }
}
