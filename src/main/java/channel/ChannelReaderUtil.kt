package channel

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the install channel the package was built for: the "CHANNEL" meta-data of the application,
 * or null when the package names none.
 */
object ChannelReaderUtil {
    fun getChannel(context: Context): String? {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.get("CHANNEL")?.toString()
    }
}
