/*
 * Shows a bottom popup with the user's avatar, name and coin text above a list of prices, and
 * reports the price the user taps. The constructor stores the panel, user info and callback;
 * onCreate then runs initView to find the views and attach an empty adapter, followed by bindData
 * to fill them. The setters can swap the panel, user or coin before creation. After creation only
 * setMyCoin updates the screen at once, while the other setters take effect on the next bindData
 * call.
 */
package com.melnovel.common.utils.dialog.view.room;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melnovel.common.adapter.BidPriceAdapter;
import com.melnovel.common.entity.KtvShowPricePanelEntity;
import com.melnovel.common.entity.RoomKv.MengXinUserInfo;
import com.melnovel.common.entity.RoomKv.SignUpPricePanel;
import com.lxj.xpopup.core.BottomPopupView;

import app.room2.MengXinPaiCallback;

import com.MelnoVel.app.R;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class BidPriceView extends BottomPopupView {
    private final Context context;
    private SignUpPricePanel pricePanel;
    private MengXinUserInfo userInfo;
    /**
     * Coin text shown in coinView; kept so that bindData can show a value set before the views
     * existed.
     */
    private String myCoin;
    private final MengXinPaiCallback callback;
    private ImageView avatarView;
    private BidPriceAdapter priceAdapter;
    private TextView nameView;
    private TextView coinView;
    private ImageView closeView;
    private RecyclerView recyclerView;

    public BidPriceView(@NonNull Context context, SignUpPricePanel signUpPanel,
                        MengXinUserInfo mengXinUserInfo, MengXinPaiCallback callback) {
        super(context);
        this.context = context;
        pricePanel = signUpPanel;
        userInfo = mengXinUserInfo;
        this.callback = callback;
    }

    /**
     *  onCreated方法中运行
     */
    private void initView() {
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.userName);
        coinView = findViewById(R.id.myCoin);
        closeView = findViewById(R.id.close);
        recyclerView = findViewById(R.id.priceList);

        // Starts with no data; bindData fills the adapter's own list in place.
        priceAdapter = new BidPriceAdapter(null);
        recyclerView.setAdapter(priceAdapter);

    }

    /**
     * 取消
     */
    private void onCloseClick(View v) {
        if (callback != null) {
            callback.onClose();
        }
        // Closing notifies the callback first, then dismisses the popup.
        dismiss();
    }

    /**
     * Receives the same list whose items bindData added to the adapter, so changing flags here
     * changes the rows shown. With three prices and a tap at position 1, all three flags are
     * cleared, item 1 is marked, the list redraws, the callback gets item 1's price and the popup
     * closes.
     */
    private void onItemClick(ArrayList<KtvShowPricePanelEntity.ItemsData> list, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        KtvShowPricePanelEntity.ItemsData entity = list.get(position);
        if (entity == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            KtvShowPricePanelEntity.ItemsData itemsData = list.get(i);
            itemsData.setSelect(false);
        }
        entity.setSelect(true);
        priceAdapter.notifyDataSetChanged();
        callback.onPriceSelected(entity.getPrice());
        dismiss();
    }

    /**
     * 进行后续处理
     */
    @SuppressLint("NotifyDataSetChanged")
    public void bindData() {
        // Needs initView to have run, as it uses the views found there. The close listener is set
        // before the user check, so the popup can still be closed when there is no user info.
        closeView.setOnClickListener(this::onCloseClick);
        if (userInfo == null) {
            return;
        }
        RequestOptions imageOptions = RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(userInfo.getUserHeader())
                .apply(imageOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatarView);

        nameView.setText(userInfo.getUserName());
        coinView.setText(myCoin);
        // 刷新列表
        priceAdapter.getData().clear();
        // Each panel item becomes a fresh unselected row holding that price; a null item list
        // leaves the adapter empty.
        ArrayList<KtvShowPricePanelEntity.ItemsData> list = new ArrayList<>();

        if (pricePanel.getItems() != null) {
            for (int index = 0; index < pricePanel.getItems().size(); index++) {
                KtvShowPricePanelEntity.ItemsData entity = new KtvShowPricePanelEntity.ItemsData();
                entity.setSelect(false);
                entity.setPrice(pricePanel.getItems().get(index));
                list.add(entity);
            }
        }
        priceAdapter.getData().addAll(list);
        priceAdapter.notifyDataSetChanged();
        // Set on every call so that the click handler uses the list just built, not one from an
        // earlier call.
        priceAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(list, adapter, view, position));
    }

    /**
     * 取得布局
     *
     * @return 畫面
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.pricePanel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        bindData();
    }

    public void setEntity(SignUpPricePanel entity) {
        pricePanel = entity;
    }

    public void setUserInfo(MengXinUserInfo entity) {
        userInfo = entity;
    }

    /**
     * Stores the coin for later bindData calls and, once the views exist, shows it at once.
     */
    public void setMyCoin(String coin) {
        myCoin = coin;
        if (coinView != null) {
            coinView.setText(coin);
        }
    }
}
