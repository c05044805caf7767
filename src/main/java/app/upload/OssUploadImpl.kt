/*
 * Uploads files to object storage through the OSS SDK, using temporary STS credentials that are
 * fetched from the app's server. init stores the context and listener, then starts the
 * asynchronous token request, which builds the shared client in oss on success. upload sends video
 * files over 10 MB through VideoCompressor first and uploads the compressed copy; any other input
 * is uploaded directly. Each result reaches the listener as either a success with a URL built from
 * the key, or a failure message. init must run first, because the client and mContext are only set
 * there.
 */
package app.upload

import android.content.Context
import android.util.Log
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
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.OSSEntity
import com.melnovel.common.utils.videocompressor.VideoCompressor
import com.google.gson.reflect.TypeToken
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.media.FileUtils2
import app.callback3.RequestCallback2
import core.AppContextHolder
import java.io.File
import java.util.LinkedHashMap

open class OssUploadImpl : BaseUploadImpl() {
    companion object {
        /**
         * Integer percentage, for example 5,242,880 of 20,971,520 bytes gives 25; a totalSize of
         * zero or less logs 0 instead of dividing by zero.
         */
        private fun logProgress(request: PutObjectRequest, currentSize: Long, totalSize: Long) {
            val percentage = if (totalSize > 0) (currentSize * 100 / totalSize).toInt() else 0
            Log.d("OssUploadImpl", "Upload progress: $percentage% ($currentSize/$totalSize)")
        }
    }

    /**
     * Set only by init; getCompressedPath throws if a large video is uploaded before init runs.
     */
    private lateinit var mContext: Context
    /**
     * Stays null until the token response succeeds, so an upload made earlier fails in
     * uploadObject with "OSS not initialized".
     */
    private var oss: OSS? = null
    private var listener: OssCallback? = null

    open fun init(context: Context, callback: OssCallback?) {
        this.mContext = context
        this.listener = callback

        Log.d("OssUploadImpl", "Initializing OSS upload implementation")
        // 获取STS临时凭证
        fetchStsConfig()
    }

    /**
     * Named subclass so that Gson gets the full generic type BaseEntity<OSSEntity> instead of an
     * erased one.
     */
    private class OssEntityTypeToken : TypeToken<BaseEntity<OSSEntity>>()
    open fun fetchStsConfig() {
        Log.d("OssUploadImpl", "Fetching OSS STS configuration")
        val params = RequestParams2("user/ali/oss/getToken", false)
        /**
         * The request is asynchronous, so init returns before the client exists.
         */
        RequestClient.getInstance().request(false, false, params, object :
            RequestCallback2 {
            override fun onFinished() {}
            override fun requestSuccess(result: String) {
                super.requestSuccess(result)
                val resultType = OssEntityTypeToken().type
                val resultEntity: BaseEntity<OSSEntity> = GsonProvider.getGson()
                    .fromJson(result, resultType)
                // 基于 STS 鉴权模式初始化 Provider
                if (resultEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                    val credentialProvider =
                        OSSStsTokenCredentialProvider(resultEntity.data?.accessKeyId, resultEntity.data?.accessKeySecret, resultEntity.data?.securityToken);
                    val conf = ClientConfiguration()
                    conf.connectionTimeout = 15 * 1000 // 连接超时，15秒
                    conf.socketTimeout = 15 * 1000 // socket超时，15秒
                    conf.maxConcurrentRequest = 8 // 最大并发请求数
                    conf.maxErrorRetry = 2 // 失败后最大重试次数
                    conf.setHttpDnsEnable(true); // 使用 httpdns
                    // Replaces any earlier client, so calling fetchStsConfig again installs fresh
                    // credentials for later uploads.
                    oss = OSSClient(
                        AppContextHolder.getContext(),
                        "https://oss-cn-hangzhou.aliyuncs.com",
                        credentialProvider, conf
                    )
                } else {
                    listener?.onFailure("oss初始化失败")
                }
            }
        })
    }

    /**
     * Reports the result only through callback: true with outputPath when compression succeeds,
     * false with null when it fails or when compress throws.
     */
    private fun compressVideo(
        inputPath: String,
        outputPath: String,
        callback: (success: Boolean, outputPath: String?) -> Unit,
    ) {
        Log.w(
            "OssUploadImpl",
            "Video compression not implemented yet. Override this method to add compression logic."
        )
        try {
            VideoCompressor.compress(inputPath, outputPath,
                object : VideoCompressor.CompressListener {
                    override fun onStart() {
                        Log.w("OssUploadImpl", "Video compression onStart")
                    }

                    override fun onSuccess() {
                        Log.w("OssUploadImpl", "Video compression onSuccess")
                        callback(true, outputPath)
                    }

                    override fun onProgress(progress: Float) {
                        Log.w("OssUploadImpl", "Video compression onProgress:$progress%")
                    }

                    override fun onFail() {
                        Log.w("OssUploadImpl", "Video compression onFail")
                        callback(false, null)
                    }
                })
        } catch (e: Exception) {
            // A synchronous exception from compress is turned into the same failure path as
            // onFail.
            callback(false, null)
        }
    }

    override fun upload(
        bucket: String,
        key: String,
        file: ByteArray?,
        path: String,
        extraParam: Map<String, String>?,
    ) {
        Log.d(
            "OssUploadImpl",
            "Preparing to upload file: bucket=$bucket, key=$key, path=$path"
        )
        // Compression needs a real file path, so byte-array uploads with a blank path always go
        // straight to uploadObject.
        if (path.isNotBlank() && isVideoFile(path) && isLargeFile(path)) {
            compressAndUpload(bucket, key, file, path, extraParam)
        } else {
            uploadObject(bucket, key, file, path, extraParam);
        }
    }

    private fun isVideoFile(path: String): Boolean {
        // The comparison is on the lowercased path, so "CLIP.MP4" matches ".mp4".
        val videoExtensions = listOf(".mp4", ".avi", ".mov", ".wmv", ".flv", ".mkv")
        return videoExtensions.any { path.lowercase().endsWith(it) }
    }

    private fun isLargeFile(path: String): Boolean {
        val file = File(path)
        // The threshold is 10,485,760 bytes and must be strictly exceeded; a missing file counts
        // as small and is uploaded uncompressed.
        return file.exists() && file.length() > 10 * 1024 * 1024 // 10MB threshold
    }

    private fun compressAndUpload(
        bucket: String,
        fileName: String,
        file: ByteArray?,
        path: String,
        extraParam: Map<String, String>?,
    ) {
        Log.d("OssUploadImpl", "Video file detected, starting compression: $path")
        // The compressed copy is uploaded under the same key. The original bytes are passed along,
        // but the non-blank outputPath means the file path is what gets sent.
        compressVideo(path, getCompressedPath(path), callback = { success, outputPath ->
            if (success && outputPath != null) {
                this.uploadObject(bucket, fileName, file, outputPath, extraParam)
            } else {
                Log.e("OssUploadImpl", "Video compression failed")
                listener?.onFailure("Video compression failed")
            }
        });
    }

    /**
     * Joins the cache directory with the base name, "_compressed" and the extension returned by
     * FileUtils2; a second compression of the same name writes to the same path.
     */
    private fun getCompressedPath(path: String): String {
        val tempFile = File(path);
        val fileName = FileUtils2.baseName(tempFile);
        val fileExt = FileUtils2.extension(tempFile);
        // 使用应用私有目录
        return "${mContext.cacheDir}/${fileName}_compressed.${fileExt}"
    }

    private fun uploadObject(
        bucket: String,
        fileName: String,
        file: ByteArray?,
        path: String,
        extraParam: Map<String, String>?,
    ) {
        Log.d("OssUploadImpl", "Performing upload: bucket=$bucket, key=$fileName")

        if (oss == null) {
            Log.e("OssUploadImpl", "OSS not initialized")
            listener?.onFailure("OSS not initialized")
            return
        }

        // A blank path selects the in-memory byte array; otherwise the SDK reads the file at path.
        val request = if (path.isBlank()) PutObjectRequest(
            bucket,
            fileName,
            file
        ) else PutObjectRequest(bucket, fileName, path)

        // 设置回调参数
        extraParam?.takeIf { it.isNotEmpty() }?.let { params ->
            val callbackParams = LinkedHashMap<String, String>()
            // The entries are copied into a LinkedHashMap, which keeps the caller's iteration
            // order for the callback parameters.
            params.forEach { (key, value) ->
                callbackParams[key] = value
            }
            request.callbackParam = callbackParams
        }
        // Progress is only logged, never forwarded to the listener.
        request.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
            logProgress(
                request,
                currentSize,
                totalSize
            )
        }

        // 上传文件
        oss?.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // 固定格式导出地址
                val objectUrl =
                    "http://upload-bucket.example" + "/" + fileName
                Log.d("OssUploadImpl", "Upload successful: $objectUrl")
                // Returns the callback parameters attached to the request, which is null when
                // extraParam was null or empty.
                listener?.onSuccess(objectUrl, request?.callbackParam)
            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientException: ClientException?,
                serviceException: ServiceException?,
            ) {
                Log.e(
                    "OssUploadImpl",
                    "Upload failed: clientException=${clientException?.message}, serviceException=${serviceException?.message}"
                )
                // The client error message comes first, then the service error message, then
                // "Unknown error" when neither has one.
                listener?.onFailure(
                    clientException?.message ?: serviceException?.message ?: "Unknown error"
                )
            }
        })
    }
}
