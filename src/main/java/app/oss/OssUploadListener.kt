package app.oss

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.beans.ImageBean

/**
 * All four defaults log through LogUtils under one tag. Implementers override only the hooks they
 * need.
 */
interface OssUploadListener : OssListener {

    fun logUrl(url: String) {
        LogUtils.d("CustomOSSUploadListener", url)
    }

    override fun logError(msg: String) {
        LogUtils.e("CustomOSSUploadListener", msg)
    }

    override fun logImages(list: ArrayList<ImageBean>) {
        LogUtils.d("CustomOSSUploadListener", list)
    }

    override fun logUploadedUrl(url: String) {
        LogUtils.d("CustomOSSUploadListener", url)
    }
}
