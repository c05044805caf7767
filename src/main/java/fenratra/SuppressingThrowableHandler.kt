/*
 * Records a suppressed exception with Throwable.addSuppressed when the Android SDK level is 19 or
 * higher, or unknown, and otherwise falls back to the PlatformImplementations behaviour.
 */
package fenratra

import platform.PlatformImplementations

public open class SuppressingThrowableHandler : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable): Unit =
        if (isSdkAtLeast(19)) cause.addSuppressed(exception)
        else super.addSuppressed(cause, exception)

    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.sdkInt
        // An unknown SDK level counts as recent enough
        return (sdkInt === null || sdkInt >= version)
    }

    private object SdkVersion {
        /**
         * Read by reflection, so a missing Build class gives null.
         */
        val sdkInt: Int? = kotlin.runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int }
            .getOrNull()
            ?.takeIf { it > 0 } // non-positive values count as unknown
    }
}
