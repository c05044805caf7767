/*
 * Binds NewestPiazzaEntity items into item_float_user_hot cells by loading each cover URL into one
 * ImageView with Glide. An entity whose id is -1 and whose cover URL is empty is shown as a fixed
 * drawable instead of a remote image.
 */
package io.rong.imkit.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.common.entity.NewestPiazzaEntity;

import io.rong.imkit.R;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class MessageHotPhotoAdapter extends BaseAdapter<NewestPiazzaEntity> {

    public MessageHotPhotoAdapter(List<NewestPiazzaEntity> data) {
        super(R.layout.item_float_user_hot,data);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder holder, NewestPiazzaEntity item) {
        super.convert(holder, item);
        ImageView image = holder.getView(R.id.iv_message_card_photo);
        // A new options object is built on each bind; dontAnimate skips Glide's fade-in, and the
        // transforms crop to fill the view before rounding the corners with an 18 px radius.
        BaseRequestOptions<RequestOptions> imageOptions = new RequestOptions();
        imageOptions.dontAnimate().transform(new CenterCrop(), new RoundedCorners(18));
        // Both conditions must hold: an id of -1 with a non-empty cover still loads the URL. The
        // placeholder load does not apply imageOptions, so the icon is neither cropped nor
        // rounded.
        if (item.getId() == -1 && TextUtils.isEmpty(item.getCoverUrl())) {//加号
            Glide.with(holder.itemView.getContext())
                    .load(R.drawable.icon_message_card_more)
                    .into(image);
        } else {
            Glide.with(holder.itemView.getContext())
                    .load(item.getCoverUrl())
                    .apply(imageOptions)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);
        }
    }
}
