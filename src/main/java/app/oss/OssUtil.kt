/*
 * Uploads images, videos, cover images and other files to an OSS bucket and reports results
 * through OssListener. init stores the listener and asynchronously fetches STS credentials from
 * the app backend; only when that succeeds is ossClient built, so uploads started earlier report
 * an init error and send nothing. Every upload method builds a timestamp-plus-random object key
 * and calls uploadObject, tagging the request with currentType and a fileType code. The completion
 * callback dispatches on those tags: batched images collect in uploadedImages until lastIndex
 * successes trigger onBatchComplete, while single files, videos and covers go to their own
 * listener methods.
 */
package app.oss

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import bitmap.BitmapUtils
import app.callback3.RequestCallback2
import core.AppContextHolder
import app.constants.HttpCode
import app.http2.RequestClient
import app.http2.RequestParams2
import app.json.GsonProvider
import app.media.FileUtils2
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
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.util.Date

class OssUtil {

    private var context: Context? = null
    private var listener: OssListener? = null
    private var ossClient: OSS? = null

    //以要上传的图片张数做为判断条件
    private var lastIndex: Int = 0
    /**
     * Successful batch uploads, each stored as an ImageBean holding only the object key; cleared
     * at the start of every uploadImageList call and locked on itself in onSuccess.
     */
    private var uploadedImages: ArrayList<ImageBean> = ArrayList()
    /**
     * Copied into each request's callbackParam when the request is built, so onSuccess dispatches
     * on the value at request time, not at completion; uploadImageFile never changes it.
     */
    private var currentType: Int = 1

    companion object {
        private var instance: OssUtil? = null

        /**
         * Creates the shared instance on the first call and returns that same one afterwards, so
         * listener, client and batch state are shared by every caller that goes through here.
         */
        fun getInstance(): OssUtil {
            if (instance == null) {
                instance = OssUtil()
            }
            return instance as OssUtil
        }
    }



    /**
     * Encodes the whole bitmap as PNG in memory; PNG is lossless, so the quality value 100 has no
     * effect.
     */
    private fun bitmapToPngBytes(bitmap: Bitmap): ByteArray {
        //Bitmap -> ByteArray
        val baos = ByteArrayOutputStream()
        //质量压缩方法
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }

    /**
     * 打印进度日志
     */
    private fun logProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        LogUtils.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
    }

    /**
     * 获取sts凭证
     */
    private fun fetchStsToken() {
        // The response is handled asynchronously, so ossClient stays null until this request
        // returns successfully.
        val requestParams2 = RequestParams2("user/ali/oss/getToken", false)
        RequestClient.getInstance().request(false, false, requestParams2,
                object : RequestCallback2 {
                    override fun onFinished() {}

                    override fun requestSuccess(result: String) {
                        super.requestSuccess(result)

                        // 获取json数据
                        val baseEntityType = object: TypeToken<BaseEntity<OSSEntity>>() {}.type
                        // The credential fields are read from data with safe calls, so each one is
                        // null when data is absent.
                        val baseEntity: BaseEntity<OSSEntity> = GsonProvider.getGson().fromJson(result, baseEntityType)
                        if (baseEntity.code == HttpCode.HTTP_CODE_SUCCESS.code) {
                            // A success code builds a new client that replaces any earlier one,
                            // while any other code only reports through onError2 and leaves
                            // ossClient as it was.
                            val credentialProvider = OSSStsTokenCredentialProvider(
                                baseEntity.data?.accessKeyId,
                                baseEntity.data?.accessKeySecret,
                                baseEntity.data?.securityToken
                            )
                            val conf = ClientConfiguration()
                            conf.connectionTimeout = 15000 // 连接超时时间
                            conf.socketTimeout = 15000 // Socket超时时间
                            conf.maxConcurrentRequest = 5 // 最大并发请求数
                            conf.maxErrorRetry = 2 // 失败后最大重试次数
                            conf.isHttpDnsEnable = true
                            ossClient =
                                OSSClient(AppContextHolder.getContext(), "https://oss-cn-hangzhou.aliyuncs.com", credentialProvider, conf)
                        } else {
                            listener?.onError2( "oss初始化失败")
                        }
                    }
                })
    }

    /**
     * 删除转码视频文件
     * @param path 转码后的视频路径
     */
    public fun deleteCompressedVideo(path: String) {
        // Deletes only when the marker with backslash separators is found after index 0; any other
        // path, including one where the marker starts at index 0, is left in place.
        if (path.indexOf("guayou\\video\\compress") > 0) {
            val deleteList: ArrayList<String> = ArrayList()
            deleteList.add(path)
            FileUtils2.deleteFiles(deleteList)
        }

    }

    // 初始化获取token
    fun init(context: Context, listener: OssListener) {
        this.context = context
        this.listener = listener
        // fetchStsToken is the only place ossClient is assigned, so this must run before any
        // upload can be sent.
        fetchStsToken()
    }

    /**
     * 上传图片文件
     */
    fun uploadImageFile(key: String, imageFilename: String?) {
        // If the file can't be decoded, nothing is uploaded and no listener method is called.
        val bitmap = BitmapFactory.decodeFile(imageFilename)
        if(bitmap != null){
            // 不超过2M
            BitmapUtils.compressToLimit(bitmap, 2097152)?.let {
                //获取后缀名
                val ex = key.substring(key.lastIndexOf("."))
                // The object key is the current epoch millis, a random number in 1000..9999, and
                // the extension taken from key at its last dot; e.g. key photo.png with random
                // 4821 gives the millis followed by 4821.png. A key without a dot makes
                // substring(-1) throw.
                val finalUploadFilename =
                        (Date().time.toString() + (1000..9999).random().toString() + ex)
                // The compressed bytes are sent with an empty path and fileType 1, which onSuccess
                // counts toward the batch when currentType is 1 or 2.
                uploadObject(finalUploadFilename, it, "", 1)
            }
        }
    }




    /**
     * 批量使用新的图片上传方法
     */
    fun uploadImageList(list: ArrayList<ImageBean>, currentType: Int){
        this.currentType = currentType
        // Expected success count is the number of non-blank paths; e.g. three items with one blank
        // path give 2, so onBatchComplete fires on the second success.
        lastIndex = list.count { !it.imagePath.isNullOrBlank() }
        uploadedImages.clear()
        for(index in list.indices) {
            if(!list[index].imagePath.isNullOrBlank()){
                // Only the last path segment is passed as key, and uploadImageFile uses it just
                // for its extension.
                val uploadFilename = list[index].imagePath?.substring(list[index].imagePath!!.lastIndexOf("/") + 1)
                uploadImageFile(uploadFilename!!, list[index].imagePath)
            }
        }
    }

    /**
     * 上传文件
     */
    fun uploadMedia(key: String, compressedVideo: String?, videoCover: Bitmap?, videoCoverPath: String?, type: Int){
        // compressedVideo must be non-null; the video goes up as fileType 3 and the cover as
        // fileType 4, each under its own generated key.
        currentType = type
        //获取后缀名
        val ex = key.substring(key.lastIndexOf("."))
        val finalUploadFilename =
                (Date().time.toString() + (1000..9999).random().toString() + ex)
        //上传视频
        uploadObject(finalUploadFilename, null, compressedVideo!!, 3)

        // 不为空是自定义的封面
        if(!videoCoverPath.isNullOrBlank()) {
            // A custom cover path takes priority and is uploaded from disk with its own extension;
            // otherwise the extracted bitmap is sent as bytes, and with neither, only the video is
            // uploaded.
            val ext = videoCoverPath.substring(videoCoverPath.lastIndexOf("."))
            val imageVideoCover: String = (Date().time.toString() + (1000..9999).random().toString() + ext)
            //上传封面
            uploadObject(imageVideoCover, null, videoCoverPath, 4)
        } else if (videoCover != null) {
            //自动取的封面
            val imageVideoCover: String = (Date().time.toString() + (1000..9999).random().toString() + ".jpg")
            //上传封面
            uploadObject(imageVideoCover, bitmapToPngBytes(videoCover), "", 4)

        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(key: String, filePath: String?, type: Int){
        // filePath must be non-null; the file is uploaded from disk with fileType 2.
        currentType = type
        //获取后缀名
        val ex = key.substring(key.lastIndexOf("."))
        val finalUploadFilename =
                (Date().time.toString() + (1000..9999).random().toString() + ex)
        //上传文件
        uploadObject(finalUploadFilename, null, filePath!!, 2)
    }

    /**
     * 上传方法，path为空时上传字节数据
     */
    fun uploadObject(key: String, picBytes: ByteArray?, path: String, fileType: Int) {
        // A blank path selects the byte-array form, so picBytes must be set then; otherwise the
        // file at path is read and picBytes is ignored.
        var put: PutObjectRequest =
            if(path.isBlank()){
                PutObjectRequest("app-client-img", key, picBytes)
            } else{
                PutObjectRequest("app-client-img", key, path)
            }

        //添加标记
        put.callbackParam = mutableMapOf()
        // These tags travel on the request object and are read back in onSuccess, while fileType,
        // key and path are also captured directly by the callback below.
        put.callbackParam["currentType"] = currentType.toString()
        put.callbackParam["fileType"] = fileType.toString()

        put.progressCallback = OSSProgressCallback { request, currentSize, totalSize ->
                logProgress(request, currentSize, totalSize)
            }

        // Without a client the error is reported and the ?. call below skips the upload, so
        // neither onSuccess nor onFailure follows.
        if (ossClient == null) {
            listener?.onError2("oss初始化失败")
        }
        ossClient?.asyncPutObject(put,
                object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                    override fun onSuccess(
                            request: PutObjectRequest?,
                            result: PutObjectResult
                    ) {
                        // currentType 1 counts every success toward the batch; 2 counts fileType 1
                        // and sends others, e.g. a fileType 4 cover, to onImageUploaded; 3 sends
                        // the fileType 3 video to onVideoUploaded and anything else to
                        // onFileUploaded. Any other value gets no callback.
                        when (request!!.callbackParam["currentType"]) {
                            "1" -> {
                                //每次上传成功加1
                                synchronized(uploadedImages) {
                                    // Add and size check share one lock, so concurrent completions
                                    // can't both reach the final count and onBatchComplete is
                                    // called only once.
                                    uploadedImages.add(ImageBean(null, key))
                                    if(uploadedImages.size == lastIndex){
                                        listener?.onBatchComplete(uploadedImages)
                                    }
                                }
                            }
                            "2" -> {
                                if(fileType == 1){
                                    //每次上传成功加1
                                    synchronized(uploadedImages) {
                                        uploadedImages.add(ImageBean(null, key))
                                        if(uploadedImages.size == lastIndex){
                                            listener?.onBatchComplete(uploadedImages)
                                        }
                                    }
                                } else {
                                    listener?.onImageUploaded(key)
                                }
                            }
                            "3"-> {
                                if(fileType == 3) {
                                    // 1.上传成功后删除转码文件夹下的文件
                                    // 2.上传成功后通知刷新首页缓存
                                    listener?.onVideoUploaded(key)
                                    // path is the compressed video file passed to uploadObject,
                                    // captured by this callback.
                                    deleteCompressedVideo(path)
                                } else {
                                    listener?.onFileUploaded(key)
                                }
                            }
                        }
                    }

                    override fun onFailure(
                            request: PutObjectRequest?,
                            clientExcepion: ClientException?,
                            serviceException: ServiceException?
                    ) {
                        // The client error message is preferred over the service one, and an empty
                        // message is sent when both are null.
                        listener?.onError2(clientExcepion?.message ?: serviceException?.message ?: "")
                    }
                })
    }




    /**
     * 上传结果回调
     */
    public interface OssListener {
        /**
         * 上传图片回调
         */
        fun onImageUploaded(uploadFilename: String)

        /**
         * 上传视频回调
         */
        fun onVideoUploaded(uploadFilename: String)

        /**
         * 上传文件回调
         */
        fun onFileUploaded(uploadFilename: String)

        /**
         * Receives credential-fetch failures, the missing-client case and upload failures alike.
         */
        fun onError2(message: String)

        /**
         * 批量异步上传所有图片回调
         */
        fun onBatchComplete(uploadFileNames: ArrayList<ImageBean>)
    }
}
