/*
 * Popup that slides in from the top of the screen, built on the XPopup library. The inner layout
 * holds a container, and the content from getImplLayoutId is inflated into it once, pinned to the
 * top, shifted by the popup's offsets and sized by its limits. A translate animator drives show
 * and hide unless dragging is on, and on detach the content goes back to the animator's start
 * position.
 */
package com.melnovel.common.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;

import com.MelnoVel.app.R;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

import com.lxj.xpopup.util.XPopupUtils;

public class TopPopupView extends BasePopupView {
    protected View contentView;
    protected FrameLayout topPopupContainer;
    private TranslateAnimator translateAnimator;

    public TopPopupView(Context context) {
        super(context);
        // This finds the container only if the superclass constructor has already inflated the
        // layout from getInnerLayoutId.
        topPopupContainer = (FrameLayout) findViewById(R.id.top_popup_container);
    }

    protected void addInnerContent() {
        // Inflating against the container without attaching yields FrameLayout layout params,
        // which the cast needs; gravity TOP then keeps the content at the top.
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), topPopupContainer, false);
        FrameLayout.LayoutParams params = (LayoutParams) contentView.getLayoutParams();
        params.gravity = Gravity.TOP;
        topPopupContainer.addView(contentView, params);
    }

    @Override
    protected void doAfterDismiss() {
        if (popupInfo == null) return;

        // With drag on, the keyboard is hidden if it was opened automatically, and any pending
        // after-dismiss task is removed before it is posted again, so it runs once on the next
        // pass of the message loop.
        if (popupInfo.enableDrag) {
            if (popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this);
            handler.removeCallbacks(doAfterDismissTask);
            handler.postDelayed(doAfterDismissTask, 0);
        } else {
            super.doAfterDismiss();
        }
    }

    @Override
    protected void doMeasure() {
        super.doMeasure();
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(),
                getMaxWidth(),
                getMaxHeight(),
                getPopupWidth(),
                getPopupHeight(),
                null);
    }

    @Override
    protected int getImplLayoutId() {
        return 0;
    }

    @Override
    protected int getInnerLayoutId() {
        return R.layout.top_popup_view;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        if (popupInfo == null) return null;
        // The animator is built once and reused. It is returned only while popupInfo.enableDrag is false.
        if (translateAnimator == null) {
            translateAnimator = new TranslateAnimator(getPopupContentView(), getAnimationDuration(), PopupAnimation.TranslateFromTop);
        }
        return popupInfo.enableDrag ? null : translateAnimator;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // Adding only to an empty container keeps repeated setup from stacking copies of the
        // content.
        if (topPopupContainer.getChildCount() == 0) addInnerContent();
        getPopupContentView().setTranslationX(popupInfo.offsetX);
        getPopupContentView().setTranslationY(popupInfo.offsetY);
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(),
                getMaxWidth(),
                getMaxHeight(),
                getPopupWidth(),
                getPopupHeight(),
                null);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (popupInfo != null && !popupInfo.enableDrag
                && translateAnimator != null) {
            // Puts the content back at the start offsets the animator recorded and marks the
            // animator initialized, so a later show starts from that position.
            getPopupContentView().setTranslationX(translateAnimator.startTranslationX);
            getPopupContentView().setTranslationY(translateAnimator.startTranslationY);
            translateAnimator.hasInit = true;
        }
        super.onDetachedFromWindow();
    }
}
