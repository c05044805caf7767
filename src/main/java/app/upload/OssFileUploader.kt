/*
 * Sends images, videos, covers and voice files to an object-storage bucket through one shared
 * OssUploadImpl, and turns each upload result into UploadListener callbacks. start must run first:
 * until it creates the client, every upload call goes through a null client and nothing is sent.
 * Each upload call replaces the stored listener, and the image batch or video path, so results
 * reach whichever caller started last. Every upload carries a metadata map with a fileType, and
 * onSuccess reads that key from the map it receives to choose the callback.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.constants.MediaType2
import bitmap.BitmapUtils
import com.raltedor.toolkit.show.ToastUtils
import com.melnovel.beans.ImageBean
import java.io.ByteArrayOutputStream
import java.util.Date

class OssFileUploader : OssCallback {

    /**
     * Names of the images uploaded so far in the current batch; uploadImages clears it, and the
     * list itself is passed to onImagesUploaded once the batch is full.
     */
    private var pendingImages: ArrayList<ImageBean> = ArrayList()

    private var listener: UploadListener? = null

    /**
     * Path of the last video sent, kept so that the video's success can pass it to
     * uploadIfCompressed.
     */
    private var videoFilePath: String? = null

    private var ossClient: OssUploadImpl? = null

    companion object {
        private var instance: OssFileUploader? = null

        /**
         * Creates the instance on the first call and returns that same one on every later call.
         */
        fun getInstance(): OssFileUploader {
            if (instance == null) {
                instance = OssFileUploader()
            }
            return instance as OssFileUploader
        }

    }

    /**
     * Encodes the whole bitmap as PNG; the quality value 100 has no effect because PNG is
     * lossless.
     */
    private fun toPngBytes(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Wraps the path in a one-item list and hands it to VideoUploadHelper.removeFiles, but only
     * when the 'cila\\video\\compress' segment is found past index 0; other paths are left
     * untouched.
     */
    private fun uploadIfCompressed(fileName: String) {
        if (fileName.indexOf("cila\\video\\compress") >0){
            val fileList : ArrayList<String> = arrayListOf()
            fileList.add(fileName)
            VideoUploadHelper.removeFiles(fileList)
        }
    }

    /**
     * A null map, or a fileType matching none of the four types, is dropped without any callback.
     */
    override fun onSuccess(key: String, map: MutableMap<String, String>?) {
        map?.let {
            val fileType = it["fileType"]
            if (fileType == MediaType2.IMAGE.type.toString()) {
                // Images finish on the client's threads, possibly at once, so each is added and
                // counted under one lock.
                val count = synchronized(pendingImages) { pendingImages.add(ImageBean(null, key)); pendingImages.size }
                val size = it["size"]
                size?.let {
                    // The listener fires when the count reaches the batch size, e.g. size "3" fires
                    // after the third success.
                    if (count == size.toInt()) {
                        listener?.onImagesUploaded(pendingImages)
                    }
                }
            } else if (fileType == MediaType2.COVER.type.toString()) {
                listener?.onCoverUploaded(key)
            } else if (fileType == MediaType2.VIDEO.type.toString()) {
                listener?.onVideoUploaded(key)
                // This runs after the listener has seen the video; with no stored path, an empty
                // string is passed and fails the segment check.
                uploadIfCompressed(videoFilePath ?: "")
            } else if (fileType == MediaType2.VOICE.type.toString()) {
                listener?.onVoiceUploaded(key)
            }
        }
    }

    /**
     * A failed upload of any type is reported through onImageUploaded with its message and is also
     * shown as a toast.
     */
    override fun onFailure(message: String) {
        listener?.onImageUploaded(message)
        ToastUtils.show(message)
    }

    /**
     * The client is created once, but it is re-initialised with this uploader as its callback on
     * every call.
     */
    fun start(context: Context) {
        if (ossClient == null) {
            ossClient = OssUploadImpl()
        }
        ossClient?.init(context, this)
    }

    fun uploadImages(
        bucket: String,
        list: ArrayList<ImageBean>,
        ossUploadListener: UploadListener
    ) {
        listener = ossUploadListener
        // Clearing before anything is sent starts the count at zero, so each batch needs its full
        // number of successes.
        pendingImages.clear()
        // One map instance, holding fileType and the batch size, is shared by every image in the
        // batch.
        val map: HashMap<String, String> = HashMap()
        map["fileType"] = MediaType2.IMAGE.type.toString()
        // A bean without a path (the grid's "add" cell) is not an image and is not counted.
        map["size"] = list.count { it.imagePath != null }.toString()

        for (img: ImageBean in list) {
            img.imagePath?.let {
                // The suffix is everything from the last dot of the file name, e.g.
                // '/a/b/photo.jpg' gives '.jpg', while '/a/b/photo' gives an empty suffix.
                val suffix = it.substring(it.lastIndexOf("/") + 1)
                    .let{ s -> if (s.contains(".")) s.substring(s.lastIndexOf(".")) else "" }
                // GIFs are uploaded from the file as-is to keep the animation
                if (suffix ==".gif" && !img.imagePath.isNullOrBlank()){
                    ("${Date().time}${(1000..9999).random()}${suffix}").apply {
                        // The name joins the current millisecond time, a random number from 1000
                        // to 9999 and the suffix, e.g. time T and 4821 with '.gif' give
                        // 'T4821.gif'; null bytes and a path mean the file itself is sent.
                        ossClient?.upload(bucket, this, null, img.imagePath.toString(), map)
                    }
                    // Moves on to the next image, so a GIF is never decoded.
                    return@let
                }
                // Other images upload as compressed bytes rather than by path; a file that fails to
                // decode is not uploaded and fails the batch.
                val bitmap = BitmapFactory.decodeFile(img.imagePath) ?: return onFailure("图片读取失败")
                // The return on a failed decode leaves the whole method, so images after it in the
                // list are not sent and the batch size is never reached.
                bitmap.let { bmp ->
                    val byteArray = BitmapUtils.compressToLimit(bmp, 1024*1024)
                    ("${Date().time}${(1000..9999).random()}${suffix}").apply {
                        // Sends the bytes from BitmapUtils.compressToLimit, called with a
                        // 1024*1024 limit, together with an empty path.
                        ossClient?.upload(bucket, this, byteArray, "", map)
                    }
                }
            }
        }
    }

    fun uploadVideo(
        bucket: String,
        key: String,
        filePath: String?,
        cover: Bitmap?,
        coverPath: String?,
        ossUploadListener: UploadListener
    ) {
        listener = ossUploadListener
        videoFilePath = filePath
        // key only supplies the suffix and must contain a '.', since substring(-1) throws; e.g.
        // 'clip.mp4' gives '.mp4'.
        val suffix = key.substring(key.lastIndexOf("."))
        var mFileName = "${Date().time}${(1000..9999).random()}${suffix}"
        val videoMap: HashMap<String, String> = HashMap()
        videoMap["fileType"] = MediaType2.VIDEO.type.toString()
        // filePath must be non-null here, because !! throws otherwise; the video is sent before
        // any cover.
        ossClient?.upload(bucket, mFileName, null, filePath!!, videoMap)

        val imageMap: HashMap<String, String> = HashMap()
        imageMap["fileType"] = MediaType2.COVER.type.toString()

        // A non-blank coverPath wins: that file is sent and the method returns, so the cover
        // bitmap is ignored.
        coverPath?.let { path ->
            if (path.isNotBlank()){
                val imageSuffix = path.substring(path.lastIndexOf("."))
                mFileName = "${Date().time}${(1000..9999).random()}${imageSuffix}"
                ossClient?.upload(bucket, mFileName, null, coverPath, imageMap)
                return@uploadVideo
            }
        }
        // With neither a usable coverPath nor a bitmap, no cover is sent and onCoverUploaded never
        // fires.
        cover?.let { bmp ->
            //确保是png格式文件
            mFileName = "${Date().time}${(1000..9999).random()}.png"
            // The fixed '.png' suffix matches the bytes that toPngBytes produces.
            ossClient?.upload(bucket, mFileName, toPngBytes(bmp), "", imageMap)
        }
    }

}
