/*
 * Requests go through the activity's result registry instead of onRequestPermissionsResult.
 * request() drops the permissions already held, registers a one-off launcher under a fresh key and
 * launches it for the rest. The result callback unregisters that launcher before it reports. The
 * requests counter is shared by every Request.
 */
package io

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions: with(activity).permission(list).request { granted, allGranted -> }. Those
 * already held are not asked again; the callback gets the granted ones and whether all were granted.
 */
object PermissionRequester {
    /**
     * Appended to each registry key so that two requests get distinct keys.
     */
    private var requests = 0

    fun with(activity: Activity) = Request(activity)

    class Request(private val activity: Activity) {
        private var permissions: List<String> = emptyList()

        fun permission(permissions: List<String>) = apply { this.permissions = permissions }

        fun request(callback: (granted: List<String>, allGranted: Boolean) -> Unit) {
            val missing = permissions.filter {
                ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
            }
            // An empty permission list also lands here, so the callback gets an empty list and
            // true.
            if (missing.isEmpty()) {
                callback(permissions, true)
                return
            }
            var launcher: ActivityResultLauncher<Array<String>>? = null
            // The cast requires a ComponentActivity; any other Activity throws ClassCastException.
            launcher = (activity as ComponentActivity).activityResultRegistry.register(
                "PermissionRequester" + requests++, ActivityResultContracts.RequestMultiplePermissions()
            ) { result ->
                launcher?.unregister()
                // Example: with [CAMERA, RECORD_AUDIO], CAMERA already held and RECORD_AUDIO
                // denied, granted is [CAMERA] and allGranted is false.
                val granted = permissions.filter { it !in missing || result[it] == true }
                callback(granted, granted.size == permissions.size)
            }
            launcher.launch(missing.toTypedArray())
        }
    }
}
