/*
 * Offers static display helpers: dp and px conversion, screen size and rotation queries, system
 * bar styling, and small view tweaks such as corner clipping, side alignment and bulk visibility.
 * Status bar heights are read from the system dimen once and cached in static fields, and the dp
 * height is derived from the px value through pxToDp. Window and view calls that can fail are
 * wrapped so that errors are sent to RecordService instead of being thrown. Rotation checks use
 * the ActivityTracker's current activity when no context is given.
 */
package app.display;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;


import com.dtf.face.log.RecordService;

import config.RuntimeConfig;

import tracker.ActivityTracker;

public class DisplayUtils {
    /**
     * Lazily filled caches in which 0 means not yet read. A height that really is 0 is therefore
     * looked up again on every call.
     */
    public static int statusBarHeightPx,statusBarHeightDp;

    public static int dpToPx(Context context, float dp) {
        if (context == null) {
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 16 dp at density 2.75 gives 44.0 + 0.5 = 44.5,
        // which becomes 44.
        return (int) (dp * scale + 0.5f);
    }

    public static void setSystemBarsStyle(Window window, boolean isTranslucent,
                                          boolean darkStatusBar, boolean fullscreen,
                                          boolean darkNavigationBar) {
        boolean darkMode = false;
        // Either dark flag turns on transparent bar colors below.
        if (darkStatusBar || darkNavigationBar) {
            darkMode = true;
        }

        if (window == null) {
            return;
        }

        try {
            final View decorView = window.getDecorView();
            if (decorView == null) {
                return;
            }

            int currentApiVersion = Build.VERSION.SDK_INT;

            if (isTranslucent) {
                // The translucent branch draws the bar backgrounds itself and removes the legacy
                // translucent flags, which would otherwise override the colors set below.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

                // When fullscreen is true, only LAYOUT_STABLE is set and content stays below the
                // status bar. When it is false, LAYOUT_FULLSCREEN is added, letting content draw
                // under the status bar.
                int visibility = fullscreen ? View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        : (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                if (darkStatusBar) {
                    // The light-bar flags give both bars dark icons, but only darkStatusBar sets
                    // them; darkNavigationBar alone changes only the colors.
                    visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                decorView.setSystemUiVisibility(visibility);

                window.setStatusBarColor(darkMode ? Color.TRANSPARENT : Color.BLACK);
                window.setNavigationBarColor(darkMode ? Color.TRANSPARENT : Color.BLACK);
            } else {
                // The translucent status flag is kept unless fullscreen is requested.
                if (!fullscreen) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // From API 28, content may extend into the display cutout on the short edges.
                if (currentApiVersion >= Build.VERSION_CODES.P){
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                    window.setAttributes(lp);
                }

                // SYSTEM_UI_FLAG_FULLSCREEN hides the status bar, and IMMERSIVE_STICKY lets a
                // swipe show it briefly without clearing these flags.
                int visibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN;
                if (!fullscreen) {
                    visibility |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                }
                decorView.setSystemUiVisibility(visibility);

                window.setStatusBarColor(darkMode ? Color.TRANSPARENT : Color.BLACK);
                // The navigation bar color here depends on darkStatusBar, not darkNavigationBar:
                // white when it is set, black otherwise.
                window.setNavigationBarColor(darkStatusBar ? Color.WHITE : Color.BLACK);
            }
        } catch (Throwable e) {
            RecordService.getInstance().recordException(e);
        }
    }

    public static int getDisplayRotation(Context context) {
        // ROTATION_90 is returned when there is neither a context nor a tracked activity, or when
        // the lookup throws.
        int rotation = Surface.ROTATION_90;
        if (context == null) {
            context = ActivityTracker.getInstance().getCurrentActivity();
        }
        if (context != null) {
            try {
                rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            }
        }
        return rotation;
    }
    
    public static Point getScreenDpSize(Configuration configuration) {
        Point p = new Point();
        if (configuration == null) {
            // Without a configuration, the resources of the RuntimeConfig context are used.
            configuration = RuntimeConfig.getInstance().getContext().getResources().getConfiguration();
        }
        p.x = configuration.screenWidthDp;
        p.y = configuration.screenHeightDp;
        return p;
    }

    public static Point getScreenSize(Context context) {
        if(context == null) {
            // Returns 1×1 instead of zeros, so callers that divide by the size stay finite.
            return new Point(1, 1);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int x = dm.widthPixels;
        int y = dm.heightPixels;
        return new Point(x, y);
    }

    public static float getScreenRatio(Context context) {
        Point screenSize = getScreenSize(context);
        // Gives height divided by width. For example, 1080×2400 gives 2400 / 1080 ≈ 2.22.
        float ratio = screenSize.y;
        float widthPixels = screenSize.x;
        if (widthPixels == 0) {
            return 1;
        }
        return ratio / widthPixels;
    }

    public static int getStatusBarHeightDp(Context context) {
        // Converts the px height once through pxToDp. A null context returns the cached value,
        // which is 0 if nothing has been cached yet.
        if (context != null && statusBarHeightDp == 0) {
            statusBarHeightDp = DisplayUtils.pxToDp(context, getStatusBarHeight(context));
        }
        return statusBarHeightDp;
    }
    
    public static int getStatusBarHeight(Context context) {
        if (context != null && statusBarHeightPx == 0) {
            // Reads the platform's own status_bar_height dimen by name from the android package.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeightPx = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeightPx;
    }

    public static boolean isOrientationMismatch() {
        boolean mismatch = false;
        boolean r = RuntimeConfig.getInstance().isLandscape();
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if(activity != null){
            try {
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                // Portrait is expected at ROTATION_0 and landscape at ROTATION_90. For example, a
                // landscape config at ROTATION_270 is a mismatch, while a portrait config at
                // ROTATION_0 is not.
                if((rotation != Surface.ROTATION_0 && !r) || (rotation != Surface.ROTATION_90 && r)){
                    mismatch = true;
                }
            }catch (Throwable e){
                // On failure the event is recorded and the result stays false.
                RecordService.getInstance().recordEvent(4,"errMsg", Log.getStackTraceString(e));
            }
        }
        return mismatch;
    }

    public static int pxToDp(Context context, float pxValue) {
        if(context == null){
            return 0;
        }
        final float scale = context.getResources().getDisplayMetrics().density;
        // For example, 63 px at density 2.75 is 22.9 + 0.5 = 23.4, which becomes 23.
        return (int) (pxValue / scale + 0.5f);
    }

    public static int withAlpha(int originColor, float alpha) {
        try {
            // A zero or negative alpha falls back to half opacity. So 0 becomes 0.5 → 127.5 → 127,
            // and 0.3 becomes 76.5 → 76.
            if(alpha <= 0){
                alpha = 0.5f;
            }
            alpha = (alpha * 255f);
            int red = Color.red(originColor);
            int green = Color.green(originColor);
            int blue = Color.blue(originColor);
            return Color.argb((int)alpha, red, green, blue);
        }catch (Throwable e){
            RecordService.getInstance().recordException(e);
            return originColor;
        }
    }

    public static void alignViewsToSide(boolean left, View... viewList) {
        for (View view : viewList) {
            if (view != null) {
                try {
                    if (view.getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) view.getLayoutParams();
                        // The opposite rule is removed first so the view is pinned to only one
                        // side. Views whose params are not RelativeLayout params are skipped.
                        rl.removeRule(left ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
                        rl.addRule(left ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
                        view.setLayoutParams(rl);
                    }
                }catch (Throwable e){
                    RecordService.getInstance().recordEvent(1,"setLayoutParamsErr", "errMsg",RecordService.getStackTraceString(e));
                }
            }
        }
    }
    
    public static void setViewCornerRadius(View view, final int radius) {
        if (view != null && radius >= 0) {
            // A radius of 0 turns clipping off, but the provider is still installed; a negative
            // radius leaves the view untouched.
            view.setClipToOutline(radius > 0);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline uses the view's size at the time it is queried, so the corners
                    // follow later resizes.
                    outline.setRoundRect(0, 0, view.getWidth(),view.getHeight(), radius);
                }
            });
        }
    }

    public static void setViewsVisibility(int visibility, View... views) {
        // Any other value is ignored, so no view is changed.
        if (visibility != View.VISIBLE && visibility != View.GONE && visibility != View.INVISIBLE) {
            return;
        }
        for (View v : views) {
            if (v != null) {
                v.setVisibility(visibility);
            }
        }
    }
}
