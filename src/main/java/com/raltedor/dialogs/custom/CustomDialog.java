/*
 * Builds and shows one shared dialog from a custom layout. Settings are made through chained
 * setters on a lazily created singleton, then show(context) builds a MaterialDialog through
 * DialogHelper.Builder. A registered listener fills a map of view ids to flags, and show attaches
 * a click handler to each of those views. A click reports the id to the ClickListener and, when
 * that id's flag is true, dismisses the dialog and clears the singleton. Dismissing the current
 * dialog by any route also clears it, so the next getInstance call starts from default settings.
 */
package com.raltedor.dialogs.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.dialogs.helper.DialogHelper;
import com.raltedor.dialogs.listener.RegisterClickViewListener;

import java.util.HashMap;
import java.util.Map;

public class CustomDialog {
    /**
     * Declared volatile so the double-checked lock in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile CustomDialog instance = null;
    private int layout;//自定义布局
    /**
     * Filled by the RegisterClickViewListener during show. Each key is a view id in the layout; a
     * value of true means clicking that view closes the dialog.
     */
    private Map<Integer, Boolean> views;
    private MaterialDialog dialog;
    private ClickListener clickListener;
    private RegisterClickViewListener registerClickViewListener;
    private int gravity = Gravity.CENTER;
    private boolean cancelable;
    private boolean customAutoWidth = true;//自动调整内容宽度
    private boolean wrapInScrollView;

    /**
     * The dismiss listener set in show would also clear the instance, so the reset happens
     * whichever path closes the dialog.
     */
    private void destroy() {
        dialog.dismiss();
        instance = null;
    }

    public static CustomDialog getInstance() {
        if (instance == null) {
            synchronized (CustomDialog.class) {
                if (instance == null) instance = new CustomDialog();
            }
        }
        return instance;
    }

    /**
     * 触摸dialog区域外dialog是否可取消，默认false
     *
     * @param cancelable，
     *                       true，可取消,
     *                       false，不可取消，[默认]
     * @return 当前对象
     */
    public CustomDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CustomDialog clickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    /**
     * 是否自动调整内容宽度
     *
     * @param customAutoWidth，
     *                             true，自动，[默认]
     *                             false，手动
     * @return 当前对象
     */
    public CustomDialog customAutoWidth(boolean customAutoWidth) {
        this.customAutoWidth = customAutoWidth;
        return this;
    }

    public View getCustomView() {
        return dialog.getCustomView();
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public View getView(int resId) {
        return getCustomView().findViewById(resId);
    }

    public Map<Integer, Boolean> getViews() {
        return views;
    }

    /**
     * 设置对话框位置
     *
     * @param gravity Gravity
     * @return 当前对象
     */
    public CustomDialog gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 设置dialog布局
     *
     * @param layout layout,
     *                            0，无，
     *                            >0，自定义
     * @return 当前对象
     */
    public CustomDialog layout(int layout) {
        this.layout = layout;
        return this;
    }

    public CustomDialog registerClickViewListener(RegisterClickViewListener registerClickViewListener) {
        this.registerClickViewListener = registerClickViewListener;
        return this;
    }

    public void show(Context context) {
        // A layout of 0 means no custom view, so nothing is built or shown.
        if (layout==0||context == null) return;
        // Recreated on each show so that ids registered for an earlier dialog are not wired again.
        views = new HashMap<>();
        dialog = new DialogHelper.Builder(context)
                .customAutoWidth(customAutoWidth)
                .customView(layout, wrapInScrollView)
                .cancelable(cancelable)
                .gravity(gravity)
                .build();
        // Any dismissal (click, back key or outside touch) releases the singleton.
        dialog.setOnDismissListener(d -> {
            // Both are compared, so a late dismissal of an older dialog cannot clear a newer
            // singleton.
            if (instance == this && dialog == d) instance = null;
        });
        final View customView = dialog.getCustomView();
        if (customView == null) return;
        // 设置dialog点击事件
        if (registerClickViewListener != null) registerClickViewListener.addClickListener(views);
        if (!views.isEmpty()) {
            // Each id put in the map must belong to a view in the custom layout, because the
            // findViewById result is used without a check.
            for (final int id : views.keySet()) {
                View view = customView.findViewById(id);
                view.setOnClickListener(v -> {
                    if (dialog == null) return;
                    if (clickListener != null) clickListener.click(id);
                    // Boolean.TRUE.equals treats a null flag as false, so such a view only reports
                    // its click and leaves the dialog open.
                    if (Boolean.TRUE.equals(views.get(id))) destroy();
                });
            }
        }
        dialog.show();
    }

    /**
     * 是否把自定义view放到scrollView中
     *
     * @param wrapInScrollView,
     *                              true，放到scrollView中,
     *                              false，不放到[默认]
     * @return 当前对象
     */
    public CustomDialog wrapInScrollView(boolean wrapInScrollView) {
        this.wrapInScrollView = wrapInScrollView;
        return this;
    }

    public interface ClickListener {
        void click(int viewId);
    }
}
