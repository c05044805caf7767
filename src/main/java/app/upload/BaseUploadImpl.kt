package app.upload

/**
 * An uploader: sends a file (the path, or the bytes where the path is blank) to a bucket under a key, with
 * optional callback parameters.
 */
abstract class BaseUploadImpl {
    abstract fun upload(bucket: String, key: String, file: ByteArray?, path: String, extraParam: Map<String, String>?)
}
