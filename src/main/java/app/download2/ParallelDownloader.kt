/*
 * Downloads a batch of files in parallel through OkDownload, checks each finished file against an
 * expected MD5, and reports per-task progress, total progress, errors and batch completion to a
 * DownloadCallback on the main thread. startBatchDownload builds one DownloadContext in which each
 * task carries its id as a tag. A single DownloadListener1 maps OkDownload events back to per-id
 * TaskProgress entries and the expected-MD5 map. A task counts as done only through
 * onTaskCompleted, reached in three ways: a COMPLETED end whose file matches its MD5, an ERROR end
 * whose file matches its MD5, or a three-second timer started once progress reaches 99.9% without
 * an end event. When the completed count equals the task count, onBatchComplete fires and reset
 * clears the per-batch state, including the callback.
 */
package app.download2

import android.os.Handler
import android.os.Looper
import android.util.Log
import core.AppContextHolder
import com.raltedor.toolkit.log.LogUtils
import com.liulishuo.okdownload.DownloadContext
import com.liulishuo.okdownload.DownloadContextListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.dispatcher.DownloadDispatcher
import com.liulishuo.okdownload.core.file.CustomProcessFileStrategy
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import digest.FileChecks
import digest.computeMd5
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * 并行下载工具
 * 说明：
 * 1. 使用OkDownload并发下载多个文件
 * 2. 可配置每个文件的下载线程数
 * 3. 整个批次完成后回调
 */
class ParallelDownloader {


    /**
     * Runs once, when the companion is initialized. The dispatcher limit of 3 set here is replaced
     * by every startBatchDownload call with its maxParallel.
     */
    companion object {

        private const val TAG = "ParallelDownload===>"

        init {
            // 1. 初始化 OkDownload（仅在能获取到Context时）
            val context = AppContextHolder.getContext()
            // OkDownload's singleton is set up with CustomProcessFileStrategy only when an
            // application context is available at that moment.
            if (context != null) {
                OkDownload.setSingletonInstance(
                    OkDownload.Builder(context)
                        // 自定义文件处理策略
                        .processFileStrategy(CustomProcessFileStrategy())
                        .build()

                )
            }
            // 2. 设置全局下载队列并行数（同时下载的文件数量）
            DownloadDispatcher.setMaxParallelRunningCount(3)
        }
    }
    // 每个任务的tag key
    private val tagKey = 1000

    // 存储当前批次任务对象
    private var tasks: List<TaskData> = mutableListOf()

    // 期望MD5（taskId -> md5）
    private val expectedMd5s = ConcurrentHashMap<String, String>()

    // 回调接口
    private var callback: DownloadCallback? = null

    // 下载上下文
    private var downloadContext: DownloadContext? = null

    // 任务总数
    private var taskCount = 0

    // 完成任务数
    private var completedCount = 0

    // 保存所有listener（用于清理）
    private val listeners = ConcurrentHashMap<String, DownloadListener1>()
    
    // 每个任务的进度信息
    private val taskProgressMap = ConcurrentHashMap<String, TaskProgress>()
    
    // 总文件大小（字节）
    private var totalBytes = 0
    
    // 上一次总进度（用于节流）
    private var lastTotalProgress = 0f
    
    // 主线程Handler，用于在主线程执行回调
    private val mainHandler = Handler(Looper.getMainLooper())
    
    // 定时任务执行器（用于超时检测）
    private val timeoutExecutor: ScheduledExecutorService = Executors.newScheduledThreadPool(2)
    
    // 超时检测任务映射表（taskId -> ScheduledFuture）
    private val timeoutFutures = ConcurrentHashMap<String, ScheduledFuture<*>>()

    /**
     * 每个任务的进度信息
     */
    private data class TaskProgress(
        var totalBytes: Long = 0L,
        var downloadedBytes: Long = 0L,
        var isCompleted: Boolean = false,
        var progress100StartTime: Long = 0L, // 进度达到100%的时间戳
        var timeoutCheckRunning: Boolean = false // 超时检测是否已启动
    )

    /**
     * 任务数据模型
     */
    data class TaskData(
        val id: String,
        val url: String,
        val saveDir: String,
        val fileName: String,
        val fileMd5: String,
        var extractDir: String,
        var fileSize: Double,
        var threadCount: Int = 2
    )

    /**
     * 回调接口
     */
    interface DownloadCallback {
        /**
         * 单个任务进度回调
         * @param taskId 任务ID
         * @param progress 进度（0-100）
         * @param downloadedBytes 已下载字节数
         * @param totalBytes 总字节数
         */
        fun onTaskProgress(taskId: String, progress: Float, downloadedBytes: Long, totalBytes: Long)

        /**
         * 单个任务文件完成回调
         * @param taskId 任务ID
         * @param filePath 文件路径
         */
        fun onTaskFileComplete(taskId: String, filePath: String)

        /**
         * 总进度回调（默认空实现）
         * @param progress 进度（0-100）
         * @param completed 已完成任务数
         * @param total 任务总数
         */
        fun onTotalProgress(progress: Float, completed: Int, total: Int) {}

        /**
         * 某个任务失败回调
         */
        fun onTaskError(taskId: String, e: Exception)

        /**
         * 任务连接成功回调
         * @param taskId 任务ID
         * @param totalBytes 总字节数
         */
        fun onTaskConnected(taskId: String, totalBytes: Long)

        /**
         * 所有任务完成回调
         */
        fun onBatchComplete(tasks: List<TaskData>)
    }

    /**
     * 设置总文件大小（字节），用于计算总进度
     */
    fun setTotalSize(size: Int) {
        // Only a positive value makes updateTotalProgress use bytes; zero or a negative value
        // falls back to counting finished tasks.
        totalBytes = size
    }

    /**
     * 更新总进度（在OkDownload回调中调用）
     * 进度范围：0-100
     */
    private fun updateTotalProgress() {
        // 计算总下载字节数
        var totalDownloadedBytes = 0L
        // Includes completed tasks, whose downloadedBytes onTaskCompleted has set to their full
        // length.
        taskProgressMap.values.forEach { progress ->
            totalDownloadedBytes += progress.downloadedBytes
        }
        
        // 计算总进度
        val totalProgress = if (totalBytes > 0) {
            // For example, 30,000 and 20,000 bytes downloaded against a total of 200,000 give 25%.
            val progressValue = totalDownloadedBytes.toFloat() / totalBytes.toFloat() * 100f
            progressValue
        } else {
            // 如果总字节数未知，使用任务完成数计算
            if (taskCount > 0) {
                (completedCount.toFloat() / taskCount.toFloat()) * 100f
            } else {
                // Otherwise the task count decides: 1 of 4 tasks completed gives 25%, and with no
                // tasks the result is 0.
                0f
            }
        }
        
        // 节流：只有进度变化超过1%时才更新
        if (kotlin.math.abs(totalProgress - lastTotalProgress) > 1f) {
            // Only a change of more than one point is posted. With a last value of 10, a new value
            // of 10.8 is dropped and 11.5 is posted and becomes the new reference.
            lastTotalProgress = totalProgress
            LogUtils.d(TAG, "[任务监听] totalProgress: ${String.format("%.1f", totalProgress)}%")
            // 通过回调通知外部（在主线程执行）
            mainHandler.post {
                // totalProgress is captured now, but completedCount and taskCount are read when
                // the post runs on the main thread.
                callback?.onTotalProgress(totalProgress, completedCount, taskCount)
            }
        }
    }

    /**
     * 启动超时检测（当进度达到100%后启动）
     * 如果3秒内没有收到taskEnd回调，将启动本地文件验证
     */
    private fun scheduleTimeoutCheck(taskId: String, task: DownloadTask) {
        // 停止之前的超时检测（如果存在）
        stopTimeoutCheck(taskId)
        
        // 3秒后检查是否需要手动触发taskEnd
        val future = timeoutExecutor.schedule(Runnable {
            // Runs on timeoutExecutor three seconds after the task first reached 99.9%. Any
            // exception is caught and logged, so the scheduled job ends without propagating it.
            try {
                // 检查任务是否已完成
                val progress = taskProgressMap[taskId]
                // A task already completed by taskEnd or by an earlier verification makes the
                // check a no-op.
                if (progress?.isCompleted == true) {
                    LogUtils.d(TAG, "[超时检测] 任务已完成，无需检查: $taskId")
                    return@Runnable
                }
                
                Log.w(TAG, "[超时检测] 进度100%后3秒仍未收到taskEnd，检查任务: $taskId")
                // 在线程池中执行验证
                timeoutExecutor.execute {
                    // The MD5 check is submitted as a separate job to the same two-thread pool
                    // rather than run inside the scheduled callback.
                    verifyLocalFile(taskId, task)
                }
            } catch (e: Exception) {
                LogUtils.e(TAG, "[超时检测] 异常: $taskId", e)
            }
        }, 3L, TimeUnit.SECONDS)
        
        // Stored so that taskEnd, a repeated schedule or reset can cancel it through
        // stopTimeoutCheck.
        timeoutFutures[taskId] = future
        LogUtils.d(TAG, "[超时检测] 已启动超时检测线程: $taskId")
    }
    
    /**
     * 停止超时检测
     */
    private fun stopTimeoutCheck(taskId: String) {
        timeoutFutures[taskId]?.let { future ->
            if (!future.isCancelled && !future.isDone) {
                // cancel(false) does not interrupt a check that is already running; the map entry
                // is removed either way.
                future.cancel(false)
                LogUtils.d(TAG, "[超时检测] 已停止超时检测线程: $taskId")
            }
            timeoutFutures.remove(taskId)
        }
        // 清理进度信息中的超时检测标志
        taskProgressMap[taskId]?.apply {
            // Clearing progress100StartTime lets a later progress event at 99.9% or more schedule
            // a new check.
            progress100StartTime = 0L
            timeoutCheckRunning = false
        }
    }

    /**
     * 验证本地文件，文件存在且MD5匹配时按任务完成处理
     * 在超时检测线程池中执行
     */
    private fun verifyLocalFile(taskId: String, task: DownloadTask) {
        val filePath = task.file?.absolutePath ?: ""
        val file = File(filePath)
        var isCompletedByMd5 = false
        
        // 检查文件是否存在
        if (FileChecks.exists(filePath)) {
            LogUtils.d(TAG, "[超时检测] 文件存在: $taskId")
            // The values are compared with ==, so a missing expected MD5 matches only when
            // computeMd5 also returns null.
            val expectedMd5 = expectedMd5s[taskId]
            val actualMd5 = computeMd5(file)
            isCompletedByMd5 = expectedMd5 == actualMd5
            
            // 如果文件存在且MD5匹配，手动触发完成逻辑
            if (isCompletedByMd5) {
                // A missing file or a mismatch does nothing here: no error is reported, and the
                // task waits for taskEnd.
                LogUtils.d(TAG, "[超时检测] 文件验证通过，手动触发完成: $taskId")
                onTaskCompleted(taskId, task)
            }
        }
    }

    /**
     * 清理资源（全部任务完成后调用）
     */
    private fun reset() {
        // 停止所有超时检测线程
        timeoutFutures.keys.forEach { taskId ->
            stopTimeoutCheck(taskId)
        }
        // 释放下载上下文
        downloadContext = null
        // 移除所有listener
        listeners.clear()
        // 清理进度信息
        taskProgressMap.clear()
        // 清理回调
        callback = null

        // reset runs from onTaskCompleted's main-thread post after the last task. Because callback
        // becomes null, callbacks already posted but not yet run do nothing. tasks, expectedMd5s
        // and the counters stay until the next startBatchDownload.
        LogUtils.d(TAG, "清理资源")
    }

    /**
     * 创建下载监听器（DownloadListener1）
     */
    private fun createDownloadListener(): DownloadListener1 {
        // One listener object is shared by every task in the context. Each handler finds its task
        // through the String tag under tagKey and ignores any task without one. Auto callback to
        // the UI thread is turned off, so these methods run on OkDownload threads, and anything
        // meant for the DownloadCallback goes through mainHandler.
        return object : DownloadListener1() {
            override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
                val taskId = task.getTag(tagKey) as? String ?: return
                LogUtils.d(TAG, "任务开始: $taskId")
            }

            override fun retry(task: DownloadTask, cause: ResumeFailedCause) {
                val taskId = task.getTag(tagKey) as? String ?: return
                LogUtils.d(TAG, "[任务监听] retry: $taskId, cause: $cause")
            }

            override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
                val taskId = task.getTag(tagKey) as? String ?: return
                // 记录文件大小
                val progress = taskProgressMap[taskId]
                if (progress != null) {
                    // Only tasks registered by startBatchDownload have an entry; onTaskConnected
                    // is still posted for the others.
                    progress.totalBytes = totalLength
                }
                // The first division is on Long, so 1,572,864 bytes gives 1536 / 1024f = 1.5 MB.
                LogUtils.d(TAG, "任务 $taskId 总大小: ${totalLength / 1024 / 1024f}MB")
                // 通过回调通知外部（在主线程执行）
                mainHandler.post {
                    callback?.onTaskConnected(taskId, totalLength)
                }
            }

            override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
                val taskId = task.getTag(tagKey) as? String ?: return
                // 计算任务进度
                val progress = if (totalLength > 0) {
                    // For example, 999 of 1,000 bytes gives 99.9, which already counts as finished
                    // below. A length of zero or less reports 0.
                    currentOffset.toFloat() / totalLength.toFloat() * 100f
                } else {
                    0f
                }
                // 更新任务进度信息
                val taskProgress = taskProgressMap[taskId]
                if (taskProgress != null) {
                    taskProgress.downloadedBytes = currentOffset
                    taskProgress.totalBytes = totalLength
                    
                    // 检查是否达到100%，如果达到则启动超时检测
                    if (progress >= 99.9f && taskProgress.progress100StartTime == 0L) {
                        // progress100StartTime works as a once-only guard, so the timer is
                        // scheduled the first time the task reaches 99.9%. It is scheduled again
                        // only if stopTimeoutCheck clears the guard.
                        taskProgress.progress100StartTime = System.currentTimeMillis()
                        LogUtils.d(TAG, "[任务监听] 进度达到100%: $taskId, 开始等待taskEnd")
                        scheduleTimeoutCheck(taskId, task)
                    }
                }
                // 更新总进度
                updateTotalProgress()
                // 通知任务进度（在主线程执行）
                mainHandler.post {
                    // Posted after updateTotalProgress, so on the main thread a total-progress
                    // update queued by this event runs before this task's own progress.
                    callback?.onTaskProgress(taskId, progress, currentOffset, totalLength)
                }
            }

            override fun taskEnd(
                task: DownloadTask,
                cause: EndCause,
                e: Exception?,
                model: Listener1Assist.Listener1Model
            ) {
                // The end event cancels any pending timer first. If the timer's verification has
                // already started, onTaskCompleted's isCompleted flag still counts the task only
                // once.
                val taskId = task.getTag(tagKey) as? String ?: return
                // 停止超时检测（如果存在）
                stopTimeoutCheck(taskId)
                
                LogUtils.d(TAG, "[任务监听] taskEnd: $taskId, cause: $cause")
                when (cause) {
                    EndCause.COMPLETED -> {
                        val filePath = task.file?.absolutePath ?: ""
                        // 文件存在且MD5匹配时按任务完成处理
                        if (FileChecks.exists(filePath) && expectedMd5s[taskId] == computeMd5(File(filePath))) {
                            // The MD5 is computed on the OkDownload thread. On a missing file or a
                            // mismatch, onTaskError is posted and completedCount is not increased
                            // for this task.
                            onTaskCompleted(taskId, task)
                        } else {
                            val exception = Exception("MD5校验失败")
                            LogUtils.e(TAG, "任务MD5校验失败: $taskId", exception)
                            // 通过回调通知外部（在主线程执行）
                            mainHandler.post {
                                callback?.onTaskError(taskId, exception)
                            }
                        }
                    }
                    EndCause.ERROR -> {
                        val filePath = task.file?.absolutePath ?: ""
                        // A null exception from OkDownload is replaced with a generic one, so
                        // onTaskError always gets a value.
                        val exception = e ?: Exception("下载失败")
                        LogUtils.e(TAG, "任务失败: $taskId", exception)
                        
                        val file = File(filePath)
                        var isCompletedByMd5 = false
                        
                        // 检查文件是否存在
                        if (FileChecks.exists(filePath)) {
                            LogUtils.e(TAG, "任务失败MD5: $taskId---originMd5${expectedMd5s[taskId]}---localMd5:${computeMd5(file)}")
                            val expectedMd5 = expectedMd5s[taskId]
                            // An ERROR end can still leave a complete file on disk. If its MD5
                            // matches, the task is treated as completed.
                            isCompletedByMd5 = expectedMd5 == computeMd5(file)
                            
                            // 如果文件存在且MD5匹配，按任务完成处理
                            if (isCompletedByMd5) {
                                onTaskCompleted(taskId, task)
                                // Returning here skips the error report for a file that passed the
                                // check.
                                return
                            }
                        }
                        LogUtils.e(TAG, "任务失败: $taskId---onTaskError")
                        // 通过回调通知外部（在主线程执行）
                        mainHandler.post {
                            // A failed task is not counted, so completedCount cannot reach
                            // taskCount through this task.
                            callback?.onTaskError(taskId, exception)
                        }

                    }
                    else -> {
                        // Other causes, such as a cancellation, are only logged. The task is
                        // neither counted nor reported as an error.
                        LogUtils.d(TAG, "任务结束: $taskId, 原因: $cause")
                    }
                }
            }
        }
    }

    /**
     * 任务完成处理方法
     */
    private fun onTaskCompleted(taskId: String, task: DownloadTask) {
        val progress = taskProgressMap[taskId]
        // taskEnd and the timeout verification can both reach this point for the same task from
        // different threads. The check and the increment share the instance lock, so a task that
        // has a progress entry is counted once.
        synchronized(this) {
            if (progress?.isCompleted == true) return
            if (progress != null) {
                progress.isCompleted = true
                // This makes the byte-based total include the whole file, even when the last
                // progress event stopped short of the full length.
                progress.downloadedBytes = progress.totalBytes
            }
            completedCount++
        }

        // 获取文件路径
        val filePath = task.file?.absolutePath ?: ""
        LogUtils.d(TAG, "任务完成: $taskId ($completedCount/$taskCount)")
        // 更新总进度
        updateTotalProgress()
        
        // 在主线程执行回调
        mainHandler.post {
            // 通知文件完成
            callback?.onTaskFileComplete(taskId, filePath)

            // 检查是否全部完成
            if(completedCount == taskCount){
                // Each completion posts this check. For example, the third of three posts sees 3
                // == 3, so onBatchComplete runs before reset clears the callback.
                callback?.onBatchComplete(tasks)
                // 清理资源
                reset()
            }
        }
    }

    /**
     * 下载任务列表
     *
     */
    fun startBatchDownload(
        tasks: List<TaskData>,
        callback: DownloadCallback,
        maxParallel: Int = 5,
    ) {
        // Replaces the previous batch's list, callback and counters. expectedMd5s is not cleared;
        // its entries are overwritten by id in the loop below.
        this.tasks = tasks
        this.callback = callback
        taskCount = tasks.size
        completedCount = 0
        // 清理之前的进度信息
        taskProgressMap.clear()

        // This dispatcher limit is static, and it replaces the 3 set in the companion init.
        DownloadDispatcher.setMaxParallelRunningCount(maxParallel)
        // An empty list finishes at once. Both callbacks are posted, onBatchComplete before
        // onTotalProgress(100, 0, 0), and reset is not called.
        if (taskCount == 0) {
            mainHandler.post {
                callback.onBatchComplete(this.tasks)
                callback.onTotalProgress(100f, 0, 0)
            }
            return
        }
        // 初始进度回调
        mainHandler.post {
            callback.onTotalProgress(0f, 0, taskCount)
        }

        // 1.创建QueueSet
        val qs = DownloadContext.QueueSet()
        qs.setParentPath("") // 任务中已配置保存目录，这里留空
        // Limits progress events to one per 500 ms per task, which also limits how often
        // updateTotalProgress runs. Each builder repeats the setting.
        qs.setMinIntervalMillisCallbackProcess(500)
        val commit = qs.commit()
        val downloadList = mutableListOf<String>()

        for (task in tasks) {
            val taskId = task.id
            val saveDir = task.saveDir

            val fileName = task.fileName

            // 创建下载目录
            val dir = File(saveDir)
            // The result of mkdirs is ignored, so a directory that already exists is accepted.
            dir.mkdirs()

            // setPassIfAlreadyCompleted(false) makes OkDownload download again even when a
            // finished file is already present. threadCount sets the number of connections for
            // this one file.
            val builder = DownloadTask.Builder(task.url, saveDir, fileName)
                .setConnectionCount(task.threadCount)
                .setMinIntervalMillisCallbackProcess(500)
                .setPassIfAlreadyCompleted(false) // 如果文件已存在，不跳过
                .setAutoCallbackToUIThread(false) // 回调不切换到主线程

            // 2.绑定任务并添加tag，用于在回调中识别任务
            commit.bind(builder).addTag(tagKey, taskId)

            // 存储MD5
            expectedMd5s[taskId] = task.fileMd5
            downloadList.add(taskId)
            
            // 初始化任务进度信息
            taskProgressMap[taskId] = TaskProgress()
        }

        // 3.设置队列监听器
        val contextListener = object : DownloadContextListener {
            // The queue listener only logs. Counting and callbacks happen in the DownloadListener1
            // from createDownloadListener.
            override fun taskEnd(
                context: DownloadContext,
                task: DownloadTask,
                cause: EndCause,
                realCause: Exception?,
                remainCount: Int,
            ) {
                val taskId = task.getTag(tagKey) as? String ?: return
                LogUtils.d(TAG, "[队列监听] taskEnd: $taskId, cause: $cause, 剩余任务: $remainCount")
            }

            override fun queueEnd(context: DownloadContext) {
                // 队列结束时检查未完成的任务数
                LogUtils.d(TAG, "[队列监听] 队列结束，总完成任务: $completedCount/$taskCount")
                // Tasks that ended with an error, a failed checksum or another cause stay
                // uncounted, and they show up in this difference.
                if (completedCount < taskCount) {
                    android.util.Log.w(TAG, "[队列监听] 有 ${taskCount - completedCount} 个任务未完成")
                }
            }
        }
        commit.setListener(contextListener)

        // 4.构建下载上下文
        downloadContext = commit.build()

        // startOnParallel runs every task of the context with the one shared listener. How many
        // run at once is bounded by the dispatcher limit set above.
        downloadContext?.startOnParallel(createDownloadListener())
        LogUtils.d(TAG, "开始批量下载 $taskCount 个任务，最大并发: $maxParallel")
    }


}
