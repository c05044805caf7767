// Stand-in for the floating-window library the main screen calls under its minified names (oo.h_2, po.e_2);
// the library is not identified and no registry here serves it. A window is a view floated over the
// Activity's content at the gravity, size and vertical position given, kept by its tag: showing a tag again
// replaces the earlier window, and g(tag) takes it away.
package oo;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class h_2<T> {
    private static final Map<String, h_2<?>> SHOWN = new HashMap<>();

    private final Activity activity;
    private int gravity = Gravity.TOP;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int y = -1;
    private View view;
    private String tag = "";

    private h_2(Activity activity) {
        this.activity = activity;
    }

    /** A window over this Activity. */
    public static h_2<Object> J(Activity activity) {
        return new h_2<>(activity);
    }

    /** Takes the window of this tag away, if one shows. */
    public static void g(String tag) {
        h_2<?> window = SHOWN.remove(tag);
        if (window != null) {
            window.s();
        }
    }

    public h_2<T> x(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public h_2<T> F(int width) {
        this.width = width;
        return this;
    }

    public h_2<T> E(int height) {
        this.height = height;
        return this;
    }

    /** The window's top edge, in pixels from the top of the content. */
    public h_2<T> G(int y) {
        this.y = y;
        return this;
    }

    public h_2<T> v(View view) {
        this.view = view;
        return this;
    }

    public h_2<T> D(String tag) {
        this.tag = tag;
        return this;
    }

    /** The show and hide animation; windows here appear and go at once. */
    public h_2<T> w(po.e_2 animator) {
        return this;
    }

    /** Shows the window. */
    public void H() {
        g(tag);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height, gravity);
        if (y >= 0) {
            params.gravity = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP;
            params.topMargin = y;
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view, params);
        SHOWN.put(tag, this);
    }

    /** Hides the window. */
    public void s() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (SHOWN.get(tag) == this) {
            SHOWN.remove(tag);
        }
    }
}
