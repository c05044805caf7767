/*
 * Binds star activity entries into list rows: a circle-cropped avatar, the user name, the number
 * of diamonds consumed followed by a fixed unit label, and the creation time. The caller supplies
 * the row layout, which must contain the four view IDs used here.
 */
package com.melnovel.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.mine.entity.StarUpdateEntity;

import com.MelnoVel.app.R;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * <pre>
 *     desc      : 明星动态
 * </pre>
 */
public class StartUpdateAdapter extends BaseAdapter<StarUpdateEntity> {


    public StartUpdateAdapter(int layoutResId, List<StarUpdateEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarUpdateEntity item) {
        super.convert(helper,item);
        RequestOptions options = RequestOptions.circleCropTransform();
        Glide.with(helper.itemView.getContext())
                .load(item.getPhoto())
                .apply(options)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into((ImageView) helper.getView(R.id.ivAvatar));
        helper.setText(R.id.tvUserName,item.getUserName());
        // The count is concatenated as it comes, with no number formatting.
        helper.setText(R.id.tvContent, item.getConsumptionDiamondNum()+"贝壳");
        helper.setText(R.id.tvCreatedAt,item.getCreatedAt());
    }
}
