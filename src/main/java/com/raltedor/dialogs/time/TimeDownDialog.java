/*
 * Builds and shows a dialog from the base_dialog_custom layout, configured by chained setters that
 * store values on one shared instance from getInstance. show creates the MaterialDialog through
 * DialogHelper, wires the close, ok and cancel buttons, and applies the stored settings to each
 * view through the init methods. It then displays the dialog and, when a countdown time is set,
 * starts a TimeDownHelper that keeps the ok button relabelled and unclickable until the time runs
 * out. Pressing any of the three buttons runs its listener and dismisses the dialog. That
 * dismissal, or a cancel, resets the shared instance, so stored settings last for one showing
 * only.
 */
package com.raltedor.dialogs.time;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.raltedor.dialogs.R;
import com.raltedor.dialogs.helper.DialogHelper;
import com.raltedor.dialogs.helper.TimeDownHelper;
import com.raltedor.dialogs.listener.TimerOverListener;

/*
 @ Describe
 带倒计时的 dialog
 */
public class TimeDownDialog {

    /**
     * Shared instance handed out by getInstance. It is reset to null when a button closes the
     * dialog or the dialog is cancelled, which discards every stored setting.
     */
    private static volatile TimeDownDialog instance;
    /**
     * Visibility flags default to shown, except sub and image, which stay hidden unless enabled.
     * Every int id, float size and int color left at 0 counts as unset, and the matching view
     * keeps what the layout gives it.
     */
    private boolean customHeaderVisible = true;
    private int customHeaderResId;
    private boolean customCloseVisible = true;
    private int customCloseResId;
    private boolean customTitleVisible = true;
    private String customTitle;
    private float customTitleSize;
    /**
     * Color fields hold color resource ids, resolved through Resources.getColor, not packed ARGB
     * values.
     */
    private int customTitleColor;
    private int customTitleResId;
    private boolean customSubVisible;
    private String customSub;
    private float customSubSize;
    private int customSubResId;
    private int customSubColor;
    private boolean customImageVisible;
    private int customImageResId;
    private boolean customContentVisible = true;
    private String customContent;
    private float customContentSize;
    private int customContentResId;
    private int customContentColor;
    private boolean customOkVisible = true;
    private boolean customCancelVisible  = true;
    private String customOk;
    private float customOkSize;
    private int customOkResId;
    private int customOkColor;
    private int customOkBackGroundResId;
    private String customCancel;
    private float customCancelSize;
    private int customCancelResId;
    private int customCancelColor;
    private int customCancelBackGroundResId;
    /**
     * Defaults to false and is handed to DialogHelper.Builder in show.
     */
    private boolean cancelable;
    private boolean wrapInScrollView;
    private MaterialDialog dialog;
    private int gravity = Gravity.CENTER;
    private CloseListener closeListener;
    private ConfirmListener confirmListener;
    private CancelListener cancelListener;
    /**
     * Countdown length in seconds; 0 skips the countdown. initCountDown multiplies it by 1000L, so
     * 5 gives a 5000 ms timer.
     */
    private int countDownTime;
    /**
     * Both countdown texts must be non-empty, or initCountDown returns without starting a timer
     * and the ok button stays as initOk left it.
     */
    private String countDownBeforeText;
    private String countDownFinishText;
    private boolean customAutoWidth = true;

    public TimeDownDialog cancelListener(CancelListener l) {
        cancelListener = l;
        return this;
    }

    public TimeDownDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public TimeDownDialog closeListener(CloseListener l) {
        closeListener = l;
        return this;
    }

    public TimeDownDialog confirmListener(ConfirmListener l) {
        confirmListener = l;
        return this;
    }

    public TimeDownDialog countDownBeforeText(String text) {
        countDownBeforeText = text;
        return this;
    }

    public TimeDownDialog countDownFinishText(String text) {
        countDownFinishText = text;
        return this;
    }

    public TimeDownDialog countDownTime(int t) {
        countDownTime = t;
        return this;
    }

    public TimeDownDialog customAutoWidth(boolean c) {
        customAutoWidth = c;
        return this;
    }

    public TimeDownDialog customCancel(String cancel) {
        customCancel = cancel;
        return this;
    }

    public TimeDownDialog customCancelBackGroundResId(int customCancelBackGroundResId) {
        this.customCancelBackGroundResId = customCancelBackGroundResId;
        return this;
    }

    public TimeDownDialog customCancelColor(int customCancelColor) {
        this.customCancelColor = customCancelColor;
        return this;
    }

    public TimeDownDialog customCancelResId(int customCancelResId) {
        this.customCancelResId = customCancelResId;
        return this;
    }

    public TimeDownDialog customCancelSize(float customCancelSize) {
        this.customCancelSize = customCancelSize;
        return this;
    }

    public TimeDownDialog customCancelVisible(boolean customCancelVisible) {
        this.customCancelVisible = customCancelVisible;
        return this;
    }

    public TimeDownDialog customCloseResId(int customCloseResId) {
        this.customCloseResId = customCloseResId;
        return this;
    }

    public TimeDownDialog customCloseVisible(boolean customCloseVisible) {
        this.customCloseVisible = customCloseVisible;
        return this;
    }

    public TimeDownDialog customContent(String content) {
        customContent = content;
        return this;
    }

    public TimeDownDialog customContentColor(int color) {
        customContentColor = color;
        return this;
    }

    public TimeDownDialog customContentResId(int resId) {
        customContentResId = resId;
        return this;
    }

    public TimeDownDialog customContentSize(float size) {
        customContentSize = size;
        return this;
    }

    public TimeDownDialog customContentVisible(boolean visible) {
        customContentVisible = visible;
        return this;
    }

    public TimeDownDialog customHeaderResId(int customHeaderResId) {
        this.customHeaderResId = customHeaderResId;
        return this;
    }

    public TimeDownDialog customHeaderVisible(boolean customHeaderVisible) {
        this.customHeaderVisible = customHeaderVisible;
        return this;
    }

    public TimeDownDialog customImageResId(int customImageResId) {
        this.customImageResId = customImageResId;
        return this;
    }

    public TimeDownDialog customImageVisible(boolean visible) {
        customImageVisible = visible;
        return this;
    }

    public TimeDownDialog customOk(String ok) {
        customOk = ok;
        return this;
    }

    public TimeDownDialog customOkBackGroundResId(int customOkBackGroundResId) {
        this.customOkBackGroundResId = customOkBackGroundResId;
        return this;
    }

    public TimeDownDialog customOkColor(int customOkColor) {
        this.customOkColor = customOkColor;
        return this;
    }

    public TimeDownDialog customOkResId(int customOkResId) {
        this.customOkResId = customOkResId;
        return this;
    }

    public TimeDownDialog customOkSize(float customOkSize) {
        this.customOkSize = customOkSize;
        return this;
    }

    public TimeDownDialog customOkVisible(boolean customOkVisible) {
        this.customOkVisible = customOkVisible;
        return this;
    }

    public TimeDownDialog customSub(String sub) {
        customSub = sub;
        return this;
    }

    public TimeDownDialog customSubColor(int color) {
        customSubColor = color;
        return this;
    }

    public TimeDownDialog customSubResId(int resId) {
        customSubResId = resId;
        return this;
    }

    public TimeDownDialog customSubSize(float size) {
        customSubSize = size;
        return this;
    }

    public TimeDownDialog customSubVisible(boolean v) {
        customSubVisible = v;
        return this;
    }

    public TimeDownDialog customTitle(String title) {
        customTitle = title;
        return this;
    }

    public TimeDownDialog customTitleColor(int color) {
        customTitleColor = color;
        return this;
    }

    public TimeDownDialog customTitleResId(int resId) {
        customTitleResId = resId;
        return this;
    }

    public TimeDownDialog customTitleSize(float size) {
        customTitleSize = size;
        return this;
    }

    public TimeDownDialog customTitleVisible(boolean visible) {
        customTitleVisible = visible;
        return this;
    }

    /**
     * Clears the singleton so the next getInstance builds a fresh object with default settings.
     * Only the three button handlers call this; cancelling the dialog by back press or outside
     * touch clears the instance through the cancel listener set in show.
     */
    private void destroy() {
        dialog.dismiss();
        instance = null;
    }

    /**
     * Only usable after show has built the dialog; before the first show the dialog field is null.
     */
    public View getCustomView() {
        return dialog.getCustomView();
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    /**
     * Handed to DialogHelper.Builder in show; defaults to Gravity.CENTER.
     */
    public TimeDownDialog gravity(int g) {
        gravity = g;
        return this;
    }

    /**
     * Lazy singleton with double-checked locking; the volatile field makes the new object visible
     * to other threads. Values given to the setters stay on this object until destroy runs or the
     * dialog is cancelled.
     */
    public static TimeDownDialog getInstance() {

        if (instance == null) {
            synchronized (TimeDownDialog.class) {
                if (instance == null) {
                    instance = new TimeDownDialog();
                }
            }
        }

        return instance;
    }

    /**
     * A hidden cancel view returns before any styling. Otherwise the string resource is applied
     * first and a non-empty customCancel then overrides it, so with both set the plain string
     * wins. Size, background and color are each applied only when non-zero.
     */
    private void initCancel(Context c, TextView t) {

        if (t == null) {return;}

        if (!customCancelVisible) {
            t.setVisibility(View.GONE);
            return;
        }
        if (customCancelResId != 0) {
            t.setText(customCancelResId);
        }
        if (!TextUtils.isEmpty(customCancel)) {
            t.setText(customCancel);
        }
        if (customCancelSize != 0) {
            t.setTextSize(customCancelSize);
        }
        if (customCancelBackGroundResId != 0) {
            t.setBackgroundResource(customCancelBackGroundResId);
        }
        if (customCancelColor != 0) {
            //noinspection deprecation
            t.setTextColor(c.getResources().getColor(customCancelColor));
        }
    }

    /**
     * Uses the same order as initCancel, so customContent overrides customContentResId; this view
     * has no background option.
     */
    private void initContent(Context c, TextView t) {

        if (t == null) {return;}

        if (!customContentVisible) {
            t.setVisibility(View.GONE);
            return;
        }
        if (customContentResId != 0) {
            t.setText(customContentResId);
        }
        if (!TextUtils.isEmpty(customContent)) {
            t.setText(customContent);
        }
        if (customContentSize != 0) {
            t.setTextSize(customContentSize);
        }
        if (customContentColor != 0) {
            //noinspection deprecation
            t.setTextColor(c.getResources().getColor(customContentColor));
        }
    }

    /**
     * Turns the ok button into a countdown: each tick shows the remaining seconds and keeps the
     * button unclickable, and expiry restores the finish label and styling.
     */
    private void initCountDown(final Context c, final TextView ok) {

        if (ok == null) {return;}

        if (TextUtils.isEmpty(countDownBeforeText)) {return;}

        if (TextUtils.isEmpty(countDownFinishText)) {return;}

        // Ticks every 100 ms, so the shown second changes soon after each boundary. The helper
        // hands ok back as tv, so the clickable changes below act on the ok button itself.
        TimeDownHelper timeDownHelper = new TimeDownHelper(ok, 1000L * countDownTime, 100);

        timeDownHelper.setListener(new TimerOverListener() {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTimeChanging(TextView tv, long l) {
                // Integer division drops the fraction, and the +1 below rounds up. With 4900 ms
                // left, show is 4 and the label reads 5; with 999 ms left it reads 1, so 0 is
                // never shown before onTimeOver.
                long show = l / 1000;
                // A %s in the before-text receives the number. Otherwise the number and an S
                // suffix are appended, so "Wait " with 4900 ms left becomes "Wait 5S".
                if (countDownBeforeText.contains("%s")) {
                    ok.setText(String.format(countDownBeforeText, Math.round(show) + 1));
                } else {
                    ok.setText(String.format("%s%dS", countDownBeforeText, Math.round(show) + 1));
                }
                //noinspection deprecation
                ok.setTextColor(c.getResources().getColor(R.color.md_blue_selector));
                ok.setBackgroundResource(R.drawable.md_cancel_btn_bg);
                // Reapplied on every tick, so clicking cannot run the ok handler's
                // confirm-and-dismiss until the time is over.
                tv.setClickable(false);
            }

            @Override
            public void onTimeOver(TextView tv) {
                // Restores the finish label, white text and confirm background, and makes the
                // button clickable again.
                ok.setText(countDownFinishText);
                //noinspection deprecation
                ok.setTextColor(c.getResources().getColor(R.color.md_white));
                ok.setBackgroundResource(R.drawable.md_confirm_btn_bg);
                tv.setClickable(true);
            }
        });

        // Started from show only after dialog.show, as the helper class requires.
        timeDownHelper.start();
    }

    /**
     * Header and close are only hidden or given a new image; left at 0, they keep their layout
     * images. The middle image shows only when it is enabled and has a non-zero resource, so
     * enabling it without an id still hides it.
     */
    private void initImage(ImageView h, ImageView c, ImageView i) {

        if (h != null) {

            if (!customHeaderVisible) {
                h.setVisibility(View.GONE);
            } else {

                if (customHeaderResId != 0) {
                    h.setImageResource(customHeaderResId);
                }
            }
        }

        if (c != null) {

            if (!customCloseVisible) {
                c.setVisibility(View.GONE);
            } else {
                if (customCloseResId != 0) {
                    c.setImageResource(customCloseResId);
                }
            }
        }

        if (i != null) {

            if (!customImageVisible || customImageResId == 0) {
                i.setVisibility(View.GONE);
            } else {
                i.setVisibility(View.VISIBLE);
                i.setImageResource(customImageResId);
            }
        }
    }

    /**
     * Styles the ok button before any countdown. When a countdown runs, its tick and finish
     * callbacks replace this text, color and background.
     */
    private void initOk(Context c, TextView t) {

        if (t == null) {return;}

        if (!customOkVisible) {
            t.setVisibility(View.GONE);
            return;
        }
        if (customOkResId != 0) {
            t.setText(customOkResId);
        }
        if (!TextUtils.isEmpty(customOk)) {
            t.setText(customOk);
        }
        if (customOkSize != 0) {
            t.setTextSize(customOkSize);
        }
        if (customOkBackGroundResId != 0) {
            t.setBackgroundResource(customOkBackGroundResId);
        }
        if (customOkColor != 0) {
            //noinspection deprecation
            t.setTextColor(c.getResources().getColor(customOkColor));
        }
    }

    /**
     * Unlike title and content, the sub line is hidden by default. It is set VISIBLE explicitly
     * when enabled, so the result doesn't depend on the layout's own visibility for it.
     */
    private void initSub(Context c, TextView t) {

        if (t == null) {return;}

        if (!customSubVisible) {
            t.setVisibility(View.GONE);
        } else {
            t.setVisibility(View.VISIBLE);
            if (customSubResId != 0) {
                t.setText(customSubResId);
            }
            if (!TextUtils.isEmpty(customSub)) {
                t.setText(customSub);
            }
            if (customSubSize != 0) {
                t.setTextSize(customSubSize);
            }
            if (customSubColor != 0) {
                //noinspection deprecation
                t.setTextColor(c.getResources().getColor(customSubColor));
            }
        }
    }

    /**
     * A hidden title is left unstyled; otherwise the string overrides the resource id, in the same
     * order as initCancel.
     */
    private void initTitle(final Context c, final TextView t) {

        if (t == null) {return;}

        if (!customTitleVisible) {
            t.setVisibility(View.GONE);
        } else {

            if (customTitleResId != 0) {
                t.setText(customTitleResId);
            }
            if (!TextUtils.isEmpty(customTitle)) {
                t.setText(customTitle);
            }
            if (customTitleSize != 0) {
                t.setTextSize(customTitleSize);
            }
            if (customTitleColor != 0) {
                //noinspection deprecation
                t.setTextColor(c.getResources().getColor(customTitleColor));
            }
        }
    }

    /**
     * Passed with the layout to customView in show.
     */
    public TimeDownDialog wrapInScrollView(boolean scrollView) {
        wrapInScrollView = scrollView;
        return this;
    }

    /**
     * Each call builds a new MaterialDialog and replaces the stored one. The settings read here
     * are whatever the setters stored on this instance since it was created.
     */
    public void show(final Context c) {

        dialog = new DialogHelper.Builder(c)
                .customAutoWidth(customAutoWidth)
                .customView(R.layout.base_dialog_custom, wrapInScrollView)
                .cancelable(cancelable)
                .gravity(gravity)
                .build();
        // Cancelling by back press or outside touch bypasses destroy, so the instance is cleared
        // here. Without this, the next getInstance would return this object with its old settings.
        dialog.setOnCancelListener(d -> instance = null);

        View v = dialog.getCustomView();

        // Without a custom view, no button is wired and the dialog is not displayed.
        if (v == null) {
            return;
        }

        ImageView header = v.findViewById(R.id.header);
        ImageView close = v.findViewById(R.id.close);
        TextView tit = v.findViewById(R.id.title);
        TextView sub = v.findViewById(R.id.sub);
        ImageView img = v.findViewById(R.id.img);
        TextView content = v.findViewById(R.id.content);
        TextView ok = v.findViewById(R.id.ok);
        TextView cancel = v.findViewById(R.id.cancel);

        // Each button runs its own listener, if one is set, before destroy dismisses the dialog
        // and clears the shared instance.
        close.setOnClickListener(view -> {
            if (dialog != null) {
                if (closeListener != null) {closeListener.click();}
                destroy();
            }
        });
        ok.setOnClickListener(view -> {
            if (dialog != null) {
                if (confirmListener != null) {confirmListener.click();}
                destroy();
            }
        });
        cancel.setOnClickListener(view -> {
            if (dialog != null) {
                if (cancelListener != null) {cancelListener.click();}
                destroy();
            }
        });

        // Styling runs before dialog.show, so the dialog appears already configured.
        initImage(header, close, img);
        initTitle(c, tit);
        initSub(c, sub);
        initContent(c, content);
        initOk(c, ok);
        initCancel(c, cancel);
        dialog.show();

        // Runs only after show and only for a non-zero time, and it then overrides whatever initOk
        // set on the ok button.
        if (countDownTime != 0) {
            initCountDown(c, ok);
        }
    }

    /**
     * Callbacks for the three buttons, each run on a click just before the dialog is dismissed.
     */
    public interface CancelListener {
        void click();
    }

    public interface CloseListener {
        void click();
    }

    public interface ConfirmListener {
        void click();
    }
}
