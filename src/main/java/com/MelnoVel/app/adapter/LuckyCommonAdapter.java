/*
 * Binds each LuckyInfoEntity to a gift tile, filling the icon, name and price and setting the
 * background resource the entity supplies. An adapter-wide flag decides whether every tile also
 * plays an SVGA animation from the app assets.
 */
package com.MelnoVel.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.LuckyInfoEntity;
import com.opensource.svgaplayer.SVGAImageView;

import io.rong.imkit.R;

import java.util.List;

import media.SvgaLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class LuckyCommonAdapter extends BaseAdapter<LuckyInfoEntity> {
    /**
     * Shared by all rows and read on each bind, so changing it affects only rows bound afterwards.
     */
    private boolean showBoom;

    public LuckyCommonAdapter(List<LuckyInfoEntity> data) {
        super(R.layout.item_lucky_left_common, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LuckyInfoEntity item) {
        super.convert(holder, item);
        ImageView img = holder.getView(R.id.img);
        SVGAImageView bgImg = holder.getView(R.id.bgImg);
        // CenterCrop fills the image view and crops any overflow instead of letterboxing.
        Glide.with(holder.itemView.getContext()).load(item.getGiftIcon()).transform(new CenterCrop()).into(img);
        holder.setText(R.id.giftNameTv, item.getGiftName());
        holder.setText(R.id.priceTv, String.valueOf(item.getPrice()));
        RelativeLayout boxLayout = holder.getView(R.id.boxLayout);
        // getBackGround must return a drawable resource id.
        boxLayout.setBackgroundResource(item.getBackGround());
        if (showBoom) {
            bgImg.setVisibility(View.VISIBLE);
            SvgaLoader.getInstance().with(holder.itemView.getContext()).load("file:///android_asset/lucky_boom.svga").into(bgImg);
        } else {
            // Recycled holders may still show the animation from an earlier bind, so it is hidden
            // explicitly here.
            bgImg.setVisibility(View.GONE);
        }
    }

    /**
     * Rows already on screen keep their old state until they are bound again.
     */
    public void setShowBoom(boolean state) {
        this.showBoom = state;
    }
}
