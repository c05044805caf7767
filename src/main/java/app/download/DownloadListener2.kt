/*
 * Callbacks through which a download reports progress, its saved path, or an error message.
 */
package app.download

interface DownloadListener2 {
    fun onSuccess(path: String)
    fun onProgress(progress: Int)
    fun onError(error: String)
}
