package tracker;

import android.app.Activity;
import android.content.Context;

import core.AppContextHolder;

/**
 * The activity in front, as AppContextHolder keeps it; null when that is no activity.
 */
public class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        Context context = AppContextHolder.INSTANCE.getCurrentContext();
        return context instanceof Activity ? (Activity) context : null;
    }
}
