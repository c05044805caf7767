/*
 * Upload result callbacks that do nothing by default, except onVideoUploaded, which every
 * implementer must define.
 */
package app.upload

import com.melnovel.beans.ImageBean

interface UploadListener {
    fun onImageUploaded(url: String) {

    }

    fun onUploadError(msg : String) {

    }

    fun onImagesUploaded(list: ArrayList<ImageBean>) {

    }

    fun onVoiceUploaded(url: String) {

    }

    fun onCoverUploaded(url: String) {

    }

    fun onVideoUploaded(url: String)
}
