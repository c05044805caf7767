/*
 * Builds file paths under an "H5Cache" folder in the app's storage and creates that folder when it
 * is missing. init must be called first, because every method reads the lateinit context and
 * throws if it was never set.
 */
package app.download2

import android.annotation.SuppressLint
import android.content.Context
import java.io.File

@SuppressLint("StaticFieldLeak")
object H5CacheDir {
    private lateinit var mContext: Context

    private const val cacheDirName = "H5Cache"

    fun getCacheDir(): String {
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files directory is used instead.
        var externalDir = mContext.getExternalFilesDir(null)
        if (externalDir == null){
            externalDir = mContext.getFilesDir()
        }
        val path = externalDir?.absolutePath + File.separator + cacheDirName
        val dirFile = File(path)
        if (!dirFile.exists()){
            dirFile.mkdirs()
        }
        return path
    }

    fun  getLocalResPath(path: String): String{
        // Every literal dot becomes "game", so "res/a.png" maps to "res/agamepng" under localRes.
        val cachePath = path.replace(".", "game")
        return getCacheDir() + File.separator + "localRes" + File.separator + cachePath
    }

    // H5游戏资源所在目录
    fun getGameResDir(): String{
        return getCacheDir() + File.separator + "localRes" + File.separator  + "game"
    }

    fun init(context: Context) {
        this.mContext = context
    }
}
