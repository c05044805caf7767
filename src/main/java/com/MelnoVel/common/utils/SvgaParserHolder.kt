/*
 * Keeps one SVGAParser for the app. init builds it once from an Application context, installs a
 * shared thread pool and fixes the frame size. getParser throws until init has run. release clears
 * the SVGA cache and drops the parser, so a later init builds a new parser but reuses the same
 * executor.
 */
package com.melnovel.common.utils

import android.app.Application
import android.content.Context
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object SvgaParserHolder {
    private var parser : SVGAParser? = null
    private var executor : ThreadPoolExecutor? = null

    fun init(applicationContext: Context): Unit {
        if (parser == null) {
            if (applicationContext is Application) {
                val parser=SVGAParser(applicationContext)
                val cpu = Runtime.getRuntime().availableProcessors()
                // With 4 CPUs the pool has 4 core threads and a maximum of 8. Because the queue is
                // unbounded, extra tasks wait in the queue rather than starting threads beyond 4.
                val executor = this.executor ?: ThreadPoolExecutor(
                    cpu, cpu * 2,
                    60L, TimeUnit.SECONDS,
                    LinkedBlockingQueue()
                )
                SVGAParser.setThreadPoolExecutor(executor)
                this.executor = executor
                parser.setFrameSize(540,960)

                this.parser = parser
            } else {
                throw IllegalStateException("请传入 Application 实例的 Context，避免内存泄漏")
            }
        }
    }

    fun getParser(): SVGAParser {
        return parser ?: throw IllegalStateException("SVGAParser 未初始化，请先调用 init(applicationContext)")
    }

    fun release(){
        SVGACache.clearCache()
        parser=null
    }

}
