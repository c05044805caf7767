/*
 * Detects the soft keyboard showing or hiding by reading the decor view's visible display frame on
 * each global layout pass. getInstance creates a process-wide singleton with the Activity from the
 * first call, and that instance registers the layout listener. Later calls return the same
 * instance whatever Activity they pass, until release() removes the listener and clears the
 * singleton. A drop of more than 200 px in visible height is reported as a show and a rise of more
 * than 200 px as a hide, each with the size of the change.
 */
package com.melnovel.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityHelper {

    @SuppressLint("StaticFieldLeak")
    private static volatile KeyboardVisibilityHelper instance;
    @SuppressLint("StaticFieldLeak")
    private Activity activity;

    private final View decorView;             // 窗口最顶层 view
    /**
     * Kept so that release() removes the listener from the same observer it was added to.
     */
    private final ViewTreeObserver viewTreeObserver;

    private KeyboardListener listener;        // 接口回调

    private final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;  // 监听器

    // 上一次记录的可见高度
    private int lastVisibleHeight;


    public interface KeyboardListener {

        void keyBoardShow(int height);

        void keyBoardHide(int height);

    }

    private KeyboardVisibilityHelper(Activity activity) {
        this.activity = activity;
        decorView = activity.getWindow().getDecorView();
        viewTreeObserver = decorView.getViewTreeObserver();
        globalLayoutListener = () -> checkKeyboardVisibility();
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener);
    }

    private void checkKeyboardVisibility() {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);
        // Example: from 2000 to 1200 is a drop of 800, which is over 200, so keyBoardShow(800) is
        // called and 1200 is stored.
        int visibleHeight = rect.height();
        System.out.println(visibleHeight + "");

        // 第一次，初始化 lastVisibleHeight
        if (lastVisibleHeight == 0) {
            // The first layout pass only records a baseline and reports nothing.
            lastVisibleHeight = visibleHeight;
            return;
        }

        // 无变化
        if (lastVisibleHeight == visibleHeight) {
            return;
        }

        // 键盘弹出（高度减小）
        if (lastVisibleHeight - visibleHeight > 200) {
            if (listener != null) {
                listener.keyBoardShow(lastVisibleHeight - visibleHeight);
            }
            // Changes of 200 px or less do not update the stored height, so they are measured
            // against the height of the last reported show or hide.
            lastVisibleHeight = visibleHeight;
            return;
        }

        // 键盘隐藏（高度变大）
        if (visibleHeight - lastVisibleHeight > 200) {
            if (listener != null) {
                listener.keyBoardHide(visibleHeight - lastVisibleHeight);
            }
            lastVisibleHeight = visibleHeight;
        }
    }

    /**
     * The activity argument is used only when no instance exists yet.
     */
    public static KeyboardVisibilityHelper getInstance(Activity activity) {
        if (instance == null) {
            synchronized (KeyboardVisibilityHelper.class) {
                if (instance == null) {
                    instance = new KeyboardVisibilityHelper(activity);
                }
            }
        }
        return instance;
    }

    /**
     * 注销时必须调用
     */
    public void release() {
        activity = null;
        // ViewTreeObserver methods throw IllegalStateException once the observer is no longer
        // alive, hence the check.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener);
        }
        listener = null;
        // Clearing the singleton lets the next getInstance build a new helper for another
        // Activity.
        instance = null;
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.listener = listener;
    }

}
