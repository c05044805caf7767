/*
 * Fills gift tiles from LuckyInfoEntity rows using the same layout and binding steps as the common
 * lucky adapter, including the icon, name, price and per-item background. A single flag, applied
 * to all rows, switches the asset-based SVGA animation on or off.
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

public class LuckyHigherAdapter extends BaseAdapter<LuckyInfoEntity> {
    /**
     * Read during every convert call, so one value covers the whole list.
     */
    private boolean showBoom;

    public LuckyHigherAdapter(List<LuckyInfoEntity> data) {
        super(R.layout.item_lucky_left_common, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LuckyInfoEntity item) {
        super.convert(holder, item);
        ImageView img = holder.getView(R.id.img);
        SVGAImageView bgImg = holder.getView(R.id.bgImg);
        Glide.with(holder.itemView.getContext()).load(item.getGiftIcon()).transform(new CenterCrop()).into(img);
        holder.setText(R.id.giftNameTv, item.getGiftName());
        holder.setText(R.id.priceTv, String.valueOf(item.getPrice()));

        RelativeLayout boxLayout = holder.getView(R.id.boxLayout);
        // The entity supplies a resource id rather than a colour or URL.
        boxLayout.setBackgroundResource(item.getBackGround());
        if (showBoom) {
            bgImg.setVisibility(View.VISIBLE);
            SvgaLoader.getInstance().with(holder.itemView.getContext()).load("file:///android_asset/lucky_boom.svga").into(bgImg);
        } else {
            // Without this, a reused view could keep an animation shown for a previous item.
            bgImg.setVisibility(View.GONE);
        }
    }

    /**
     * Only takes effect for rows bound after the call.
     */
    public void setShowBoom(boolean state) {
        this.showBoom = state;
    }
}
