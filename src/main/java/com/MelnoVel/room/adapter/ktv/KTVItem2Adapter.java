/*
 * Binds song rows with a rank number, song and singer text, a rounded poster, a choose button and
 * a collect icon. The mode field is set from outside and decides whether the first row shows a
 * looping bounce on its top indicator. Each bind first cancels any animator stored in the
 * indicator's tag, so a recycled view does not keep bouncing. When a song has no poster URL, one
 * of six bundled placeholders is picked at random instead.
 */
package com.melnovel.room.adapter.ktv;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.NewSongEntity;
import com.melnovel.room.views.MusicWaveView;

import options.ImageOptions;

import java.util.List;
import java.util.Random;

import com.MelnoVel.app.R;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class KTVItem2Adapter extends BaseAdapter<NewSongEntity> {
    /**
     * Six drawables, and convert picks an index with Random.nextInt(6), which gives 0 to 5. The
     * array length and that bound have to stay equal.
     */
    private final int[] placeholderResIds = new int[]{
            R.drawable.defaultPoster1,
            R.drawable.defaultPoster2,
            R.drawable.defaultPoster3,
            R.drawable.defaultPoster4,
            R.drawable.defaultPoster5,
            R.drawable.defaultPoster6
    };

    public KTVItem2Adapter(int layoutResId, List<NewSongEntity> data) {
        super(layoutResId, data);
    }

    /**
     * Only the value 1 turns on the first-row indicator. Any other value, including the default 0,
     * hides it on every row.
     */
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewSongEntity item) {
        // A new random pick is made on each bind, so a song without a poster may show a different
        // placeholder each time its row is rebound.
        int holderResId = new Random().nextInt(6);
        ImageOptions imageOptions = ImageOptions.withTransformation(new RoundedCorners(10));

        // Layout position is zero-based, so the first row reads "1" and the second reads "2".
        helper.setText(R.id.index, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.songName, item.getSongName());
        helper.setText(R.id.singer, item.getSinger());
        ImageView ivTop = helper.getView(R.id.topIndicator);
        // Runs before visibility is decided. It stops the animator left by an earlier bind of this
        // view and resets its offset.
        cancelTopAnimator(ivTop);
        if (getMode() == 1) {
            if (helper.getLayoutPosition() == 0) {
                ivTop.setVisibility(View.VISIBLE);
                // bounce the first item's indicator up and down
                ObjectAnimator animator = ObjectAnimator.ofFloat(ivTop, "translationY", 0f, 30f, 0f);
                // With infinite repeats in reverse mode over 1000 ms, the bounce runs until it is
                // cancelled.
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.setDuration(1000);
                animator.start();
                // Stores the animator in the view tag under the indicator's id, so that
                // cancelTopAnimator can find it and stop it on the next bind.
                ivTop.setTag(R.id.topIndicator, animator);
            } else {
                ivTop.setVisibility(View.GONE);
            }
        } else {
            ivTop.setVisibility(View.GONE);
        }
        ((MusicWaveView) helper.getView(R.id.musicWave)).setVisibility(View.GONE);
        AppCompatImageView ivPhotoWall = helper.getView(R.id.poster);
        // TextUtils.isEmpty treats both null and "" as no poster.
        if (!TextUtils.isEmpty(item.getPoster())) {
            Glide.with(helper.itemView.getContext())
                    .load(item.getPoster())
                    .apply(imageOptions)
                    .transform(new CenterCrop())
                    .into(ivPhotoWall);
        } else {
            ivPhotoWall.setImageResource(placeholderResIds[holderResId]);
        }
        RelativeLayout llBg = helper.getView(R.id.chooseLayout);
        AppCompatTextView tvSelected = helper.getView(R.id.chooseText);
        boolean isCollected = "1".equals(item.getIsCollect());
        llBg.setSelected(item.isChoose());
        // A chosen song shows "已点" and gets no click registration on its choose layout. An
        // unchosen song shows "点歌" and its choose layout is clickable.
        if (item.isChoose()) {
            tvSelected.setText("已点");
        } else {
            tvSelected.setText("点歌");
            helper.addOnClickListener(R.id.chooseLayout);
        }
        int resId;
        // The collected state comes from isCollect equal to "1", computed above; any other value
        // shows the not-collected icon.
        if (isCollected) {
            resId = R.drawable.collected;
        } else {
            resId = R.drawable.notCollected;
        }
        Glide.with(helper.itemView.getContext())
                .load(resId)
                .into((AppCompatImageView) helper.getView(R.id.collectIcon));
        helper.addOnClickListener(R.id.collectIcon);
    }

    /**
     * Reads the animator from the tag and cancels it if one is there, then clears the tag and
     * resets translationY to 0. When no animator was stored, the tag is null, the instanceof check
     * fails, and only the reset runs.
     */
    private void cancelTopAnimator(ImageView ivTop) {
        Object tag = ivTop.getTag(R.id.topIndicator);
        if (tag instanceof ObjectAnimator) {
            ((ObjectAnimator) tag).cancel();
        }
        ivTop.setTag(R.id.topIndicator, null);
        ivTop.setTranslationY(0f);
    }
}
