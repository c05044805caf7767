package compat.sdk

import app.random.ThreadLocalRandomSource
import fenratra.SuppressingThrowableHandler
import random.RandomSource

/**
 * Uses a thread-local random source when the Android SDK level is at least 24 or cannot be determined.
 */
open class SdkCompatFactory: SuppressingThrowableHandler() {

    /**
     * This is a getter, so every read on SDK 24 or newer, or an unknown level, builds a new
     * ThreadLocalRandomSource.
     */
    override val randomSource: RandomSource
        get() = if (SdkVersion.instance.isSdkAtLeast(branch = 24)) {
            ThreadLocalRandomSource()
        } else {
            super.randomSource
        }

    private class SdkVersion private constructor() {

        // Android SDK level read by reflection; null when unavailable or not positive.
        private val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            // Any failure, such as the class being absent off Android, leaves the level unknown.
            null
        }.takeIf { it != null && it > 0 }

        /**
         * An unknown level counts as at least any branch.
         */
        fun isSdkAtLeast(branch: Int): Boolean = sdkInt == null || sdkInt >= branch

        companion object {
            val instance = SdkVersion()
        }
    }
}
