// Stand-in for the popup library's TranslateAnimator (XPopup 2.x API; no registry here serves it): slides the
// content in from one edge of its parent and back out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAnimator extends PopupAnimator {
    public float startTranslationX, startTranslationY;
    private float hiddenX, hiddenY;

    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        if (!hasInit) {
            startTranslationX = targetView.getTranslationX();
            startTranslationY = targetView.getTranslationY();
        }
        View parent = (View) targetView.getParent();
        hiddenX = startTranslationX;
        hiddenY = startTranslationY;
        switch (popupAnimation) {
            case TranslateFromLeft:
                hiddenX -= targetView.getRight();
                break;
            case TranslateFromRight:
                hiddenX += (parent == null ? targetView.getRight() : parent.getMeasuredWidth()) - targetView.getLeft();
                break;
            case TranslateFromTop:
                hiddenY -= targetView.getBottom();
                break;
            case TranslateFromBottom:
                hiddenY += (parent == null ? targetView.getBottom() : parent.getMeasuredHeight()) - targetView.getTop();
                break;
            // Any other animation, such as a scale or fade, lands here and moves nothing, since
            // this stub hands every animation to this class, where the library uses other
            // animators for those.
            default:
                break;
        }
        targetView.setTranslationX(hiddenX);
        targetView.setTranslationY(hiddenY);
        hasInit = true;
    }

    @Override
    public void animateShow() {
        targetView.animate().translationX(startTranslationX).translationY(startTranslationY)
                .setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationX(hiddenX).translationY(hiddenY).setDuration(animationDuration).start();
    }
}
