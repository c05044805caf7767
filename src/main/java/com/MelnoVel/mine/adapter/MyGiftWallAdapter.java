/*
 * Fills each gift-wall cell with the sender's circular photo, the gift name, its count and the
 * circular gift icon. A count of zero marks the gift unlit, with dim colors, an unlit overlay and
 * the 未点亮 label; otherwise the count shows as x followed by the number, e.g. x5. The badge image
 * depends on an adapter-wide display mode set through setDisplayMode. Taps on the photo are
 * forwarded as child clicks.
 */
package com.melnovel.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.GiftWallEntity;

import com.MelnoVel.app.R;

import java.util.List;

/**
 * Description 礼物墙
 *
 */
public class MyGiftWallAdapter extends BaseAdapter<GiftWallEntity> {

    /**
     * Context supplied at construction and used for every Glide request and color lookup, instead
     * of each row's own view context.
     */
    private final Context context;

    /**
     * A value of 1 loads the mode-on badge on every cell; any other value loads the mode-off
     * badge. The default is 0.
     */
    private int displayMode;

    public MyGiftWallAdapter(Context ctx, List<GiftWallEntity> datas) {
        super(R.layout.item_my_gift_wall, datas);
        this.context = ctx;
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftWallEntity item) {
        super.convert(helper, item);

        ImageView showMode = helper.getView(R.id.iv_gift_badge);
        RequestOptions requestOptions = RequestOptions.circleCropTransform();

        Glide.with(context).load(item.getSendPhoto()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_photo));
        helper.setText(R.id.tv_gift_wall_name, item.getGiftName());

        if (item.getGiftCount() == 0) {
            helper.setTextColor(R.id.tv_gift_wall_name, context.getResources().getColor(R.color.text_gift_unlit));
            helper.setTextColor(R.id.tv_gift_count, context.getResources().getColor(R.color.text_gift_unlit));
            helper.setVisible(R.id.iv_gift_unlit, true);
            helper.setText(R.id.tv_gift_count, "未点亮");
        } else {
            helper.setTextColor(R.id.tv_gift_wall_name, context.getResources().getColor(R.color.text_highlight));
            helper.setTextColor(R.id.tv_gift_count, context.getResources().getColor(R.color.text_highlight));
            helper.setVisible(R.id.iv_gift_unlit, false);
            helper.setText(R.id.tv_gift_count, "x" + item.getGiftCount());
        }

        // The gift icon reuses the photo's circle-crop options, so it is cropped round as well.
        Glide.with(context).load(item.getGiftIcon()).apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL).into((ImageView) helper.getView(R.id.iv_gift_icon));


        if (displayMode == 1) {
            // The badges are local mipmaps, so disk caching is turned off with NONE.
            Glide.with(context).load(R.mipmap.ic_gift_wall_mode_on).diskCacheStrategy(DiskCacheStrategy.NONE).into(showMode);
        } else {
            Glide.with(context).load(R.mipmap.ic_gift_wall_mode_off).diskCacheStrategy(DiskCacheStrategy.NONE).into(showMode);
        }

        helper.addOnClickListener(R.id.iv_photo);
    }

    /**
     * 设置显示模式
     */
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }
}
