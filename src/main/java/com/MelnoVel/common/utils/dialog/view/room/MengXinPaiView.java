/*
 * Shows a bottom popup with the user's avatar and name and a list of sign-up prices, and passes
 * each tapped price to the callback. onCreate runs initView, which finds the views, attaches an
 * empty adapter and sets the initialized flag. It then runs bindData, which fills the views from
 * the stored user info and panel. Unlike BidPriceView, this class never calls dismiss, so neither
 * closing nor picking a price hides the popup.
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
import com.melnovel.common.adapter.SignUpPriceAdapter;
import com.melnovel.common.entity.RoomKv.MengXinUserInfo;
import com.melnovel.common.entity.RoomKv.SignUpPricePanel;
import com.lxj.xpopup.core.BottomPopupView;

import app.room2.MengXinPaiCallback;

import com.MelnoVel.app.R;

import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class MengXinPaiView extends BottomPopupView {
    private final Context context;
    private SignUpPricePanel pricePanel;
    private MengXinUserInfo userInfo;
    private final MengXinPaiCallback callback;
    private ImageView avatarView;
    private SignUpPriceAdapter priceAdapter;
    private TextView nameView;
    private TextView coinView;
    private ImageView closeView;
    /**
     * false-尚未初始化， true-已初始化
     */
    private boolean initialized;

    public MengXinPaiView(@NonNull Context context, SignUpPricePanel signUpPanel, MengXinUserInfo mengXinUserInfo, MengXinPaiCallback callback) {
        super(context);
        this.context = context;
        pricePanel = signUpPanel;
        userInfo = mengXinUserInfo;
        this.callback = callback;
    }

    /**
     * onCreated方法中运行
     */
    private void initView() {
        avatarView = findViewById(R.id.avatar);
        nameView = findViewById(R.id.userName);
        coinView = findViewById(R.id.myCoin);
        closeView = findViewById(R.id.close);
        RecyclerView recyclerView = findViewById(R.id.priceList);

        // 添加 adapter
        priceAdapter = new SignUpPriceAdapter(null);
        recyclerView.setAdapter(priceAdapter);
        // Set last, after every view and the adapter are in place.
        initialized = true;
    }

    /**
     * 取消
     */
    private void onCloseClick(View v) {
        // Only reports the close; the popup is not dismissed here.
        if (callback != null) {
            callback.onClose();
        }
    }

    /**
     * Works on the list captured by bindData, whose items are the adapter's rows. Tapping position
     * 2 of four clears all flags, marks item 2, redraws and reports its price; the popup stays
     * open for another pick.
     */
    private void onItemClick(ArrayList<SignUpPricePanel.ItemsData> list, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        SignUpPricePanel.ItemsData entity = list.get(position);
        if (entity == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            SignUpPricePanel.ItemsData itemsData = list.get(i);
            itemsData.setSelect(false);
        }
        entity.setSelect(true);
        priceAdapter.notifyDataSetChanged();
        // 点选金额
        callback.onPriceSelected(entity.getPrice());
    }

    /**
     * 进行后续处理
     */
    @SuppressLint("NotifyDataSetChanged")
    public void bindData() {
        closeView.setOnClickListener(this::onCloseClick);
        // The close listener is attached first, so closing works even when user info or the panel
        // is missing. With either of them null the rest is skipped, and the list keeps its earlier
        // rows.
        if (userInfo == null || pricePanel == null) {
            return;
        }

        RequestOptions imageOptions = RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(userInfo.getUserHeader())
                .apply(imageOptions)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatarView);

        nameView.setText(userInfo.getUserName());

        // 刷新列表
        priceAdapter.getData().clear();
        ArrayList<SignUpPricePanel.ItemsData> list = new ArrayList<>();

        if (pricePanel.getItems() != null) {
            for (int index = 0; index < pricePanel.getItems().size(); index++) {
                // Rows are built without setting a selection flag, so no row is marked here.
                SignUpPricePanel.ItemsData entity = new SignUpPricePanel.ItemsData();
                entity.setPrice(pricePanel.getItems().get(index));
                list.add(entity);
            }
        }
        priceAdapter.getData().addAll(list);
        priceAdapter.notifyDataSetChanged();
        // Rebound on every call so that clicks index into the newest list.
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

    public void setMyCoin(String coin) {
        // Before initView has run the text is not kept, so a value passed that early never
        // appears.
        if (initialized) {
            coinView.setText(coin);
        }
    }

    /**
     * Lets callers check whether setMyCoin will take effect yet.
     */
    public boolean isInitialized() {
        return initialized;
    }
}
