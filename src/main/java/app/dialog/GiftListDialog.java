/*
 * Shows a dialog listing gift packs in a three-column grid, reached through a lazily created
 * shared instance. Callers set the list with setBagList and then call show. A null or empty list
 * shows nothing. Either button dismisses the dialog and clears the shared instance, and the
 * dismiss listener also clears it. The next getInstance call therefore starts with no list and no
 * dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedor.dialogs.helper.DialogHelper;
import com.melnovel.common.adapter.GiftPackAdapter;
import com.melnovel.common.entity.RechargeBagPopEntity;

import com.MelnoVel.app.R;

import java.util.List;

public class GiftListDialog {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile GiftListDialog instance;

    private MaterialDialog dialog;

    private List<RechargeBagPopEntity.RechargeBagData> bagList;

    public static GiftListDialog getInstance() {
        if (instance == null) {
            synchronized (GiftListDialog.class) {
                if (instance == null) {
                    instance = new GiftListDialog();
                }
            }
        }
        return instance;
    }

    private void onCloseClick(View view) {
        if (dialog != null){
            dismissDialog();
        }
    }

    /**
     * The buy button does nothing beyond dismissing the dialog.
     */
    private void onOkClick(View view) {
        if (dialog != null){
            dismissDialog();
        }
    }

    private void dismissDialog() {
        dialog.dismiss();
        // Clearing the shared instance discards the stored list, so a caller must set it again
        // before the next show.
        instance = null;
    }

    public GiftListDialog setBagList(List<RechargeBagPopEntity.RechargeBagData> bagList) {
        this.bagList = bagList;
        return this;
    }

    @SuppressLint("DefaultLocale")
    public void show(Context context){
        if (bagList == null || bagList.isEmpty()){
            return;
        }

        dialog = new DialogHelper.Builder(context)
                .customView(R.layout.dialogGiftList, false)
                .build();
        // The identity check stops an older dialog's dismissal from clearing a newer instance
        // created after dismissDialog reset the field.
        dialog.setOnDismissListener(d -> {
            if (instance == this) {
                instance = null;
            }
        });
        View view = dialog.getCustomView();
        if (view != null){
            ImageView iv_close = view.findViewById(R.id.closeButton);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            ImageView bt_buy = view.findViewById(R.id.buyButton);

            iv_close.setOnClickListener(this::onCloseClick);
            bt_buy.setOnClickListener(this::onOkClick);
            BaseQuickAdapter<RechargeBagPopEntity.RechargeBagData, BaseViewHolder> adapter = new GiftPackAdapter(this.bagList);
            // The grid uses three columns per row; for example, seven packs fill three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            adapter.openLoadAnimation();
            recyclerView.setAdapter(adapter);

            dialog.show();
        }
    }
}
