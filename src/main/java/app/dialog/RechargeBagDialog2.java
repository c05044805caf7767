/*
 * Shows a recharge bundle dialog with a background image, a price label, a three-column grid of
 * the bundle's items, and close and buy buttons. Callers take the shared instance from
 * getInstance, set the bundle and an optional ClickAction, then call show. The buy button runs the
 * action before dismissing. Either button clears the shared instance, as does the dismiss
 * listener, so each later getInstance call gets a fresh object.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedor.dialogs.helper.DialogHelper;
import com.melnovel.common.adapter.GiftPackAdapter;
import com.melnovel.common.entity.RechargeBagPopEntity;

import com.MelnoVel.app.R;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class RechargeBagDialog2 {
    private static volatile RechargeBagDialog2 instance;

    private MaterialDialog dialog;

    private RechargeBagPopEntity rechargeBag;

    /**
     * This is optional; when it is null, the buy button only dismisses the dialog.
     */
    private ClickAction clickAction;

    public static RechargeBagDialog2 getInstance() {
        if (instance == null) {
            synchronized (RechargeBagDialog2.class) {
                if (instance == null) {
                    instance = new RechargeBagDialog2();
                }
            }
        }
        return instance;
    }

    private void onCancelClick(View view) {
        if (dialog != null){
            dismissDialog();
        }
    }

    /**
     * The action runs before dismissal, so it executes while the dialog is still showing and
     * instance still points to this object.
     */
    private void onConfirmClick(View view) {
        if (dialog != null){
            if (clickAction != null){
                clickAction.click();
            }
            dismissDialog();
        }
    }

    private void dismissDialog() {
        dialog.dismiss();
        instance = null;
    }

    public RechargeBagDialog2 setClickAction(ClickAction clickAction) {
        this.clickAction = clickAction;
        return this;
    }

    public RechargeBagDialog2 setRechargeBag(RechargeBagPopEntity rechargeBag) {
        this.rechargeBag = rechargeBag;
        return this;
    }

    @SuppressLint("DefaultLocale")
    public void show(Context context){
        if (rechargeBag == null){
            return;
        }

        dialog = new DialogHelper.Builder(context)
                .customView(R.layout.dialogRechargeBag, false)
                .build();
        View view = dialog.getCustomView();
        if (view != null){
            ImageView iv_close = view.findViewById(R.id.closeButton);
            ImageView iv_bg = view.findViewById(R.id.backgroundImage);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            RelativeLayout bt_buy = view.findViewById(R.id.buyButton);
            TextView tv_price = view.findViewById(R.id.priceText);

            // A null or empty URL leaves the layout's default background.
            if (!TextUtils.isEmpty(rechargeBag.getImgUrl())){
                Glide.with(context).load(rechargeBag.getImgUrl()).apply(new RequestOptions()).into(iv_bg);
            }
            if (rechargeBag.getBagPrice() != 0){
                // getBagPrice is divided by 100 with integer division, so 1990 shows 19 and 50
                // shows 0. A zero price keeps the layout's default label text.
                tv_price.setText(String.format("%d元购买", rechargeBag.getBagPrice() / 100));
            }

            iv_close.setOnClickListener(this::onCancelClick);
            bt_buy.setOnClickListener(this::onConfirmClick);
            // This listener is registered only when the custom view exists. The check against this
            // stops an older dialog's dismissal from clearing a newer instance.
            dialog.setOnDismissListener(d -> {
                if (instance == this) {
                    instance = null;
                }
            });
            if (rechargeBag.getRechargeBagVOList() == null){
                // This gives the adapter a non-null list. Because the empty list is stored back on
                // the entity, later reads see that same list.
                rechargeBag.setRechargeBagVOList(new ArrayList<>());
            }
            BaseQuickAdapter<RechargeBagPopEntity.RechargeBagData, BaseViewHolder> adapter = new GiftPackAdapter(rechargeBag.getRechargeBagVOList());
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            adapter.openLoadAnimation();
            recyclerView.setAdapter(adapter);

            dialog.show();
        }
    }

    /**
     * Callback run from the buy button before the dialog is dismissed.
     */
    public interface ClickAction{
        void click();
    }
}
