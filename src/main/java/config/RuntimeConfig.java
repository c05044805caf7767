package config;

import android.content.Context;
import android.content.res.Configuration;

import core.AppContextHolder;

/**
 * The app's running state as the display helpers read it: the application context and whether the screen
 * is in landscape.
 */
public class RuntimeConfig {
    private static final RuntimeConfig INSTANCE = new RuntimeConfig();

    public static RuntimeConfig getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.INSTANCE.getContext();
    }

    public boolean isLandscape() {
        Context context = getContext();
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
