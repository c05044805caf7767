/*
 * Downloads a URL into a file and reports the outcome to a DownloadListener2 on the main thread.
 * download() checks the URL prefix and free disk space on the caller's thread, then queues
 * downloadFile on a lazily built thread pool. downloadFile makes the OkHttp call and streams the
 * body to disk in 2048-byte chunks. Each progress, success or error callback passes through
 * runOnMainThread. getInstance returns one shared instance, and cancelAll acts only on callbacks
 * still waiting in the main handler.
 */
package app.download

import android.os.Handler
import android.os.Looper
import com.raltedor.toolkit.file.FileUtils
import com.raltedor.toolkit.log.LogUtils
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class Downloader {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var client = OkHttpClient()

    // 懒初始化的线程池，用于管理下载任务
    private val executorLazy: Lazy<ThreadPoolExecutor> = lazy {
        val corePoolSize = Runtime.getRuntime().availableProcessors()
        // With 4 cores this gives 4 core threads and at most 9 threads; threads past the core
        // count start only once the 10-slot queue below is full.
        val maximumPoolSize = corePoolSize * 2 + 1
        val keepAliveTime = 30L
        val timeUnit = TimeUnit.SECONDS
        val workQueue = LinkedBlockingQueue<Runnable>(10)
        val threadFactory =
            ThreadFactory { runnable -> Thread(runnable, "download-pool-${runnable.hashCode()}") }
        // If the maximum number of threads is busy and the queue is full, execute in download()
        // throws RejectedExecutionException to whoever called download().
        val rejectedExecutionHandler = ThreadPoolExecutor.AbortPolicy()
        ThreadPoolExecutor(
            corePoolSize,
            maximumPoolSize,
            keepAliveTime,
            timeUnit,
            workQueue,
            threadFactory,
            rejectedExecutionHandler
        )
    }

    companion object {
        /**
         * SYNCHRONIZED lets only one thread run the initializer, so concurrent callers of
         * getInstance share one Downloader.
         */
        private val instanceLazy: Lazy<Downloader> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Downloader() }

        fun getInstance(): Downloader {
            return instanceLazy.value
        }
    }

    fun download(url: String, filePath: String, fileName: String, downloadListener: DownloadListener2) {
        // This is a plain prefix test, so both "http" and "https" pass; a URL that OkHttp cannot
        // parse fails later inside downloadFile's try block and is reported through onError.
        if (!url.startsWith("http")) {
            runOnMainThread {
                notifyInvalidUrl(downloadListener)
            }
            return
        }
        // The folder is made first, as the disk-space probe needs a path that exists. A fixed
        // 500 MiB (524,288,000 bytes) is required whatever the file's size.
        FileUtils.makeDirs(filePath)
        if (!DiskSpaceChecker.hasEnoughSpace(filePath, 500L * 1024 * 1024)) {
            runOnMainThread {
                notifyNoDiskSpace(downloadListener)
            }
            return
        }
        // The worker thread never calls the listener directly; each callback goes through
        // runOnMainThread.
        getThreadPool().execute { downloadFile(url, filePath, fileName, downloadListener) }
    }

    private fun notifyInvalidUrl(downloadListener: DownloadListener2) {
        downloadListener.onError("URL 不是有效的 HTTP 或 HTTPS URL")
    }

    private fun notifyNoDiskSpace(downloadListener: DownloadListener2) {
        downloadListener.onError("磁盘空间不足")
    }

    private fun downloadFile(
        url: String,
        filePath: String,
        fileName: String,
        downloadListener: DownloadListener2
    ) {
        // A malformed URL or a network failure ends here with onError carrying the exception
        // message, and no response is created that would need closing.
        val httpResponse = try {
            val request: Request = Request.Builder().url(url).build()
            client.newCall(request).execute()
        } catch (e: Exception) {
            runOnMainThread {
                notifyFailure(downloadListener, e)
            }
            return
        }
        // use closes the response on every exit, including the early return for a non-2xx status.
        httpResponse.use { response ->
            if (!response.isSuccessful) {
                runOnMainThread {
                    notifyHttpError(downloadListener, response)
                }
                return
            }

            // Creates the folder again in case it was removed after download() made it.
            if (!FileUtils.isFolderExist(filePath)) {
                FileUtils.makeDirs(filePath)
            }

            var inputStream: InputStream? = null
            var fos: FileOutputStream? = null
            try {
                inputStream = response.body?.byteStream()
                // Is -1 when there is no body or the server sends no length, and in that case no
                // progress is reported.
                val contentLength = response.body?.contentLength() ?: -1L
                val fileToSave = File(filePath, fileName)
                LogUtils.i("DownloadUtils", "file absolutePath = ${fileToSave.absolutePath}")

                fos = FileOutputStream(fileToSave)
                var currentLength = 0L

                val buffer = ByteArray(2048)
                var len: Int
                // read returns -1 at end of stream, and a null stream is also mapped to -1, so a
                // missing body yields an empty file that is still reported as saved.
                while ((inputStream?.read(buffer).also { len = it ?: -1 }) != -1) {
                    fos.write(buffer, 0, len)
                    currentLength += len
                    if (contentLength > 0) {
                        // A progress callback is posted for every chunk, so the same percentage
                        // can repeat; for example, 1,500,000 of 3,000,000 bytes gives 150,000,000
                        // / 3,000,000 = 50.
                        val progressPercentage =
                            (100 * currentLength / contentLength).toInt() // 计算百分比
                        runOnMainThread {
                            notifyProgressValue(downloadListener, progressPercentage)
                        }
                    }
                }
                fos.flush()
                runOnMainThread {
                    notifyFileSaved(downloadListener, fileToSave)
                }

            } catch (e: Exception) {
                runOnMainThread {
                    notifyFailure(downloadListener, e)
                }
            } finally {
                // Both streams are closed on success and on failure.
                inputStream?.close()
                fos?.close()
            }
        }
    }

    private fun notifyHttpError(downloadListener: DownloadListener2, response: Response) {
        downloadListener.onError("下载失败，状态码：" + response.code)
    }

    private fun notifyProgressValue(downloadListener: DownloadListener2, progressPercentage: Int) {
        downloadListener.onProgress(progressPercentage)
    }

    private fun notifyFileSaved(
        downloadListener: DownloadListener2,
        fileToSave: File
    ) {
        downloadListener.onSuccess(fileToSave.absolutePath)
    }

    private fun notifyFailure(
        downloadListener: DownloadListener2,
        e: Exception
    ) {
        downloadListener.onError(e.message ?: "下载失败")
    }

    /**
     * 获取线程池实例
     *
     * @return ThreadPoolExecutor 实例
     */
    private fun getThreadPool(): ThreadPoolExecutor {
        return executorLazy.value
    }

    /**
     * 在主线程运行代码块
     *
     * @param runnable 要执行的代码块
     */
    private fun runOnMainThread(runnable: Runnable) {
        // On the main thread the block runs at once, so checks in download() made from the main
        // thread call the listener before download() returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    fun cancelAll() {
        // A null token removes every pending post on this handler, including callbacks from
        // downloads that are still running; worker threads keep going and may post new callbacks.
        mainHandler.removeCallbacksAndMessages(null)
    }
}
