/*
 * Starts and stops RoomForegroundService through the application context held by AppContextHolder.
 * A private flag records that a start request went out, so stop() only calls stopService after
 * start() has done so.
 */
package app.preload

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import core.AppContextHolder
import app.core.RoomManager
import com.MelnoVel.app.services.RoomForegroundService

/**
 * 前台服务控制器，负责启动与停止 RoomForegroundService。
 */
object ForegroundServiceController {

    /**
     * Set to true only after a start request is sent; stop() clears it again.
     */
    private var serviceStarted = false

    /**
     * 启动前台服务，仅在有房间（RoomManager.getRoomInfo() != null）且具备通知权限时生效。
     */
    fun start() {
        if (RoomManager.getInstance().roomInfo == null) return
        val ctx = AppContextHolder.getContext() ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(ctx, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val intent = Intent(ctx, RoomForegroundService::class.java)
        // From Android O the platform expects startForegroundService here, and the service must
        // then call startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(ctx, intent)
        } else {
            ctx.startService(intent)
        }
        serviceStarted = true
    }

    fun stop() {
        // Without a prior successful start() this returns early, even if the service runs for
        // other reasons.
        if (!serviceStarted) return
        val ctx = AppContextHolder.getContext() ?: return
        ctx.stopService(Intent(ctx, RoomForegroundService::class.java))
        serviceStarted = false
    }
}
