/*
 * Uploads images and files to an OSS bucket through one shared instance. init stores the context
 * and listener and asynchronously fetches temporary STS credentials from the backend. The OSS
 * client is built only when that request succeeds, so uploads issued before then report an error
 * and send nothing. Each upload builds an object key from the current time in milliseconds, a
 * random four-digit number and the source extension, and tags the request with the current type
 * and the file type. Completion callbacks route on those tags: batch images accumulate in
 * uploadedImages until totalCount is reached, while single files are reported one at a time
 * through UploadCallback.
 */
package app.oss

import android.content.Context
import app.callback3.RequestCallback2
import core.AppContextHolder
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.OSSEntity
import com.melnovel.common.utils.ImageDownloadUtils
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Date

class OssPublishUtil {

    /**
     * Stays null until the token request succeeds; uploadObject checks it on every call.
     */
    private var oss: OSS? = null
    private var context: Context? = null
    private var listener: UploadCallback? = null
    /**
     * Shared by all completion callbacks of the current batch and guarded by synchronizing on
     * itself, because asyncPutObject callbacks may arrive on other threads.
     */
    private var uploadedImages = ArrayList<ImageBean>()
    private var totalCount = 0
    /**
     * Read when a request is built, so it holds the type passed to the most recent uploadWithKey
     * or uploadImages call.
     */
    private var currentType = 1

    companion object {
        /**
         * Created lazily on first access and then reused for every later call.
         */
        private var instance: OssPublishUtil? = null
        fun getInstance(): OssPublishUtil {
            if (null == instance) {
                instance = OssPublishUtil()
            }
            return instance!!
        }
    }

    /**
     * Calling init again replaces the listener and requests a new token, which replaces the client
     * once it arrives.
     */
    fun init(context: Context, listener: UploadCallback) {
        this.context = context
        this.listener = listener
        fetchToken()
    }

    private fun fetchToken() {
        val params = RequestParams2("user/ali/oss/getToken", false)
        val callBack = object : RequestCallback2 {
            override fun onFinished() {}

            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val type = object : TypeToken<BaseEntity<OSSEntity>>() {}.type
                val entity = GsonProvider.getGson().fromJson<BaseEntity<OSSEntity>>(result, type)
                // On a success code the three STS fields feed the credential provider; on any
                // other code the existing client is left as it was and the listener gets an error.
                if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    val credential = OSSStsTokenCredentialProvider(
                        entity.data?.accessKeyId,
                        entity.data?.accessKeySecret,
                        entity.data?.securityToken
                    )
                    val conf = ClientConfiguration();
                    conf.connectionTimeout = 15 * 1000; // 连接超时
                    conf.socketTimeout = 15 * 1000; // socket超时
                    conf.maxConcurrentRequest = 5; // 最大并发请求数
                    conf.maxErrorRetry = 2; // 失败后最大重试次数
                    conf.isHttpDnsEnable = true
                    oss = OSSClient(
                        AppContextHolder.getContext(),
                        "https://oss-cn-hangzhou.aliyuncs.com",
                        credential,
                        conf
                    )
                } else {
                    listener?.onError("oss初始化失败")
                }
            }
        }
        RequestClient.getInstance().request(false, false, params, callBack)
    }

    /**
     * The extension is taken from key including its dot, so "clip.mp4" yields an object key such
     * as <millis>4821.mp4. fileType 2 marks a single-file upload for routing in uploadObject.
     */
    fun uploadWithKey(key: String, path: String?, type: Int) {
        currentType = type
        val docmentType = key.substring(key.lastIndexOf("."))
        val objectKey = "${Date().time}${(1000..9999).random()}${docmentType}"
        uploadObject(objectKey, null, path!!, 2)
    }

    fun uploadImages(list: ArrayList<ImageBean>, type: Int) {
        LogUtils.d("putImages", "list:${list}${list.size}")
        currentType = type
        // This count excludes items with blank paths, which are skipped below. Batch completion
        // compares the uploaded count against it.
        totalCount = list.count { !it.imagePath.isNullOrBlank() }
        // Clearing here starts a fresh batch for the completion count.
        uploadedImages.clear()
        list.forEachIndexed { index, imageBean ->
            if (!imageBean.imagePath.isNullOrBlank()) {
                val imagePath = imageBean.imagePath.toString()
                // The text after the last slash becomes the key, e.g. "/x/photos/a.jpg" gives
                // "a.jpg"; only its extension survives into the object key.
                val fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1)
                uploadFromPath(fileName, list.get(index).imagePath)
            }
        }
    }


    fun uploadFromPath(key: String, path: String?) {
        // ImageDownloadUtils hands back a local File, which is then uploaded under a fresh object
        // key.
        ImageDownloadUtils.downloadImage(path, context) {
            uploadCopiedFile(key, this@OssPublishUtil, it)
        }
    }

    private fun uploadCopiedFile(key: String, owner: OssPublishUtil, file: File) {
        // A name without a dot gives an empty extension. fileType 1 marks the upload as a batch
        // image.
        val docmentType = if (key.lastIndexOf(".") >= 0) key.substring(key.lastIndexOf(".")) else ""
        val objectKey = "${Date().time}${(1000..9999).random()}${docmentType}"
        owner.uploadObject(objectKey, null, file.absolutePath, 1)
    }

    fun uploadObject(key: String, bytes: ByteArray?, path: String, fileType: Int) {
        var put: PutObjectRequest? = null
        // A blank path uploads the in-memory bytes; otherwise the SDK reads the file at path.
        put = if (path.isNullOrBlank()) {
            PutObjectRequest("app-client-img", key, bytes)
        } else {
            PutObjectRequest("app-client-img", key, path)
        }
        put.callbackParam = mutableMapOf<String, String>()
        // The tags travel with the request, so onSuccess routes on the type in force when the
        // upload started, even if currentType changes in the meantime.
        put.callbackParam.apply {
            this["currentType"] = currentType.toString()
            this["fileType"] = fileType.toString()
        }
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            onProgress(request, currentSize, totalSize)
        }
        // The null-safe call below then sends nothing.
        if (oss == null) {
            listener?.onError("oss初始化失败")
        }

        oss?.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // Type 1, and type 2 with fileType 1, count toward the batch; type 2 with any
                // other fileType, and type 3, report a single file; any other type is ignored.
                when (request!!.callbackParam["currentType"]) {
                    "1" -> {
                        // Each entry carries only the object key. Example: with totalCount 3, the
                        // third success adds the last entry and triggers onAllUploaded with all
                        // three keys.
                        synchronized(uploadedImages) {
                            uploadedImages.add(ImageBean(null, key))
                            if (uploadedImages.size == totalCount) {
                                listener?.onAllUploaded(uploadedImages)
                            }
                        }
                    }
                    "2" -> {
                        when (fileType) {
                            1 -> {
                                synchronized(uploadedImages) {
                                    uploadedImages.add(ImageBean(null, key))
                                    if (uploadedImages.size == totalCount) {
                                        listener?.onAllUploaded(uploadedImages)
                                    }
                                }
                            }
                            else -> {
                                listener?.onFileUploaded(key)
                            }
                        }
                    }
                    "3" -> {
                        listener?.onFileUploaded(key)
                    }
                }
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                // The client exception's message wins over the service exception's, and an empty
                // string is sent when neither has one.
                listener?.onError(clientExcepion?.message ?: serviceException?.message ?: "")
            }
        })
    }

    /**
     * Progress is only logged.
     */
    private fun onProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
        LogUtils.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
    }

    /**
     * onFileUploaded and onAllUploaded receive object keys rather than full URLs.
     */
    interface UploadCallback {
        fun onError(message: String)
        fun onFileUploaded(url: String)
        fun onAllUploaded(list: ArrayList<ImageBean>)
    }

}
