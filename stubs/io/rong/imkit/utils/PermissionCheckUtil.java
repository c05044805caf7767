package io.rong.imkit.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/** Stand-in for the kit's permission helpers. */
public final class PermissionCheckUtil {
    private PermissionCheckUtil() {
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) return false;
        }
        return true;
    }

    /** Tells the user which permissions were refused. */
    public static void showRequestPermissionFailedAlter(Context context, String[] permissions, int[] grantResults) {
        StringBuilder refused = new StringBuilder();
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.append(refused.length() == 0 ? "" : ", ").append(permissions[i].substring(permissions[i].lastIndexOf('.') + 1));
            }
        }
        // The refused permissions are shown in a Toast, each named by the text after its last dot,
        // where the kit's helper shows a dialog instead.
        Toast.makeText(context, "Permission refused: " + refused, Toast.LENGTH_LONG).show();
    }
}
