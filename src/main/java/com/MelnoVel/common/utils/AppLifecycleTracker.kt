package com.melnovel.common.utils

/** The activity tracker (AppManager) under the name the application registers it by. */
typealias AppLifecycleTracker = AppManager
