/*
 * Extracts a batch of ZIP archives on a three-thread pool and reports progress on the main thread.
 * Tasks go into a shared map through addTasks or addTask, and start then submits each one to the
 * pool. Each worker reads the archive with ZipReader, updates two atomic counters and posts its
 * callbacks through a main-looper Handler. The worker whose finished count reaches totalTasks
 * fires onAllFinished, passing true only if every task succeeded. listener and totalTasks are
 * plain fields that both the worker threads and the main thread read.
 */
package app.download2

import android.os.Handler
import android.os.Looper
import ziperror.ZipException
import com.raltedor.toolkit.log.LogUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import zip.ZipReader

/**
 * 多ZIP文件解压工具类
 * 支持同时解压多个ZIP文件到指定目录
 */
class ZipExtractor {

    companion object {
        private const val TAG = "ZipExtraction===>"
    }

    // 解压任务数据类
    data class ExtractionTask(
        val taskId: String,
        val zipFilePath: String,
        val outputDir: String,
        var isCompleted: Boolean = false,
        var extractedEntries: Int = 0,
        var totalEntries: Int = 0
    )

    /**
     * At most three archives extract at once, and any further submissions wait in the pool's
     * queue.
     */
    private val executor: ExecutorService = Executors.newFixedThreadPool(3) // 3个线程并发解压
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keyed by taskId, so a repeated id replaces the earlier task and is extracted only once.
     */
    private val tasks = ConcurrentHashMap<String, ExtractionTask>()
    /**
     * Counts successes and failures alike and is compared with totalTasks to find the last task to
     * finish.
     */
    private val finishedCount = AtomicInteger(0)
    /**
     * Counts successes only, so the batch reports true only if this equals totalTasks.
     */
    private val succeededCount = AtomicInteger(0)
    private var totalTasks = 0
    private var listener: ExtractionListener? = null

    /**
     * 解压进度监听接口
     */
    interface ExtractionListener {
        /**
         * 单个文件解压完成
         * @param fileName 文件名
         * @param outputPath 输出目录
         */
        fun onFileExtracted(fileName: String, outputPath: String) {}

        /**
         * 所有文件解压完成
         * @param success 是否全部成功
         */
        fun onAllFinished(success: Boolean)

        /**
         * 单个文件解压失败
         */
        fun onFileFailed(fileName: String, e: Exception) {}

        /**
         * 获取到ZIP文件总条目数
         */
        fun onEntryCountKnown(fileName: String, count: Int) {}
    }

    data class ExtractionData(
        val id: String,
        val zipFilePath: String,
        val outputDir: String
    )

    /**
     * 批量添加解压任务
     * @param tasks 解压任务数据列表
     * @param listener 解压监听回调
     */
    fun addTasks(tasks: List<ExtractionData>, listener: ExtractionListener? = null) {
        /**
         * The parameter shadows the field, so this.tasks is needed to clear the stored map.
         * Resetting both counters and the map makes each call replace any earlier batch.
         */
        this.listener = listener
        totalTasks = tasks.size
        finishedCount.set(0)
        succeededCount.set(0)
        this.tasks.clear()
        
        tasks.forEach { data ->
            addTask(data.id, data.zipFilePath, data.outputDir)
        }
        LogUtils.d(TAG, "批量添加 ${tasks.size} 个解压任务")
    }

    /**
     * 添加解压任务
     * @param taskId 任务ID
     * @param zipFilePath ZIP文件路径
     * @param outputDir 输出目录
     */
    fun addTask(taskId: String, zipFilePath: String, outputDir: String) {
        val task = ExtractionTask(
            taskId = taskId,
            zipFilePath = zipFilePath,
            outputDir = outputDir
        )
        tasks[taskId] = task
        LogUtils.d(TAG, "添加解压任务: $taskId, 文件: $zipFilePath")
    }

    /**
     * 开始解压所有任务
     */
    fun start(callback: ExtractionListener) {
        this.listener = callback
        // Recomputed from the map, so it can be smaller than the list passed to addTasks when ids
        // repeat. For example, three entries sharing two ids give 2.
        totalTasks = tasks.size

        // An empty batch still reports success exactly once. It is posted so the callback never
        // runs inside start itself.
        if (tasks.isEmpty()) {
            mainHandler.post { callback.onAllFinished(true) }
            return
        }

        LogUtils.d(TAG, "开始解压 ${tasks.size} 个ZIP文件")
        tasks.forEach { (taskId, task) ->
            enqueueTask(taskId, task)
        }
    }

    private fun enqueueTask(taskId: String, task: ExtractionTask) {
        executor.submit {
            try {
                val zipFile = File(task.zipFilePath)
                if (!zipFile.exists()) {
                    throw Exception("ZIP文件不存在: ${task.zipFilePath}")
                }

                // 创建输出目录
                val outputDir = File(task.outputDir)
                if (!outputDir.exists()) {
                    outputDir.mkdirs()
                }

                LogUtils.d(TAG, "开始解压: ${zipFile.name}, 目标目录: ${outputDir.absolutePath}")

                // 使用ZipReader解压
                val reader = ZipReader(zipFile)
                val entries = reader.entries()
                task.totalEntries = entries.size

                // Posted before extraction, so the listener learns the entry count before it
                // receives onFileExtracted for this file.
                mainHandler.post {
                    listener?.onEntryCountKnown(zipFile.name, entries.size)
                }

                // 解压到输出目录
                reader.extractTo(task.outputDir)

                task.isCompleted = true
                // succeededCount is incremented before finishedCount, so the worker that brings
                // finished up to totalTasks sees every earlier success. For example, with 3 tasks
                // and one failure, finished reaches 3 while succeeded is 2, and the batch reports
                // false.
                val currentSucceeded = succeededCount.incrementAndGet()
                val currentFinished = finishedCount.incrementAndGet()

                LogUtils.d(TAG, "解压完成: ${zipFile.name} (${currentFinished}/$totalTasks)")

                mainHandler.post {
                    listener?.onFileExtracted(zipFile.name, outputDir.absolutePath)

                    // Only the post carrying the final count fires onAllFinished, so it fires once
                    // per batch.
                    if (currentFinished == totalTasks) {
                        LogUtils.d(TAG, "所有解压完成")
                        listener?.onAllFinished(currentSucceeded == totalTasks)
                    }
                }
            } catch (e: ZipException) {
                LogUtils.e(TAG, "ZIP解压失败: $taskId", e)
                postError(task.zipFilePath, e)
            } catch (e: Exception) {
                LogUtils.e(TAG, "解压异常: $taskId", e)
                postError(task.zipFilePath, e)
            }
        }
    }

    private fun postError(zipFilePath: String, e: Exception) {
        // A failure counts toward finished but not succeeded, so a batch containing any failure
        // ends with onAllFinished(false).
        val currentFinished = finishedCount.incrementAndGet()
        mainHandler.post {
            listener?.onFileFailed(File(zipFilePath).name, e)

            if (currentFinished == totalTasks) {
                listener?.onAllFinished(false)
            }
        }
    }

}
