// Stand-in for the popup library's BasePopupView (XPopup 2.x API; no registry here serves it): a view shown in a
// full-screen dialog over the current Activity, holding the subclass's layout with a shadow behind it, dismissed
// by the back key or a touch outside as its PopupInfo says, and lifecycle hooks called in the order
// onCreate (first show only), beforeShow, onShow, then beforeDismiss, doAfterDismiss, onDismiss.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.util.KeyboardUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    private static final int SHOWING = 1, SHOW = 2, DISMISSING = 3, DISMISS = 4;

    public PopupInfo popupInfo;
    public FullScreenDialog dialog;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private int status = DISMISS;
    private boolean created;
    private PopupAnimator animator;
    private boolean animatorMade;
    private Runnable dismissWithTask;
    private LifecycleEventObserver lifecycleObserver;
    /** The animation the popup type slides in with when the builder names none. */
    PopupAnimation defaultAnimation;
    private ContentFrame implContainer;
    /** Created with the popup's first show, resumed while shown, destroyed with the popup. */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    private final Runnable showTask = () -> {
        status = SHOW;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        if (popupInfo.autoOpenSoftInput) {
            EditText input = findEditText(this);
            if (input != null) {
                KeyboardUtils.showSoftInput(input);
            }
        }
    };

    protected Runnable doAfterDismissTask = () -> {
        if (dialog != null) {
            dialog.dismiss();
        }
        status = DISMISS;
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        Runnable task = dismissWithTask;
        dismissWithTask = null;
        if (task != null) {
            task.run();
        }
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    };

    public BasePopupView(Context context) {
        super(context);
        int inner = getInnerLayoutId();
        if (inner != 0) {
            LayoutInflater.from(context).inflate(inner, this, true);
        }
    }

    /** A popup whose layout sits in a frame of this size and gravity, capped by getMaxWidth/getMaxHeight. */
    protected BasePopupView(Context context, int gravity, int width, int height) {
        this(context);
        implContainer = new ContentFrame(context);
        addView(implContainer, new LayoutParams(width, height, gravity));
    }

    protected int getInnerLayoutId() {
        return 0;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Adds the subclass's layout to the popup, once, before onCreate. */
    protected void initPopupContent() {
        if (implContainer != null && implContainer.getChildCount() == 0 && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), implContainer, true);
        }
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** Called when the popup is destroyed: after a dismiss with isDestroyOnDismiss, or with its Activity. */
    public void onDestroy() {
    }

    /** True when the popup handles the back key itself. */
    protected boolean onBackPressed() {
        return false;
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }

    /** Applies the size limits to the layout's frame. */
    protected void doMeasure() {
        if (implContainer == null) {
            return;
        }
        implContainer.maxWidth = getMaxWidth();
        implContainer.maxHeight = getMaxHeight();
        ViewGroup.LayoutParams params = implContainer.getLayoutParams();
        if (getPopupWidth() > 0) {
            params.width = getPopupWidth();
        }
        if (getPopupHeight() > 0) {
            params.height = getPopupHeight();
        }
        implContainer.setLayoutParams(params);
    }

    /** Puts the laid-out content where the popup type wants it (attached and positioned popups). */
    void placeContent() {
    }

    /**
     * Every named animation, whether a slide, scale or fade, becomes a TranslateAnimator here, and
     * a popup with no animation named and no defaultAnimation gets none, where the library picks a
     * scale, fade or slide animator to fit each case.
     */
    protected PopupAnimator getPopupAnimator() {
        if (popupInfo == null || popupInfo.popupAnimation == PopupAnimation.NoAnimation) {
            return null;
        }
        PopupAnimation animation = popupInfo.popupAnimation != null ? popupInfo.popupAnimation : defaultAnimation;
        return animation == null ? null : new TranslateAnimator(getPopupContentView(), getAnimationDuration(), animation);
    }

    /**
     * A fixed 250 ms for every popup in this stub, where the library's duration can be set for the
     * whole app.
     */
    public int getAnimationDuration() {
        return popupInfo != null && popupInfo.popupAnimation == PopupAnimation.NoAnimation ? 0 : 250;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        return ((ViewGroup) getPopupContentView()).getChildAt(0);
    }

    /** The window the popup is shown in: its dialog's, or the Activity's before the first show. */
    public Window getHostWindow() {
        if (dialog != null) {
            return dialog.getWindow();
        }
        Activity activity = getActivity();
        return activity == null ? null : activity.getWindow();
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public Activity getActivity() {
        return findActivity(getContext());
    }

    public BasePopupView show() {
        Activity activity = getActivity();
        if (activity == null || activity.isFinishing() || status != DISMISS) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        status = SHOWING;
        if (dialog == null) {
            dialog = new FullScreenDialog(activity, this);
        }
        dialog.show();
        if (!created) {
            created = true;
            initPopupContent();
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
            if (activity instanceof LifecycleOwner) {
                lifecycleObserver = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        handler.removeCallbacksAndMessages(null);
                        dialog.dismiss();
                        status = DISMISS;
                        destroy();
                    }
                };
                ((LifecycleOwner) activity).getLifecycle().addObserver(lifecycleObserver);
            }
        }
        beforeShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeShow(this);
        }
        // The shadow appears at once and stays until the dialog closes, with no fade, unlike the
        // library, which fades the shadow in on show and out on dismiss.
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : 0);
        if (!popupInfo.isRequestFocus) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        doMeasure();
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getViewTreeObserver().removeOnPreDrawListener(this);
                placeContent();
                if (!animatorMade) {
                    animatorMade = true;
                    animator = getPopupAnimator();
                }
                if (animator != null) {
                    if (!animator.hasInit) {
                        animator.initAnimator();
                    }
                    animator.animateShow();
                }
                return true;
            }
        });
        handler.postDelayed(showTask, getAnimationDuration());
        return this;
    }

    public void dismiss() {
        handler.removeCallbacks(showTask);
        if (status == DISMISSING || status == DISMISS) {
            return;
        }
        status = DISMISSING;
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        clearFocus();
        if (animator != null && animator.hasInit) {
            animator.animateDismiss();
        }
        doAfterDismiss();
    }

    /** Removes the popup once the dismiss animation has run. */
    protected void doAfterDismiss() {
        if (popupInfo != null && popupInfo.autoOpenSoftInput) {
            KeyboardUtils.hideSoftInput(this);
        }
        handler.removeCallbacks(doAfterDismissTask);
        handler.postDelayed(doAfterDismissTask, getAnimationDuration());
    }

    /** Dismisses, then runs the task once the popup is gone. */
    public void dismissWith(Runnable task) {
        dismissWithTask = task;
        dismiss();
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    public boolean isShow() {
        return status != DISMISS;
    }

    public boolean isDismiss() {
        return status == DISMISS;
    }

    private void destroy() {
        Activity activity = getActivity();
        if (lifecycleObserver != null && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleObserver = null;
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
        onDestroy();
    }

    /** The back key, from the dialog: the popup's own handling first, then the callback, then a dismiss. */
    void backPressed() {
        if (popupInfo != null && status != DISMISS && !onBackPressed() && popupInfo.isDismissOnBackPressed
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
            dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && !inContent(event)) {
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onClickOutside(this);
            }
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        return true;
    }

    private boolean inContent(MotionEvent event) {
        View content = getPopupContentView();
        if (content == null) {
            return false;
        }
        int[] at = new int[2];
        content.getLocationOnScreen(at);
        float x = event.getRawX(), y = event.getRawY();
        return x >= at[0] && x < at[0] + content.getWidth() && y >= at[1] && y < at[1] + content.getHeight();
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The frame holding the layout, kept within the popup's maximum size. */
    private static class ContentFrame extends FrameLayout {
        int maxWidth, maxHeight;

        ContentFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            super.onMeasure(cap(widthSpec, maxWidth), cap(heightSpec, maxHeight));
        }

        private static int cap(int spec, int max) {
            if (max <= 0 || (MeasureSpec.getMode(spec) != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max)) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST;
            return MeasureSpec.makeMeasureSpec(max, mode);
        }
    }
}
