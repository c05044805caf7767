/*
 * Keeps a set of H5 offline bundles in step with a remote channel config. checkForUpdates
 * downloads the config JSON, compares its version with the one stored in MmkvStore and, when they
 * differ, queues downloads only for bundles whose md5 differs from the last applied config. Once
 * the batch download finishes, the zip with id mainBundle is extracted first and the rest
 * afterwards. Only when every extraction succeeds are the new config, version and md5 stored, the
 * zip folder deleted and completionCallback(true) fired. init must run first, and offlineEntity
 * and pendingConfig, set by checkForUpdates, are what the download step reads.
 */
package offline

import android.annotation.SuppressLint
import android.content.Context
import core.AppContextHolder
import com.raltedor.toolkit.log.LogUtils
import com.melnovel.common.entity.BundleEntity
import com.melnovel.common.entity.OfflineInfoEntity
import com.melnovel.common.utils.MmkvStore
import com.google.gson.reflect.TypeToken
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import digest.FileUtils
import app.download2.H5CacheDir
import app.download2.ParallelDownloader
import app.download2.ZipExtractor
import app.json.GsonProvider
import com.google.gson.Gson
import app.download3.DownloadListenerAdapter
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@SuppressLint("StaticFieldLeak")
object OfflineManager {

    /**
     * Receives the overall download percentage as an Int, truncated from the downloader's float
     * progress.
     */
    var progressCallback: ((Int) -> Unit)? = null
    /**
     * Gets false when a zip is missing or any extraction fails, and true only after all bundles
     * are extracted and the config is saved.
     */
    var completionCallback: ((Boolean) -> Unit)? = null
    /**
     * Fires once the batch download is done and just before extraction begins.
     */
    private var startCallback: (() -> Unit)? = null
    private val downloadManager = ParallelDownloader()
    private val unzipManager = ZipExtractor()
    /**
     * Config just fetched from the server; it is the source of download tasks and what gets saved
     * after success.
     */
    private var offlineEntity: OfflineInfoEntity? = null
    /**
     * Config saved after the last successful update, used as the md5 baseline so unchanged bundles
     * are skipped.
     */
    private var pendingConfig: OfflineInfoEntity? = null
    /**
     * Assigned in init; any call that touches the cache paths before init throws because the
     * property is uninitialized.
     */
    private lateinit var mContext: Context

    // 计算属性
    private val zipDir: String
        get() = createZipDir()

    // 计算属性
    val channelConfigPath: String
        get() = (mContext.externalCacheDir ?: mContext.cacheDir).absolutePath + File.separator + "channelConfig.json"

    /**
     * Also initialises H5CacheDir, which buildDownloadTasks uses to resolve each bundle's extract
     * directory.
     */
    fun init(context: Context) {
        mContext = context
        H5CacheDir.init(context)
    }

    fun setStartCallback(callback: (() -> Unit)?) {
        startCallback = callback
    }

    // 检查更新
    suspend fun checkForUpdates(): Boolean = withContext(Dispatchers.IO) {
        // Returns true when a download was started or the check failed, and false only when the
        // stored and fetched versions match.
        try {
            AppContextHolder.isCheckFailed = false
            val lastVersion = MmkvStore.getString("_gameMainVersion")
            // Read before fetching so the md5 comparison is against the config that was actually
            // applied last time; malformed stored JSON throws into the catch below.
            pendingConfig = readSavedConfig()
            offlineEntity = fetchChannelConfig()
            // A missing version becomes "", so if nothing was stored either, the versions compare
            // equal and no download starts.
            val currentVersion = offlineEntity?.version ?: ""
            AppContextHolder.h5Url = offlineEntity?.h5Url ?: ""

            LogUtils.d("offline===>", "currentVersion:$currentVersion---lastVersion:$lastVersion")

            // Example: stored "1.0.3" and fetched "1.0.4" differ, so bundles are downloaded; equal
            // strings mark the package ready at once.
            if (lastVersion != currentVersion) {
                LogUtils.d("offline===>", "开启多包下载")
                startBundleDownload()
                true
            } else {
                AppContextHolder.isOfflinePackageReady = true
                LogUtils.d("offline===>", "H5离线包不需要更新")
                false
            }
        } catch (e: Exception) {
            // Download failures, a null parse result or a bad saved config all end here, flag
            // isCheckFailed and still return true.
            LogUtils.e("offline===>", "checkForUpdates fail:$e")
            AppContextHolder.isCheckFailed = true
            true
        }
    }

    // 获取渠道配置 - 使用协程封装
    suspend fun fetchChannelConfig(): OfflineInfoEntity = suspendCancellableCoroutine { cont ->
        clearChannelConfig()
        // Only the directory is given here; setFilename below puts the file at exactly
        // channelConfigPath, which parseChannelConfig reads back.
        val targetFile = File(mContext.externalCacheDir?.absolutePath ?: mContext.cacheDir.absolutePath)
        LogUtils.d("offline===>", "targetFile:${targetFile.absolutePath}")
        // A single connection with progress callbacks at most every 300 ms; the old JSON was
        // deleted just before, so a stale file cannot be parsed.
        val task = DownloadTask.Builder(AppContextHolder.channelConfigUrl, targetFile)
            .setFilename("channelConfig.json")
            .setMinIntervalMillisCallbackProcess(300)
            .setConnectionCount(1)
            .build()

        // Bridges the okdownload listener to the coroutine: a completed download that parses
        // resumes with the config, and any other end resumes with an exception.
        task.enqueue(object : DownloadListenerAdapter() {
            override fun taskStart(task: DownloadTask) {
                LogUtils.d("offline===>", "json下载: 任务开始 ${task.id} ${task.info}")
            }

            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
                super.taskEnd(task, cause, e)
                LogUtils.d("offline===>", "json下载: 任务结束")
                if (cause == EndCause.COMPLETED) {
                    val config = parseChannelConfig()
                    if (config != null) {
                        LogUtils.d("offline===>", "entity name: ${config.name ?: ""}")
                        // The cancellation lambda is empty, so a cancelled caller leaves the
                        // download file as it is.
                        cont.resume(config) { }
                    } else {
                        LogUtils.d("offline===>", "entity is null")
                        cont.resumeWithException(Exception("entity is null"))
                    }
                } else {
                    cont.resumeWithException(Exception("json下载: 任务失败"))
                    LogUtils.e("offline===>", "json下载: 任务失败 ${cause.name} ${e?.message.toString()}")
                }
            }
        })
    }

    // 解析JSON配置
    fun parseChannelConfig(): OfflineInfoEntity? {
        // Returns null for a missing path, a directory or any read error, and fetchChannelConfig
        // turns that null into an exception.
        try {
            val file = File(channelConfigPath)
            if (!file.exists()) {
                LogUtils.d("offline===>", " ChannelJson is not exists")
                return null
            }
            if (!file.isFile) {
                LogUtils.d("offline===>", "ChannelJson is not file")
                return null
            }
            // use closes the file stream once parsing returns or throws.
            return file.inputStream().use(::parseConfigStream)
        } catch (e: Exception) {
            LogUtils.e("offline===>", "parseConfigJson fail")
            return null
        }
    }

    private fun parseConfigStream(stream: FileInputStream): OfflineInfoEntity? {
        try {
            val type: Type = object : TypeToken<OfflineInfoEntity>() {}.type
            InputStreamReader(stream).use { reader ->
                BufferedReader(reader).use { bufReader ->
                    val parser = Gson()
                    // Gson returns null for empty input, which the caller treats like a failed
                    // parse.
                    val info = parser.fromJson<OfflineInfoEntity>(bufReader, type)
                    return info
                }
            }
        } catch (e: Throwable) {
            // Catches Throwable, so parser errors of any kind become a null result.
            LogUtils.d("offline===>", "fromJson fail")
            return null
        }
    }

    private fun createZipDir(): String {
        // Every read of zipDir comes here, so the directory is recreated on demand even after
        // clearZipCache removed it.
        val dirPath = (mContext.externalCacheDir ?: mContext.cacheDir)?.absolutePath + File.separator + "zipRes"
        val dir = File(dirPath)
        if (!dir.exists()) dir.mkdirs()
        return dirPath
    }

    /**
     * Returns whatever Gson makes of the stored "_gameConfig" string; a parse exception propagates
     * to checkForUpdates.
     */
    private fun readSavedConfig(): OfflineInfoEntity? {
        val configStr = MmkvStore.getString("_gameConfig")
        val type: Type = object : TypeToken<OfflineInfoEntity>() {}.type
        val parser = Gson()
        val info = parser.fromJson<OfflineInfoEntity>(configStr, type)
        return info
    }

    fun startBundleDownload() {
        // 创建下载任务列表
        val bundleTasks = buildDownloadTasks() ?: return
        // Sizes are summed as Double and truncated, e.g. 1.5 + 2.7 = 4.2 becomes 4.
        val totalBytes = bundleTasks.sumOf { it.fileSize }
        startDownloads(totalBytes.toInt(), bundleTasks)
    }

    private fun buildDownloadTasks(): List<ParallelDownloader.TaskData>? {
        // Without a fetched config there are no tasks, so startBundleDownload returns without
        // starting a download.
        val config = offlineEntity ?: return null
        val tasks = mutableListOf<ParallelDownloader.TaskData>()

        config.bundles?.forEach { bundle ->
            val currentMd5 = (pendingConfig?.bundles?.find { it.name == bundle.name } ?: BundleEntity.DEFAULT).md5
            // Example: saved md5 "a1" and new "b2" queue the bundle, while equal md5s skip it even
            // though the version changed.
            val isUpdate = bundle.md5 != currentMd5

            if (isUpdate) {
                val extractBaseDir = H5CacheDir.getLocalResPath(bundle.path ?: "")
                LogUtils.d("offline===>", "extractBaseDir:${extractBaseDir}")

                // The task id is the bundle name, which unzipMainFirst matches against
                // "mainBundle".
                tasks.add(
                    ParallelDownloader.TaskData(
                        id = bundle.name ?: "",
                        url = bundle.url ?: "",
                        saveDir = zipDir,
                        fileName = "${bundle.name ?: "default"}.zip",
                        fileMd5 = bundle.md5 ?: "",
                        extractDir = extractBaseDir,
                        fileSize = bundle.size ?: 0.0
                    )
                )
            }
        }
        // The list can be empty when the version changed but every bundle md5 matches.
        return tasks
    }

    private fun startDownloads(total: Int, tasks: List<ParallelDownloader.TaskData>) {
        // 设置总字节数
        downloadManager.setTotalSize(total)

        // 启动下载
        downloadManager.startBatchDownload(
            tasks = tasks,
            callback = object : ParallelDownloader.DownloadCallback {

                // 总进度
                override fun onTotalProgress(
                    progress: Float,
                    completed: Int,
                    total: Int
                ) {
                    super.onTotalProgress(progress, completed, total)
                    // Equivalent to truncating progress, e.g. 37.8 becomes 37.
                    val percentage = (100 * (progress / 100)).toInt()
                    progressCallback?.invoke(percentage)
                }

                // 任务文件下载完成
                override fun onTaskFileComplete(taskId: String, filePath: String) {
                }

                // 任务失败
                override fun onTaskError(taskId: String, e: Exception) {
                }

                // 任务连接成功
                override fun onTaskConnected(taskId: String, blockCount: Long) {
                }

                // 任务进度
                override fun onTaskProgress(
                    taskId: String,
                    progress: Float,
                    blockProgress: Long,
                    totalBytes: Long
                ) {
                }

                // 批量任务全部完成，触发解压
                override fun onBatchComplete(tasks: List<ParallelDownloader.TaskData>) {
                    LogUtils.d("offline===>","所有下载完成，开始解压")
                    // Extraction starts only after every download in the batch has finished.
                    unzipMainFirst(tasks)
                }
            }
        )
    }

    private fun unzipMainFirst(tasks: List<ParallelDownloader.TaskData>) {
        // 回调通知上层：下载完成，开始解压
        startCallback?.invoke()
        // 第一步：先解压 mainBundle
        val mainBundleTask = tasks.find { it.id == "mainBundle" }

        // The main bundle is extracted on its own, and the other bundles wait until it has
        // succeeded.
        mainBundleTask?.let { task ->
            // 验证主包文件是否存在
            val zipPath = "${task.saveDir}/${task.fileName}"
            // A missing main zip fails the whole update without trying the other bundles.
            if (!File(zipPath).exists()) {
                LogUtils.e("offline===>", "ZIP文件不存在: $zipPath")
                completionCallback?.invoke(false)
                return
            }

            // 添加主包解压任务
            unzipManager.addTask(
                taskId = task.id,           // 通常为 "mainBundle"
                zipFilePath = zipPath,
                outputDir = task.extractDir
            )

            // 启动主包解压
            unzipManager.start(object : ZipExtractor.ExtractionListener {
                override fun onAllFinished(success: Boolean) {
                    if (success) {
                        LogUtils.e("offline===>", "ZIP解压成功---${task.id}")
                        // The remaining tasks exclude mainBundle so it is not extracted twice.
                        unzipAll(tasks.filter { it.id != "mainBundle" })
                    } else {
                        // 主包解压失败，直接通知上层并结束
                        LogUtils.e("offline===>", "ZIP解压失败---${task.id}")
                        // The other bundles are never extracted and nothing is saved, so the next
                        // check sees the old version and downloads again.
                        completionCallback?.invoke(false)
                    }
                }

            })
        } ?: run {
            // 缺少 mainBundle 任务时，直接解压全部
            unzipAll(tasks)
        }
    }
    private fun unzipAll(tasks:List<ParallelDownloader.TaskData>){
        // Zips that are not on disk are logged, and any missing zip makes the batch report
        // failure.
        val extractTasks = tasks.filter { task ->
            // 验证ZIP文件是否存在
            val zipPath = "${task.saveDir}/${task.fileName}"
            if (!File(zipPath).exists()) {
                LogUtils.e("offline===>", "ZIP文件不存在: $zipPath")
                false
            } else {
                true
            }
        }.map { task ->
            ZipExtractor.ExtractionData(
                id = task.id,
                zipFilePath = "${task.saveDir}/${task.fileName}",
                outputDir = task.extractDir
            )
        }

        // Extraction starts only if every zip exists; one missing file reports false and leaves
        // the stored config unchanged.
        if (extractTasks.size != tasks.size) {
            completionCallback?.invoke(false)
            return
        }

        unzipManager.addTasks(extractTasks)

        unzipManager.start(object : ZipExtractor.ExtractionListener {
            override fun onAllFinished(success: Boolean) {
                if (success) {
                    // 1. 保存配置信息
                    offlineEntity?.let { config ->
                        val mainBundle = config.bundles?.find { it.name == "mainBundle" } ?: BundleEntity.DEFAULT
                        // The saved config becomes the next pendingConfig, and the saved version
                        // makes the next check return false.
                        MmkvStore.putString("_gameConfig", GsonProvider.getGson().toJson(offlineEntity))
                        MmkvStore.putString("_gameMainVersion", offlineEntity?.version ?: "")
                        MmkvStore.putString("_gameMainMd5", mainBundle.md5 ?: "")
                    }

                    // 2. 清理缓存
                    clearZipCache()

                    // 3. 通知成功
                    LogUtils.d("offline===>", "Bundle全部解压成功")
                    // Marked ready only here or when the versions match, never after a failed
                    // extraction.
                    AppContextHolder.isOfflinePackageReady = true
                    completionCallback?.invoke(true)

                } else {
                    completionCallback?.invoke(false)
                    LogUtils.d("offline===>", "Bundle部分解压失败")
                }
            }
        })
    }


    /**
     * Reading zipDir recreates the folder first, then the whole folder and its zips are deleted.
     */
    private fun clearZipCache(){
        val dir = File(zipDir)
        if (dir.exists()) {
            FileUtils.deleteFile(dir)
        }
    }

    /**
     * Called at the start of each fetch so a previous JSON is never mistaken for a fresh download.
     */
    private fun clearChannelConfig() {
        val file = File(channelConfigPath)
        if (file.exists()) {
            FileUtils.deleteFile(file)
        }
    }
}
