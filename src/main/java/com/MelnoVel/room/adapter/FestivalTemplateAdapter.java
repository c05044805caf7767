/*
 * Binds one gift bag per row: two images from URLs, a purchase limit, a rebate price, a
 * struck-through original price, and a nested horizontal list of the bag's rewards built with
 * FestivalTemplateInfoAdapter. Clicks on a reward inside that nested list are forwarded through
 * OnRewardsClickListener. The row's bagItemClick view is registered for the outer adapter's own
 * child click handling.
 */
package com.melnovel.room.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnovel.common.base.adapter.BaseAdapter;
import com.melnovel.room.beans.BagInfoBean;
import com.melnovel.room.beans.BagRewardBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import com.MelnoVel.app.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class FestivalTemplateAdapter extends BaseAdapter<BagInfoBean> {

    /**
     * Optional; when it is null, reward clicks are ignored. It is read at click time, so setting
     * it after rows are bound still works.
     */
    private OnRewardsClickListener listener;

    public interface OnRewardsClickListener {
        void onRewardsClick(List<BagRewardBean> rewards);
    }

    public FestivalTemplateAdapter(List<BagInfoBean> data) {
        super(R.layout.festivalTemplate, data);
    }

    public void setOnRewardsClickListener(OnRewardsClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, BagInfoBean item) {
        super.convert(helper, item);

        ImageView rebateRateImg = (ImageView) helper.getView(R.id.rebateRateImage);
        ImageView bagNameImg = (ImageView) helper.getView(R.id.bagNameImage);
        TextView bagPriceText = (TextView) helper.getView(R.id.bagPrice);
        RecyclerView rewardList = (RecyclerView) helper.getView(R.id.bagRewardsList);

        Glide.with(helper.itemView.getContext()).load(item.getRebateRateImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(rebateRateImg);
        Glide.with(helper.itemView.getContext()).load(item.getBagNameImgUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(bagNameImg);

        // Example: 1 purchased out of 3 allowed shows 限购 1/3.
        helper.setText(R.id.bagPurchaseLimit, "限购 " + item.getPurchasedNum() + "/" + item.getBuyNum());

        // A missing price shows ? instead. The rebate price carries no currency sign, while the
        // bag price gets ￥.
        if (item.getBagRebatePrice() == null) {
            helper.setText(R.id.bagRebatePrice, "?");
        } else {
            helper.setText(R.id.bagRebatePrice, formatPrice(item.getBagRebatePrice()));
        }

        if (item.getBagPrice() == null) {
            helper.setText(R.id.bagPrice, "￥?");
        } else {
            helper.setText(R.id.bagPrice, "￥" + formatPrice(item.getBagPrice()));
        }

        // Strikes through the bag price, keeping the paint's other flags such as anti-aliasing.
        bagPriceText.getPaint().setFlags(bagPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A new inner adapter and layout manager are created on every bind, so a recycled row gets
        // the current bag's rewards.
        BaseQuickAdapter adapter = new FestivalTemplateInfoAdapter(item.getBagRewards());
        rewardList.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), RecyclerView.HORIZONTAL, false));
        rewardList.setAdapter(adapter);
        // Any child click in the nested list reports the bag's whole reward list; the clicked
        // position is not used.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (listener != null) {
                listener.onRewardsClick(item.getBagRewards());
            }
        });

        helper.addOnClickListener(R.id.bagItemClick);
    }

    // Divides by 100 and keeps one decimal place
    private String formatPrice(BigDecimal price) {
        // Example: 1999 becomes 19.99 and rounds half up to 20.0, while 1234 becomes 12.3. Callers
        // check for null before calling.
        BigDecimal result = price.divide(new BigDecimal(100), 1, RoundingMode.HALF_UP);
        return result.toPlainString();
    }
}
