package com.melnovel.common.base

import android.app.Application
import com.raltedor.toolkit.ToolkitManager

/**
 * The Application base of the app. Before the app's own start-up and any screen, it hands the
 * process to the toolkit that toasts, logs and preferences read; the SDKs are started by the app.
 */
open class MelnoVelApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ToolkitManager.init(this)
    }
}
