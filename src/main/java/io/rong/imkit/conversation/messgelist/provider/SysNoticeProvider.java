/*
 * Renders SysNotice messages as an optional wide image above a text body, and maps taps to
 * navigation, room jumps, a web page or the UnicornHelper setup. Binding hides the image when img
 * is empty; otherwise it sizes the image from the screen width and loads it with Glide. In the
 * text, literal backslash-n sequences become line breaks, and the changeColorText keyword is
 * highlighted when present. Unlike the other system providers here, the user and room taps read
 * their target id from msgParams and check it before use.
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

import cn.jpush.android.ui.RoundedImageView;

import com.bumptech.glide.Glide;
import com.raltedor.arouter.core.RouterManager;
import com.raltedor.toolkit.show.ToastUtils;
import com.melnovel.common.base.BaseManager;
import com.melnovel.common.entity.SysNotice;
import com.melnovel.common.entity.UserInfoEntity;
import com.melnovel.common.utils.UnicornHelper;
import com.melnovel.common.utils.KeyWordUtils;
import com.melnovel.common.utils.UserInfoCache;
import com.melnovel.common.utils.web.WebActivity;

import io.rong.common.utils.StringUtils;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

import app.constants.FunType;

import com.melnovel.common.utils.DeviceUtils2;

import core.AppContextHolder;

public class SysNoticeProvider extends BaseMessageItemProvider<SysNotice>{

    public SysNoticeProvider() {
        // Sets showPortrait on and showSummaryWithName off in the inherited config; showReadState
        // keeps the base default.
        MessageItemProviderConfig config = mConfig;
        config.showSummaryWithName = false;
        config.showPortrait = true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof SysNotice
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
                                R.layout.custom_sys_notice, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder holder,
            ViewHolder parentHolder,
            SysNotice content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Glide is bound to the parent holder's context.
        Context context = parentHolder.getContext();
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.notice_img);
        TextView noticeContentTv = (TextView) holder.getView(R.id.notice_content);
        // A null or empty img hides the image with GONE, so it takes no layout space; a recycled
        // row is set back to VISIBLE when the next message has an image.
        boolean hiddenImg = TextUtils.isEmpty(content.getImg());

        imageView.setVisibility(hiddenImg ? View.GONE : View.VISIBLE);
        if(!hiddenImg){
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // The width is the screen width minus 80dp; for example, on a 1080px-wide screen where
            // dpToPx(80) returns 240, the image is 840px wide.
            params.width = DeviceUtils2.INSTANCE.getScreenWidth() - DeviceUtils2.INSTANCE.dpToPx(80);
            imageView.setLayoutParams(params);

            Glide.with(context).load(content.getImg()).into(imageView);
            int radius = DeviceUtils2.INSTANCE.dpToPx(10);
            // The radius goes to the first two corner arguments and zero to the last two.
            imageView.setRadius(radius,radius,0,0);
        }

        String colorInt = "#30b5ff";
        int color = Color.parseColor(colorInt);
        if (!TextUtils.isEmpty(content.getMsg()) && !TextUtils.isEmpty(content.getChangeColorText())) {
            // The replace turns each two-character sequence of a backslash followed by n into a
            // real newline, so a msg of a, backslash, n, b shows as two lines; the keyword search
            // then runs over the converted text.
            SpannableString spannableString = new SpannableString(content.getMsg().replace("\\n", "\n"));
            //返回SpannableString，notification对象就是 SpannableString
            SpannableString notification = KeyWordUtils.highlightAllOccurrences(spannableString, content.getChangeColorText(), color, true);
            noticeContentTv.setText(notification);

        }else{
            // The null check guards contains. Conversion happens only when the escape sequence is
            // present, and a null msg falls through to setText(null), which shows nothing.
            if(content.getMsg() != null && content.getMsg().contains("\\n")){
                String s = content.getMsg().replace("\\n", "\n");
                noticeContentTv.setText(s);
            }else{
                noticeContentTv.setText(content.getMsg());
            }

        }
    }

    @Override
    public Spannable getSummarySpannable(Context context, SysNotice content) {
        // The summary keeps the raw msg, so escape sequences are not converted here; a null or
        // empty msg gives an empty span.
        if (!TextUtils.isEmpty(content.getMsg())) {
            return new SpannableString(content.getMsg());
        }

        return new SpannableString("");
    }

    @Override
    protected boolean onItemClick(
            ViewHolder holder,
            SysNotice content,
            UiMessage message,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        if ("9999".equals(content.getMsgType()) ) {
            // msgParams must be non-empty and pass StringUtils.isWholeNumber before parseInt;
            // otherwise a toast is shown and the tap returns without navigating.
            if(TextUtils.isEmpty(content.getMsgParams())||!StringUtils.isWholeNumber(content.getMsgParams() )){
                ToastUtils.show("非法用户信息，无法查看！");
                return false;
            }

            RouterManager.getInstance()
                    .build("/module_mine/UserInfoActivity")
                    .withInt("userId",Integer.parseInt(content.getMsgParams()))
                    .navigation(holder.getContext());
        }else if ("9998".equals(content.getMsgType())){

            // The same check applies to the room id, which stays a String in the parameter list
            // handed to callFunction.
            if(TextUtils.isEmpty(content.getMsgParams())||!StringUtils.isWholeNumber(content.getMsgParams())){
                ToastUtils.show("非法房间信息，无法进入！");
                return false;
            }
            AppContextHolder.INSTANCE.setCurrentContext(holder.getContext());

            List<Object> paramList = new ArrayList<>();
            paramList.add(content.getMsgParams());
            paramList.add(("") );
            BaseManager.Companion.getInstance().callFunction(FunType.FUN_TYPE_JUMP_TO_ROOM, paramList);
        }else if ("9997".equals( content.getMsgType())) {
            // This branch does no check: msgParams goes straight to WebActivity.start, with an
            // empty string and true.
            com.melnovel.common.utils.web.WebActivity.Companion.start(holder.getContext(),content.getMsgParams(),"",true);
        }else if ("9993".equals(content.getMsgType())){
            RouterManager.getInstance()
                    .build("/module_mine/HonorWallActivity")
                    .navigation(holder.getContext());
        }else if ("9992".equals(content.getMsgType())){
            RouterManager.getInstance()
                    .build("/module_mine/KnapsackActivity")
                    .navigation(holder.getContext());
        }else if ("9989".equals(content.getMsgType())){

            RouterManager.getInstance()
                    .build("/module_home/SurpriseEggActivity")
                    .navigation(holder.getContext());
        }else if ("9988".equals(content.getMsgType())){
            // A null cached user skips the branch silently, while a cached userId of 0 shows a
            // toast instead.
            UserInfoEntity userInfoEntity = UserInfoCache.Companion.getCachedUserInfo();
            if(userInfoEntity != null){
                if(userInfoEntity.getUserId() == 0){
                    ToastUtils.show("用户信息异常，请稍后再试。");
                    return false;
                }

                UnicornHelper unicornHelper = UnicornHelper.INSTANCE;
                // configure is called with false before updateUserInfo hands the cached entity
                // over; both calls use the click context.
                unicornHelper.configure(holder.getContext(),false);
                unicornHelper.updateUserInfo(holder.getContext(),userInfoEntity);
            }
        }
        // Every branch, including those that navigate, returns false.
        return false;
    }
}
