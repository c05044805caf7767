/*
 * Supplies default bodies for four OssUtil.OssListener callbacks that only log their argument,
 * errors at error level and the rest at debug level, so implementers override only what they use.
 */
package app.oss

import com.raltedor.toolkit.log.LogUtils
import com.melnovel.beans.ImageBean

interface OssUploadListener : OssUtil.OssListener {

    override fun onVideoUploaded(url: String) {
        LogUtils.d("CustomOSSUploadListener", url)
    }

    override fun onError2(msg: String) {
        LogUtils.e("CustomOSSUploadListener", msg)
    }

    override fun onBatchComplete(list: ArrayList<ImageBean>) {
        LogUtils.d("CustomOSSUploadListener", list)
    }

    override fun onFileUploaded(url: String) {
        LogUtils.d("CustomOSSUploadListener", url)
    }
}
