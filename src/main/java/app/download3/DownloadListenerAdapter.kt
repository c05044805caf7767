/*
 * Implements every okdownload DownloadListener callback with an empty body, so subclasses of this
 * open class override only the events they care about. The callbacks cover the trial and per-block
 * connections, the choice between resuming from a breakpoint or restarting, per-block fetch
 * progress, and task start and end.
 */
package app.download3

import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause

open class DownloadListenerAdapter: DownloadListener {

    override fun connectEnd(
        task: DownloadTask,
        blockIndex: Int,
        responseCode: Int,
        responseHeaderFields: Map<String, List<String>>
    ) { }

    override fun connectStart(
        task: DownloadTask,
        blockIndex: Int,
        requestHeaderFields: Map<String, List<String>>
    ) { }

    override fun connectTrialEnd(
        task: DownloadTask,
        responseCode: Int,
        responseHeaderFields: Map<String, List<String>>
    ) { }

    override fun connectTrialStart(
        task: DownloadTask,
        requestHeaderFields: Map<String, List<String>>
    ) { }

    /**
     * Called when the saved breakpoint cannot be used and the download restarts; cause gives the
     * reason and is ignored here.
     */
    override fun downloadFromBeginning(
        task: DownloadTask,
        info: BreakpointInfo,
        cause: ResumeFailedCause
    ) { }

    override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) { }

    override fun fetchEnd(task: DownloadTask, blockIndex: Int, contentLength: Long) { }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) { }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) { }

    override fun taskStart(task: DownloadTask) { }

    /**
     * realCause may be null; override this to react to completion or failure, since this adapter
     * does nothing.
     */
    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) { }
}
