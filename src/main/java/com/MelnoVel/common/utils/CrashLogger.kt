/*
 * Appends one line per recorded crash to a per-user text file under Cons.CRASH_LOGS. It writes
 * only when a stored switch is on and the disk has room, and each record also raises a stored
 * counter.
 */
package com.melnovel.common.utils

import android.os.StatFs

import com.raltedor.toolkit.constant.Cons

import java.io.File

import okio.appendingSink
import okio.buffer

object CrashLogger {

    /**
     * 追加到崩溃日志文件
     */
    private fun appendToFile(content: String) {
        val userEntity = UserInfoCache.getCachedUserInfo()
        // With no cached user, the template renders the text null, so records go to null.txt.
        val logsFile = File(Cons.CRASH_LOGS, "${userEntity?.userId}.txt")
        if (!logsFile.exists()) {
            logsFile.createNewFile()
        }
        val sink = logsFile.appendingSink().buffer()
        sink.write(content.toByteArray(Charsets.UTF_8))
        sink.close()
    }

    /**
     * 记录崩溃日志
     */
    fun recordCrash(code: Int, className: String, methodName: String) {
        //判断开关
        if (!MmkvStore.getBooleanOrDefault("catch_log_switch", false)) {
            return
        }
        // Requires 500 × 1024 × 1024 = 524,288,000 free bytes on the log volume.
        if (!hasEnoughSpace(Cons.CRASH_LOGS, 500L * 1024 * 1024)) {
            return
        }
        //应用内错误码记录加1
        val errorCode = MmkvStore.getIntOrDefault("catch_log_num", 0)
        // The counter is raised before the write, so it counts attempts even if the append fails.
        MmkvStore.putInt("catch_log_num", errorCode + 1)
        val content =
            "\n$className | $methodName | $code | ${System.currentTimeMillis()}"
        //存储错误日志
        appendToFile(content)
    }

    /**
     * 判断可用空间
     */
    fun hasEnoughSpace(path: String, requiredSize: Long): Boolean {
        val stat = StatFs(path)
        val availableSize = stat.availableBlocksLong * stat.blockSizeLong
        return availableSize >= requiredSize
    }
}
