package common

import core.AppContextHolder

/**
 * The app's storage root, under which downloads, gift files and recordings get their folders: the app's
 * external files folder, or its internal one where there is no external storage. Callers read it under
 * several names.
 */
object PathConfig {
    fun root(): String {
        val context = AppContextHolder.getContext() ?: return ""
        return (context.getExternalFilesDir(null) ?: context.filesDir).absolutePath
    }

    fun getBasePath(): String = root()

    fun getRootPath(): String = root()

    fun getBaseDir(): String = root()

    val baseUrl: String
        get() = root()
}
