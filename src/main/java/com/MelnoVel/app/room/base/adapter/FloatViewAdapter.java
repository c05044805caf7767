/*
 * Shows incoming room gift messages as floating rows, at most six at a time, with the giver's
 * round avatar, name, optional medal, gift text, gift image and count. Each row animates from two
 * flags on its message. A newly shown row slides in from the left and slides out 2 seconds later.
 * A count update instead pulses the number and restarts a 2-second timer kept on the message,
 * whose finish slides the row out. Sliding out clears both flags, hides the row and reports the
 * message to the adapter's removeListener.
 */
package com.MelnoVel.app.room.base.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import anim.SimpleAnimationListener;

import app.image.ImageLoader2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.RoomMsgEntity;
import com.melnovel.common.utils.DeviceUtils2;

import io.rong.imkit.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.LinkedList;

public class FloatViewAdapter extends BaseAdapter<RoomMsgEntity> {
    /**
     * Backing list, replaced by an empty list when null so getItemCount can always call size();
     * the superclass still receives the argument as given.
     */
    private LinkedList<RoomMsgEntity> messages;
    /**
     * Rebuilt on every convert call and read only within that call.
     */
    private String giftText = "";
    /**
     * A single instance shared by the count view of every row.
     */
    private final ScaleAnimation scaleAnimation;
    private final int screenWidth;

    public FloatViewAdapter(Context context, LinkedList<RoomMsgEntity> data) {
        super(R.layout.item_room_float_msg, data);
        this.messages = data;
        if (this.messages == null) {
            this.messages = new LinkedList<>();
        }
        this.screenWidth = DeviceUtils2.INSTANCE.getScreenWidth(context);
        // Scales from 1x to 1.5x on both axes around a pivot at the left edge, 15dp down, given in
        // pixels.
        this.scaleAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, 0, DeviceUtils2.INSTANCE.dpToPx(context, 15f));
        scaleAnimation.setDuration(250);
    }

    @Override
    public int getItemCount() {
        // With 10 messages only the first six rows are bound.
        return Math.min(messages.size(), 6);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomMsgEntity item) {
        // Without giver data the row gets the default avatar, a blank name and no medal.
        if (item.getGiverData() == null) {
            loadResourceImage(helper.itemView.getContext(), R.mipmap.icon_default_head_male, helper.getView(R.id.ivUserHead));
            helper.setText(R.id.tvLoginName, "");
            helper.getView(R.id.ivMedal).setVisibility(View.GONE);
        } else {
            loadImage(helper.itemView.getContext(), item.getGiverData().getGiverPhoto(), helper.getView(R.id.ivUserHead));
            helper.setText(R.id.tvLoginName, item.getGiverData().getGiverName());
            final String icon = item.getGiverData().getGiverNobilityIcon();
            if (!TextUtils.isEmpty(icon)) {
                helper.getView(R.id.ivMedal).setVisibility(View.VISIBLE);
                ImageLoader2.INSTANCE.display(helper.itemView.getContext(), icon, (ImageView) helper.getView(R.id.ivMedal));
            } else {
                helper.getView(R.id.ivMedal).setVisibility(View.GONE);
            }
        }
        // Stays 1 when the message has no gift data.
        int getGiftNumber = 1;
        boolean isAllMic = item.isAllMicGift();
        if (item.getGiftData() != null) {
            // The final-gift flag selects giftNum; otherwise giftNumber is shown.
            if (item.getGiftData().getGetFinalGift()) {
                getGiftNumber = item.getGiftData().getGiftNum();
            } else {
                getGiftNumber = item.getGiftData().getGiftNumber();
            }
            // A highlight value of exactly 1 selects the noble background, which wins over both
            // the all-mic and the single-target background.
            int isNobleGift = item.getGiverData() != null && item.getGiverData().getGiverPrivilegeHighlightGift() == 1 ? 1 : 0;
            if (isAllMic) {
                giftText = "全麦打赏 " + item.getGiftData().getGiftName();
                helper.setBackgroundRes(R.id.layoutUserHead, !(isNobleGift == 0) ?
                        R.mipmap.bg_room_gift_noble : R.mipmap.bg_room_gift_all_mic);
            } else {
                helper.setBackgroundRes(R.id.layoutUserHead, !(isNobleGift == 0) ?
                        R.mipmap.bg_room_gift_noble : R.mipmap.bg_room_gift_single);
                giftText = "";
                // Only the first receiver name is used; without one the text stays empty.
                if (item.getRecieverData() != null && item.getRecieverData().getRecieverName() != null && item.getRecieverData().getRecieverName().length > 0) {
                    String targetName = item.getRecieverData().getRecieverName()[0];
                    // Names over three characters are cut: "Alexander" becomes "Ale..." followed
                    // by the gift name.
                    if (targetName.length() > 3) {
                        giftText = "送给" + targetName.substring(0, 3) + "... " + item.getGiftData().getGiftName();
                    } else {
                        giftText = "送给" + targetName + " " + item.getGiftData().getGiftName();
                    }
                }
            }
            helper.setText(R.id.tvDesc, giftText);
            if (!TextUtils.isEmpty(item.getGiftData().getGiftImgUrl())) {
                loadImage(helper.itemView.getContext(), item.getGiftData().getGiftImgUrl(), helper.getView(R.id.ivGift));
            } else {
                loadResourceImage(helper.itemView.getContext(), R.mipmap.ic_launcher, helper.getView(R.id.ivGift));
            }
        }
        // Checked before showAnima, so a count update pulses the number and resets the timer
        // instead of sliding the row in again.
        if (item.getOnlyNumChange()) {
            helper.setVisible(R.id.layoutFloat, true);
            helper.setText(R.id.tvNumber, String.valueOf(getGiftNumber));
            startPulseCountdown(helper.getView(R.id.tvNumber), helper.getView(R.id.layoutFloat), item);
        } else if (item.isShowAnima()) {
            helper.setVisible(R.id.layoutFloat, true);
            slideInView(helper.getView(R.id.layoutFloat), item);
            helper.setText(R.id.tvNumber, String.valueOf(getGiftNumber));
        }
    }

    private void slideOutView(final View view, final RoomMsgEntity item) {
        // Moves from its place to one full screen width off the left edge.
        final TranslateAnimation animation = new TranslateAnimation(0, -screenWidth, 0, 0);
        animation.setDuration(300);
        view.startAnimation(animation);
        view.getAnimation().setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation1) {
                //礼物动画结束
                item.setShowAnima(false);
                // With both flags cleared, a later rebind of this message shows the row without
                // animating it.
                item.setOnlyNumChange(false);
                view.clearAnimation();
                view.setVisibility(View.GONE);
                if (FloatViewAdapter.this.removeListener != null) {
                    FloatViewAdapter.this.removeListener.onRemove(item);
                }
            }
        });
    }

    private void loadResourceImage(Context context, final int drawableId, ImageView imageView) {
        final RequestOptions imageOptions = new RequestOptions().circleCrop().placeholder(0);
        Glide.with(context)
                .load(drawableId)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(imageOptions)
                .into(imageView);
    }

    private void loadImage(Context context, final String url, ImageView imageView) {
        String paramUrl = url;
        // Only a non-empty URL is trimmed; null or empty is passed to Glide unchanged.
        if (!TextUtils.isEmpty(url)) {
            paramUrl = url.trim();
        }
        final RequestOptions imageOptions = new RequestOptions().circleCrop().placeholder(0);
        Glide.with(context).load(paramUrl).transition(DrawableTransitionOptions.withCrossFade())
                .apply(imageOptions)
                .into(imageView);
    }

    private void startPulseCountdown(final View animeTarget, final View dismissTarget, final RoomMsgEntity item) {
        animeTarget.startAnimation(scaleAnimation);
        animeTarget.getAnimation().setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                animeTarget.clearAnimation();
            }
        });
        //连送
        CountDownTimer countDownTimer = item.getTimeDown();
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    //消失
                    slideOutView(dismissTarget, item);
                }
            };
            item.setTimeDown(countDownTimer);
            countDownTimer.start();
        } else {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    private void slideInView(View view, final RoomMsgEntity item) {
        final TranslateAnimation animation = new TranslateAnimation(-screenWidth, 0, 0, 0);
        animation.setDuration(300);
        // Keeps the row at its final position once the animation ends.
        animation.setFillAfter(true);
        view.startAnimation(animation);
        animation.setAnimationListener(new SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation1) {
                //进场动画结束开始进行计时，2秒后开始消失
                view.postDelayed(() -> {
                    //如果只是数字增加则不消失
                    if (!item.getOnlyNumChange()) {
                        slideOutView(view, item);
                    }
                }, 2000);


            }
        });
    }
}
