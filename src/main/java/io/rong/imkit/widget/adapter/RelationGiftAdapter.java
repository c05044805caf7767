/*
 * Binding a row loads the icon with Glide, sets the name and price, and puts a currency icon at
 * the start of the price. It then shows or hides the held count by the knapsackGift flag, which
 * the caller sets.
 */
package io.rong.imkit.widget.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.Glide;
import com.melnovel.common.base.adapter.BaseViewHolder;
import com.melnovel.common.base.adapter.LayoutResAdapter;
import com.melnovel.common.entity.GiftInfoEntity;

import io.rong.imkit.R;

/**
 * Gift grid of the private-chat gift panel: icon, name and price of each gift, and for the package
 * tab the number held.
 */
public class RelationGiftAdapter extends LayoutResAdapter<GiftInfoEntity> {
    private boolean knapsackGift;

    public RelationGiftAdapter(int layoutRes) {
        super(layoutRes);
    }

    /**
     * Changing the flag does not rebind anything; only rows bound afterwards follow it.
     */
    public void setKnapsackGift(boolean knapsackGift) {
        this.knapsackGift = knapsackGift;
    }

    @Override
    public void convert(BaseViewHolder holder, GiftInfoEntity item, int position) {
        Glide.with(holder.itemView.getContext()).load(item.getGiftIcon()).into((ImageView) holder.getView(R.id.ivGiftIcon));
        holder.setText2(R.id.tvGiftName, item.getGiftName());
        TextView tvGiftPrice = holder.getView(R.id.tvGiftPrice);
        tvGiftPrice.setText(String.valueOf(item.getPrice()));
        // Currency type 2 picks the popularity icon and 3 the honor icon; any other value, 0 and 1
        // included, picks the gold icon.
        int currencyIcon = item.getCurrencyType() == 2 ? R.mipmap.icon_mine_popularity
                : item.getCurrencyType() == 3 ? R.mipmap.icon_mine_honor : R.mipmap.icon_mine_gold;
        // The icon goes on the left only, at its intrinsic size.
        tvGiftPrice.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(holder.itemView.getContext(), currencyIcon), null, null, null);
        if (knapsackGift) {
            holder.setText2(R.id.tvGiftNum, "x" + item.getGiftNum());
            holder.setVisible(R.id.tvGiftNum);
        } else {
            // Rows are recycled, so the count a previous binding showed must be hidden here.
            holder.setGone(R.id.tvGiftNum);
        }
    }
}
