/*
 * Binds each relationship entry into one list row: a frame image, a relation icon or name, a
 * relation day count, a level animation, and two person panels, one for the current user and one
 * for the other party. Two adapter-wide flags, altTheme and hideMode, are set through setters.
 * They choose the row's colours and backgrounds, and whether the hide countdown and hide button
 * appear. convert reads both flags on every bind, so a change shows only when rows are bound
 * again. Each branch sets both the shown and the hidden state of its views, because recycled rows
 * keep whatever the last bind left. Taps on the level icon, hide button and avatars are registered
 * as child clicks for the list's owner to handle.
 */
package com.melnovel.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.utils.CountFormatter;
import com.melnovel.mine.entity.IntimacyListEntity;
import com.opensource.svgaplayer.SVGAImageView;

import com.MelnoVel.app.R;

import com.bumptech.glide.request.RequestOptions;

import media.SvgaLoader;

import java.util.List;

/**
 * <pre>
 *     desc      : 我的亲密关系适配器
 * </pre>
 */
public class MyIntimacyLoveAdapter extends BaseAdapter<IntimacyListEntity.ZendaVex> {

    /**
     * Used for the avatar and decoration loads; the frame, relation and level loads use the row
     * view's own context instead.
     */
    private final Context context;
    /**
     * Starts true, so rows use the alt frame, background and name colours until setAltTheme(false)
     * is called.
     */
    private boolean altTheme = true;

    /**
     * False by default; when true, each row shows the hide button and, if the entry has a hide-day
     * string, the remaining hide time.
     */
    private boolean hideMode;

    public MyIntimacyLoveAdapter(Context context, List<IntimacyListEntity.ZendaVex> data) {
        super(R.layout.itemMyIntimacyLove, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntimacyListEntity.ZendaVex item) {

        // The fallback frame follows the theme. It is set directly when the entry has no frame
        // URL, and it is Glide's error image when the URL fails to load.
        int decorIconRes = altTheme ? R.mipmap.frameAlt : R.mipmap.frameDefault;
        if (TextUtils.isEmpty(item.getFrameIcon())) {
            helper.setImageResource(R.id.ivFrame, decorIconRes);
        } else {
            Glide.with(helper.itemView.getContext())
                    .load(item.getFrameIcon())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .error(decorIconRes)
                    .into((ImageView) helper.getView(R.id.ivFrame));
        }

        helper.setBackgroundRes(R.id.layoutItem, altTheme ? R.mipmap.bgItemAlt : R.mipmap.bgItemDefault);
        // Name colours are applied before the person blocks, so the theme colour still holds when
        // a person object is null and the name is blanked.
        helper.setTextColor(R.id.tvRemoteName, altTheme ? Color.parseColor("#904E7E") : Color.parseColor("#733CFF"));
        helper.setTextColor(R.id.tvMyName, altTheme ? Color.parseColor("#904E7E") : Color.parseColor("#733CFF"));

        if (hideMode) {
            // The countdown label appears only with a non-empty hide-day string, which is prefixed
            // with the remaining-hide text; the button shows either way.
            if (!TextUtils.isEmpty(item.getRelationHideDayStr())) {
                helper.setVisible(R.id.tvHideDays, true);
                helper.setText(R.id.tvHideDays, "隐藏剩余" + item.getRelationHideDayStr());
            } else {
                helper.setVisible(R.id.tvHideDays, false);
            }
            helper.setVisible(R.id.btnHide, true);

            //隐藏天数文字颜色
            if (item.getHideState() > 0) {
                // A positive hide state picks the highlight colour, and zero or below picks the
                // muted one; the colour is set even when the label is hidden.
                helper.setTextColor(R.id.tvHideDays, Color.parseColor("#CF54CC"));
            } else {
                helper.setTextColor(R.id.tvHideDays, Color.parseColor("#AC8FA1"));
            }
        } else { helper.setVisible(R.id.tvHideDays, false); helper.setVisible(R.id.btnHide, false);}

        // One circle-crop option is shared by both avatar loads below.
        RequestOptions options = RequestOptions.circleCropTransform();
        //亲密关系
        if (TextUtils.isEmpty(item.getRelationIcon())) {
            // Without an icon URL the relation appears as text; with one, the text is hidden and
            // the icon is loaded, so exactly one of the two is visible.
            helper.getView(R.id.ivRelation).setVisibility(View.GONE);
            helper.getView(R.id.tvRelation).setVisibility(View.VISIBLE);
            helper.setText(R.id.tvRelation, item.getRelationName());
        } else {
            helper.getView(R.id.tvRelation).setVisibility(View.GONE);
            helper.getView(R.id.ivRelation).setVisibility(View.VISIBLE);
            Glide.with(helper.itemView.getContext())
                    .load(item.getRelationIcon())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into((ImageView) helper.getView(R.id.ivRelation));
        }
        helper.setText(R.id.tvRelationDays, item.getRelationDayStr());
        //装扮--我
        SVGAImageView my_decor = helper.getView(R.id.svgaMyDecoration);
        //装扮--对方
        SVGAImageView to_decor = helper.getView(R.id.svgaRemoteDecoration);
        //等级icon
        SVGAImageView level_iv = helper.getView(R.id.svgaLevel);
        // These child clicks are registered on every bind, whether or not the level icon and hide
        // button are visible.
        helper.addOnClickListener(R.id.svgaLevel);
        helper.addOnClickListener(R.id.btnHide);
        //等级
        if (item.getExperiencePoints() > 0.00) {
            // Only experience above zero shows the level; for example, 0 or a negative value hides
            // both the count and the animation. isHalf switches between two bundled SVGA assets
            // read from the app's assets folder.
            level_iv.setVisibility(View.VISIBLE);
            helper.setVisible(R.id.tvLevel, true);
            helper.setText(R.id.tvLevel, CountFormatter.formatCount(item.getExperiencePoints()));
            String url = "file:///android_asset/lover_heart_few.svga";
            if (item.isHalf()) {
                url = "file:///android_asset/lover_heart_more.svga";
            }
            SvgaLoader.getInstance()
                    .with(helper.itemView.getContext())
                    .load(url)
                    .into(level_iv);
        } else { helper.setVisible(R.id.tvLevel, false);
            level_iv.setVisibility(View.GONE);}
        //个人信息
        if (item.getUserBasicVO() != null) {
            // Fills the current user's panel: name, age as text, circle-cropped photo, and an
            // avatar click.
            helper.setText(R.id.tvMyName, item.getUserBasicVO().getUserName());
            helper.setText(R.id.tvMyAge, String.valueOf(item.getUserBasicVO().getAge()));
            Glide.with(context)
                    .load(item.getUserBasicVO().getPhoto())
                    .apply(options)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into((AppCompatImageView) helper.getView(R.id.ivMyAvatar));
            helper.addOnClickListener(R.id.ivMyAvatar);
            //头像框
            if (!TextUtils.isEmpty(item.getUserBasicVO().getAvatarDecoration())) {
                // A decoration string swaps the static avatar frame for the animated decoration
                // view; without one, the static frame shows.
                helper.setVisible(R.id.ivMyAvatarFrame, false);
                helper.setVisible(R.id.svgaMyDecoration, true);
                SvgaLoader.getInstance()
                        .with(context)
                        .loadDecoration(item.getUserBasicVO().getAvatarDecoration())
                        .into(my_decor);
            } else {
                helper.setVisible(R.id.ivMyAvatarFrame, true);
                helper.setVisible(R.id.svgaMyDecoration, false);
            }
            // Gender code 2 gets the female badge; any other value gets the male badge.
            if (item.getUserBasicVO().getGender() == 2) {
                helper.setBackgroundRes(R.id.layoutMyGender, R.drawable.FEMALE);
                helper.setImageResource(R.id.ivMyGender, R.mipmap.iconFemale);
            } else {
                helper.setBackgroundRes(R.id.layoutMyGender, R.drawable.MALE);
                helper.setImageResource(R.id.ivMyGender, R.mipmap.iconMale);
            }
        } else {
            // With no user object the panel is reset. The texts are blanked, Glide cancels the
            // pending avatar load and clears the image, the static frame is shown, and resource 0
            // removes the gender badge's background and icon.
            helper.setText(R.id.tvMyName, "");
            helper.setText(R.id.tvMyAge, "");
            Glide.with(context).clear((ImageView) helper.getView(R.id.ivMyAvatar));
            helper.setVisible(R.id.ivMyAvatarFrame, true);
            helper.setVisible(R.id.svgaMyDecoration, false);
            helper.setBackgroundRes(R.id.layoutMyGender, 0);
            helper.setImageResource(R.id.ivMyGender, 0);
        }
        //对方个人信息
        if (item.getRemoteBasicVO() != null) {
            // The other party's panel follows the same steps as the current user's, view for view.
            helper.setText(R.id.tvRemoteName, item.getRemoteBasicVO().getUserName());
            helper.setText(R.id.tvRemoteAge, String.valueOf(item.getRemoteBasicVO().getAge()));
            Glide.with(context)
                    .load(item.getRemoteBasicVO().getPhoto())
                    .apply(options)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into((AppCompatImageView) helper.getView(R.id.ivRemoteAvatar));
            helper.addOnClickListener(R.id.ivRemoteAvatar);

            //头像框
            if (!TextUtils.isEmpty(item.getRemoteBasicVO().getAvatarDecoration())) {
                helper.setVisible(R.id.ivRemoteAvatarFrame, false);
                helper.setVisible(R.id.svgaRemoteDecoration, true);
                SvgaLoader.getInstance()
                        .with(context)
                        .loadDecoration(item.getRemoteBasicVO().getAvatarDecoration())
                        .into(to_decor);
            } else {
                helper.setVisible(R.id.ivRemoteAvatarFrame, true);
                helper.setVisible(R.id.svgaRemoteDecoration, false);
            }
            if (item.getRemoteBasicVO().getGender() == 2) {
                helper.setBackgroundRes(R.id.layoutRemoteGender, R.drawable.FEMALE);
                helper.setImageResource(R.id.ivRemoteGender, R.mipmap.iconFemale);
            } else { helper.setBackgroundRes(R.id.layoutRemoteGender, R.drawable.MALE);
                helper.setImageResource(R.id.ivRemoteGender, R.mipmap.iconMale);}
        } else {
            helper.setText(R.id.tvRemoteName, "");
            helper.setText(R.id.tvRemoteAge, "");
            Glide.with(context).clear((ImageView) helper.getView(R.id.ivRemoteAvatar));
            helper.setVisible(R.id.ivRemoteAvatarFrame, true);
            helper.setVisible(R.id.svgaRemoteDecoration, false);
            helper.setBackgroundRes(R.id.layoutRemoteGender, 0);
            helper.setImageResource(R.id.ivRemoteGender, 0);
        }
    }

    public void setAltTheme(boolean altTheme) {
        // Affects only rows bound after this call; rows already on screen keep the old theme until
        // rebound.
        this.altTheme = altTheme;
    }

    /**
     * 设置是否为隐藏模式
     *
     * @param hideMode true-隐藏模式
     */
    public void setHideMode(boolean hideMode) {
        // Like the theme flag, this is read only in convert, so visible rows change only after a
        // rebind.
        this.hideMode = hideMode;
    }
}
