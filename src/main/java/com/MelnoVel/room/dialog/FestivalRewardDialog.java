/*
 * Shows a centered dialog listing festival reward items, with an optional title. Callers chain
 * setRewards and setTitle on the shared instance and then call show(); show does nothing while
 * rewards is null. Dismissing the dialog clears the shared instance, so the next getInstance()
 * starts without rewards or title.
 */
package com.melnovel.room.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.dialogs.helper.DialogHelper;
import com.melnovel.room.adapter.FestivalItemPreviewAdapter;
import com.melnovel.room.beans.BagRewardBean;

import java.util.List;

import com.MelnoVel.app.R;

public class FestivalRewardDialog {

    /**
     * Reset to null by dismissDialog, so values set for one showing are not reused by the next.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile FestivalRewardDialog instance;
    private MaterialDialog dialog;
    private List<BagRewardBean> rewards;
    private String title;

    /**
     * Double-checked locking on the class; the volatile field keeps other threads from seeing a
     * half-built instance.
     */
    public static FestivalRewardDialog getInstance() {
        if (instance == null) {
            synchronized (FestivalRewardDialog.class) {
                if (instance == null) {
                    instance = new FestivalRewardDialog();
                }
            }
        }
        return instance;
    }

    /**
     * The title view keeps its layout text when title is null or empty; the list is bound to
     * whatever setRewards supplied.
     */
    private void populateViews(View view) {
        TextView textView = (TextView) view.findViewById(R.id.tv_festival_title);
        RecyclerView recyclerView = view.findViewById(R.id.rv_festival_items);
        if (!TextUtils.isEmpty(title)) {
            textView.setText(title);
        }

        FestivalItemPreviewAdapter adapter = new FestivalItemPreviewAdapter(rewards);
        recyclerView.setAdapter(adapter);
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        //释放资源
        this.dismissDialog();
    }

    /**
     * Runs from the dismiss listener; clearing instance drops the rewards and the title along with
     * it.
     */
    private void dismissDialog() {
        this.dialog.dismiss();
        instance = null;
    }

    public FestivalRewardDialog setRewards(List<BagRewardBean> rewards) {
        this.rewards = rewards;
        return this;
    }

    /**
     * Rewards must be set first: a null list returns before any dialog is built, while an empty
     * list still shows the dialog.
     */
    public void show(Context mContext) {
        if (rewards == null) {
            return;
        }
        dialog = new DialogHelper.Builder(mContext)
                .dimAmount(0.7f)
                .gravity(Gravity.CENTER)
                .dismissListener(dialog -> {
                    //设置dialog dismiss的事件监听
                    this.onDialogDismiss(dialog);
                })
                .customView(R.layout.dialog_festival_reward, false)
                .customAutoWidth(false)
                .build();

        View view = dialog.getCustomView();
        if (view == null) {
            return;
        }
        this.populateViews(view);
        this.dialog.show();
    }

    public FestivalRewardDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
