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

import app.res.BackgroundRes;
import app.res.Id;
import app.res.ResourceIdsPrimary;
import app.res.ResourceIdsSecondary;

import j9.i_2;

import media.SvgaLoader;

import java.util.List;

/**
 * <pre>
 *     desc      : 我的亲密关系适配器
 * </pre>
 */
public class MyIntimacyLoveAdapter extends BaseAdapter<IntimacyListEntity.ZendaVex> {

    /**
     * Used for the avatar and avatar-decoration loads. The frame and relation icons load with the
     * row view's own context instead.
     */
    private final Context context;
    /**
     * Starts true. Selects the frame fallback, the row background and both name colours on every
     * bind.
     */
    private boolean altTheme = true;

    /**
     * Off by default. When on, each row shows the hide button and, if present, the remaining
     * hidden days.
     */
    private boolean hideMode;

    /**
     * The row layout is fixed here, so callers pass only the context and the data list.
     */
    public MyIntimacyLoveAdapter(Context context, List<IntimacyListEntity.ZendaVex> data) {
        super(ResourceIdsPrimary.itemMyIntimacyLove, data);
        this.context = context;
    }

    /**
     * Rows are recycled, so each branch sets both shown and hidden states for its views. Otherwise
     * a row could keep another item's visibility.
     */
    @Override
    protected void convert(BaseViewHolder helper, IntimacyListEntity.ZendaVex item) {

        // With no frame URL this resource is set directly. With a URL it is still passed along to
        // the Glide request.
        int decorIconRes = altTheme ? ResourceIdsSecondary.frameAlt : ResourceIdsSecondary.frameDefault;
        if (TextUtils.isEmpty(item.getFrameIcon())) {
            helper.setImageResource(Id.ivFrame, decorIconRes);
        } else {
            Glide.with(helper.itemView.getContext())
                    .load(item.getFrameIcon())
                    .k(v8.j_2.a)
                    .m(decorIconRes)
                    .into((ImageView) helper.getView(Id.ivFrame));
        }

        helper.setBackgroundRes(Id.layoutItem, altTheme ? ResourceIdsSecondary.bgItemAlt : ResourceIdsSecondary.bgItemDefault);
        helper.setTextColor(Id.tvRemoteName, altTheme ? Color.parseColor("#904E7E") : Color.parseColor("#733CFF"));
        helper.setTextColor(Id.tvMyName, altTheme ? Color.parseColor("#904E7E") : Color.parseColor("#733CFF"));

        // The hide button is always visible in hide mode. The days label appears only when the day
        // string is non-empty, and null counts as empty.
        if (hideMode) {
            if (!TextUtils.isEmpty(item.getRelationHideDayStr())) {
                helper.setVisible(Id.tvHideDays, true);
                helper.setText(Id.tvHideDays, "隐藏剩余" + item.getRelationHideDayStr());
            } else {
                helper.setVisible(Id.tvHideDays, false);
            }
            helper.setVisible(Id.btnHide, true);

            //隐藏天数文字颜色
            if (item.getHideState() > 0) {
                helper.setTextColor(Id.tvHideDays, Color.parseColor("#CF54CC"));
            } else {
                helper.setTextColor(Id.tvHideDays, Color.parseColor("#AC8FA1"));
            }
        } else { helper.setVisible(Id.tvHideDays, false); helper.setVisible(Id.btnHide, false);}

        i_2 options = i_2.q0();
        //亲密关系
        if (TextUtils.isEmpty(item.getRelationIcon())) {
            helper.getView(Id.ivRelation).setVisibility(View.GONE);
            helper.getView(Id.tvRelation).setVisibility(View.VISIBLE);
            helper.setText(Id.tvRelation, item.getRelationName());
        } else {
            helper.getView(Id.tvRelation).setVisibility(View.GONE);
            helper.getView(Id.ivRelation).setVisibility(View.VISIBLE);
            Glide.with(helper.itemView.getContext())
                    .load(item.getRelationIcon())
                    .k(v8.j_2.a)
                    .into((ImageView) helper.getView(Id.ivRelation));
        }
        helper.setText(Id.tvRelationDays, item.getRelationDayStr());
        //装扮--我
        SVGAImageView my_decor = helper.getView(Id.svgaMyDecoration);
        //装扮--对方
        SVGAImageView to_decor = helper.getView(Id.svgaRemoteDecoration);
        //等级icon
        SVGAImageView level_iv = helper.getView(Id.svgaLevel);
        // Both click listeners are re-registered on every bind. Clicks arrive through the
        // adapter's child-click callback, not a listener on this view.
        helper.addOnClickListener(Id.svgaLevel);
        helper.addOnClickListener(Id.btnHide);
        //等级
        if (item.getExperiencePoints() > 0.00) {
            level_iv.setVisibility(View.VISIBLE);
            helper.setVisible(Id.tvLevel, true);
            helper.setText(Id.tvLevel, CountFormatter.formatCount(item.getExperiencePoints()));
            // isHalf picks the "more" heart asset. Any other item gets the "few" asset.
            String url = "file:///android_asset/lover_heart_few.svga";
            if (item.isHalf()) {
                url = "file:///android_asset/lover_heart_more.svga";
            }
            SvgaLoader.getInstance()
                    .with(helper.itemView.getContext())
                    .load(url)
                    .into(level_iv);
        } else { helper.setVisible(Id.tvLevel, false);
            level_iv.setVisibility(View.GONE);}
        //个人信息
        if (item.getUserBasicVO() != null) {
            helper.setText(Id.tvMyName, item.getUserBasicVO().getUserName());
            helper.setText(Id.tvMyAge, String.valueOf(item.getUserBasicVO().getAge()));
            Glide.with(context)
                    .load(item.getUserBasicVO().getPhoto())
                    .c(options)
                    .k(v8.j_2.a)
                    .into((AppCompatImageView) helper.getView(Id.ivMyAvatar));
            helper.addOnClickListener(Id.ivMyAvatar);
            //头像框
            if (!TextUtils.isEmpty(item.getUserBasicVO().getAvatarDecoration())) {
                helper.setVisible(Id.ivMyAvatarFrame, false);
                helper.setVisible(Id.svgaMyDecoration, true);
                SvgaLoader.getInstance()
                        .with(context)
                        .loadDecoration(item.getUserBasicVO().getAvatarDecoration())
                        .into(my_decor);
            } else {
                helper.setVisible(Id.ivMyAvatarFrame, true);
                helper.setVisible(Id.svgaMyDecoration, false);
            }
            // Only gender value 2 is styled as female. Every other value, including 0, gets the
            // male background and icon.
            if (item.getUserBasicVO().getGender() == 2) {
                helper.setBackgroundRes(Id.layoutMyGender, BackgroundRes.FEMALE);
                helper.setImageResource(Id.ivMyGender, ResourceIdsSecondary.iconFemale);
            } else {
                helper.setBackgroundRes(Id.layoutMyGender, BackgroundRes.MALE);
                helper.setImageResource(Id.ivMyGender, ResourceIdsSecondary.iconMale);
            }
        }
        //对方个人信息
        if (item.getRemoteBasicVO() != null) {
            helper.setText(Id.tvRemoteName, item.getRemoteBasicVO().getUserName());
            helper.setText(Id.tvRemoteAge, String.valueOf(item.getRemoteBasicVO().getAge()));
            Glide.with(context)
                    .load(item.getRemoteBasicVO().getPhoto())
                    .c(options)
                    .k(v8.j_2.a)
                    .into((AppCompatImageView) helper.getView(Id.ivRemoteAvatar));
            helper.addOnClickListener(Id.ivRemoteAvatar);

            //头像框
            if (!TextUtils.isEmpty(item.getRemoteBasicVO().getAvatarDecoration())) {
                helper.setVisible(Id.ivRemoteAvatarFrame, false);
                helper.setVisible(Id.svgaRemoteDecoration, true);
                SvgaLoader.getInstance()
                        .with(context)
                        .loadDecoration(item.getRemoteBasicVO().getAvatarDecoration())
                        .into(to_decor);
            } else {
                helper.setVisible(Id.ivRemoteAvatarFrame, true);
                helper.setVisible(Id.svgaRemoteDecoration, false);
            }
            // Same mapping as the own side: 2 is female, anything else is male.
            if (item.getRemoteBasicVO().getGender() == 2) {
                helper.setBackgroundRes(Id.layoutRemoteGender, BackgroundRes.FEMALE);
                helper.setImageResource(Id.ivRemoteGender, ResourceIdsSecondary.iconFemale);
            } else { helper.setBackgroundRes(Id.layoutRemoteGender, BackgroundRes.MALE);
                helper.setImageResource(Id.ivRemoteGender, ResourceIdsSecondary.iconMale);}
        }
    }

    /**
     * Does not refresh the list. Rows already on screen keep the old look until they are bound
     * again.
     */
    public void setAltTheme(boolean altTheme) {
        this.altTheme = altTheme;
    }

    /**
     * 设置是否为隐藏模式
     *
     * @param hideMode true-隐藏模式
     */
    public void setHideMode(boolean hideMode) {
        // Does not refresh the list. The change appears only on rows bound after this call.
        this.hideMode = hideMode;
    }
}
