/*
 * Uploads image batches and crash logs to OSS object storage through one shared instance.
 * fetchToken must finish before any upload can run. It builds the OSS client from temporary
 * credentials; until then, uploadFile only reports a failure to the listener. uploadImages resets
 * the batch counters, counts each entry and sends local files to uploadFile, compressing them
 * first unless they are gifs. The async callbacks raise done under the instance lock and call
 * onAllUploaded with the collected URLs once done equals total. Crash logs go to a separate bucket
 * that does not count toward a batch.
 */
package app.oss

import android.content.Context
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
import com.raltedor.toolkit.constant.Cons
import com.raltedor.toolkit.date.DateUtils
import com.raltedor.toolkit.file.FileUtils
import com.raltedor.toolkit.log.LogUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import com.melnovel.common.entity.BaseEntity
import com.melnovel.common.entity.OSSEntity
import com.melnovel.common.entity.UserInfoEntity
import com.melnovel.common.utils.ImageDownloadUtils
import com.melnovel.common.utils.MmkvStore
import com.melnovel.common.utils.UserInfoCache
import bitmap.FileSizeUtils
import app.callback3.RequestCallback2
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import core.AppContextHolder
import java.io.File
import java.util.Date

class OssUploadUtil {


    companion object{

        /**
         * Lazily created by getInstance; every caller then shares this one instance with its
         * client, listener and batch counters.
         */
        private var instance: OssUploadUtil? = null

        fun getInstance(): OssUploadUtil {
          if (instance == null) {
            instance = OssUploadUtil()
          }
          return instance!!
        }

    }

    /**
     * Null until fetchToken receives a success code; uploadFile reports a failure instead of
     * uploading while it is null.
     */
    private var client: OSS? = null

    /**
     * Set only by initWithListener; init keeps whatever listener an earlier call stored.
     */
    private var listener: UploadListener? = null

    /**
     * Filled by ensureUser from the user cache; its userId goes into image upload names and crash
     * log file names.
     */
    private var user: UserInfoEntity? = null

    /**
     * Batch size for uploadImages. Together with done, it is read and written under the instance
     * lock by both the loop and the upload callbacks, and onAllUploaded fires when the two become
     * equal.
     */
    private var total: Int = 0

    private var done: Int = 0

    /**
     * Public URLs of images uploaded in the current batch, cleared when uploadImages starts; the
     * same list object is handed to onAllUploaded.
     */
    private val uploadedUrls: ArrayList<String> = ArrayList()

    // 上传进度回调，暂不处理
    private fun onProgress(
        request: PutObjectRequest,
        currentSize: Long,
        totalSize: Long
    ) {}

    /**
     * Callback target for the compression step; a null file is not uploaded and does not advance
     * done.
     */
    private fun uploadCover(uploadName: String, file: File?) {
        if (file != null) {
            uploadFile("app-client-img", uploadName, null, file.path)
        }
    }

    interface UploadListener {
        fun onUploadFailed(message: String)
        fun onAllUploaded(list: ArrayList<String>)
    }

    /**
     * The context parameter is not read; the token is fetched without changing the listener.
     */
    fun init(context: Context) {
        fetchToken()
    }

    fun initWithListener(context: Context, listener: UploadListener) {
        this.listener = listener
        fetchToken()
    }

    /**
     * Asks the server for temporary credentials and builds the client from them; the request is
     * asynchronous, so client stays null until requestSuccess runs.
     */
    private fun fetchToken() {
        RequestClient.getInstance().request(
            false, false,
            RequestParams2(
                "user/ali/oss/getToken", rawUrl = false
            ) , object : RequestCallback2 {
                override fun onFinished() {}

                override fun requestSuccess(result: String) {
                    super.requestSuccess(result)
                    // The type token keeps the generic BaseEntity<OSSEntity> type, so Gson can
                    // fill data with the credential fields.
                    val entity = GsonProvider.getGson().fromJson(result, OssEntityTypeToken().type) as BaseEntity<OSSEntity>
                    if (entity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                        val data = entity.data
                        // If data is null, its fields are passed on as null; no check is made
                        // here.
                        val provider = OSSStsTokenCredentialProvider(
                            data?.accessKeyId,
                            data?.accessKeySecret,
                            data?.securityToken
                        )
                        // Timeouts are in milliseconds (15 s each); up to 8 requests run at once,
                        // and a failed request is retried up to 2 times.
                        val conf = ClientConfiguration()
                        conf.connectionTimeout = 15000
                        conf.socketTimeout = 15000
                        conf.maxConcurrentRequest = 8
                        conf.maxErrorRetry = 2
                        conf.isHttpDnsEnable = true
                        client = OSSClient(AppContextHolder.getContext(), "https://oss-cn-hangzhou.aliyuncs.com", provider, conf)
                    } else {
                        // Token errors reach only a listener that was set beforehand.
                        listener?.onUploadFailed("oss初始化失败")
                    }
                }
            })
    }

    // 上传到指定的存储容器Bucket，path为空时上传字节数据
    @Suppress("DEPRECATION")
    fun uploadFile(
        bucketName: String,
        key: String,
        data: ByteArray?,
        path: String
    ) {
        // A blank path, such as an empty or whitespace-only string, selects the byte-array upload
        // of data; otherwise the file at path is sent.
        val request = if (path.isBlank()) {
            PutObjectRequest(bucketName, key, data)
        } else {
            PutObjectRequest(bucketName, key, path)
        }
        // An empty callback parameter map is attached to every request.
        val callbackParam: MutableMap<String, String> = LinkedHashMap()
        request.callbackParam = callbackParam
        request.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            this.onProgress(request, currentSize, totalSize)
        }
        LogUtils.d("path -> $path")
        // Without a client, the failure is reported and the call below is skipped, so done is not
        // advanced.
        if (client == null) {
            listener?.onUploadFailed("oss初始化失败")
        }
        client?.asyncPutObject(request, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                // Only uploads to the image bucket count toward the batch, and the lock keeps done
                // and uploadedUrls consistent when several callbacks finish together. Example:
                // with total 3, the third success makes done 3 and fires onAllUploaded.
                if (bucketName == "app-client-img") synchronized(this@OssUploadUtil) {
                    uploadedUrls.add("https://app-client-img.oss-cn-hangzhou.aliyuncs.com/$key")
                    done += 1
                    if (done == total) {
                        LogUtils.d("-----onFileUploadSuccess----进入全部上传回调")
                        listener?.onAllUploaded(uploadedUrls)
                    }
                }
                // Every successful upload, in any bucket, also checks the stored counter; at 1000
                // or more it deletes the current user's crash log and resets the counter to 0.
                if (MmkvStore.getInt("catch_log_num") >= 1000) {
                    FileUtils.deleteFile(Cons.CRASH_LOGS + File.separator + "${UserInfoCache.getCachedUserInfo()?.userId}.txt")
                    MmkvStore.putInt("catch_log_num", 0)
                }

            }

            override fun onFailure(
                request: PutObjectRequest?,
                clientExcepion: ClientException?,
                serviceException: ServiceException?
            ) {
                // Failures also count towards done, but never fire onAllUploaded.
                if (bucketName == "app-client-img") synchronized(this@OssUploadUtil) { done += 1 }
                // The client exception's message is preferred over the service exception's; with
                // neither, an empty message is sent.
                listener?.onUploadFailed((clientExcepion ?: serviceException)?.message ?: "")
            }
        })
    }

    /**
     * Starts a new batch in which each entry is either counted at once or uploaded asynchronously;
     * completion is reported through the listener, not a return value, and the list passed in may
     * be shortened.
     */
    fun uploadImages(
        list: ArrayList<ImageBean>,
        context: Context,
        upload2Wallpaper: Boolean = false,
        compress: Boolean = true
    ) {


        // An empty list returns before any reset, so the previous batch state is left as it was.
        if (list.size == 0) {
            return
        }
        ensureUser()
        uploadedUrls.clear()
        total = 0
        done = 0
        // Only the last entry is dropped when its path is null or empty; blank entries earlier are
        // skipped in the loop, stay counted in total and count as done at once.
        val data = list[list.size - 1]
        // Example: three entries whose last path is empty become two, so total is 2.
        if (data.imagePath.isNullOrEmpty()) {
            list.removeAt(list.size - 1)
        }
        total = list.size
        for (i in list.indices) {
            val pth = list[i].imagePath
            if (pth.isNullOrBlank()) {
                synchronized(this) {
                    done += 1
                    if (done == total) listener?.onAllUploaded(uploadedUrls)
                }
                continue
            }
            // Paths starting with http count as done at once without adding a URL, so
            // onAllUploaded can list fewer URLs than there are entries.
            if (pth.startsWith("http")) {
                synchronized(this) {
                    done += 1
                    if (done == total) listener?.onAllUploaded(uploadedUrls)
                }
                continue
            } else {
                // The extension is taken from the last dot, e.g. /a/b.jpg gives .jpg. The name is
                // the current millis, then userId, then that extension, e.g. millis 1000 and
                // userId 42 give 100042.jpg.
                val typ = pth.substring(pth.lastIndexOf("."))
                val uploadName = "" + Date().time + user!!.userId + typ

                val isGif = pth.endsWith("gif")
                val fileSizeMb = FileSizeUtils.getFileSize(pth, 3)
                // Returning here ends the whole loop, so entries after this gif are not processed.
                if (isGif && fileSizeMb >= 5) {
                    ToastUtils.show("Gif动图不能超过 5M 哦~")
                    return
                }

                // Non-gif images go through ImageDownloadUtils first and are uploaded from the
                // File it hands back, via uploadCover. Gifs, and any image when compress is false,
                // upload from the original path.
                if (!isGif && compress) {
                    ImageDownloadUtils.downloadImage(pth, context) {
                        uploadCover(uploadName, it)
                    }
                } else {
                    uploadFile("app-client-img", uploadName, null, pth)
                }
            }
        }
    }

    /**
     * Looks the user up only while user is null, so the first cached user found is kept for later
     * calls.
     */
    private fun ensureUser() {
        if (user == null) {
            user = UserInfoCache.getCachedUserInfo()
        }
    }

    /**
     * Uploads the current user's crash log to the logs bucket as userId-<date with dashes, colons
     * and spaces removed>.txt. Nothing happens if the file is missing, and this upload never
     * changes done.
     */
    fun uploadCrashLogs() {
        ensureUser()
        val file = File(Cons.CRASH_LOGS, "${user!!.userId}.txt")
        val monthDay: String = DateUtils.getENDate().replace("-", "").replace(":", "").replace(" ", "")
        if (file.exists()) {
            uploadFile("app-client-logs", "${user!!.userId}-${monthDay}.txt", null, file.absolutePath)
        }
    }

}
