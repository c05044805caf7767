/*
 * Creates metric entries bound to the shared cache, and drains that cache on flush. The drain runs
 * on the given looper's thread, or inline when no looper is given.
 */
package app.metrics

import android.os.Handler
import android.os.Looper

internal class MetricsCollector(
    private val cache: MetricsCache,
    looper: Looper?
) : MetricsReporter, MetricsScheduler {


    /**
     * No looper means no handler, so posted blocks run immediately on the caller.
     */
    private val handler : Handler? = looper?.let(::Handler)

    private val metrics = mutableListOf<MetricsSink>()


    override fun createMetric(
        metricsName: String,
        type: Int,
        tags: List<String>?,
        numbers: List<Number>?
    ): MetricsSink {
        // The tags list is copied with toList, while numbers is passed as given; each entry gets
        // the cache and this collector as its scheduler.
        return MetricsEntry(metricsName, type, tags?.toList(), numbers, cache, this).also {
            metrics += it
        }
    }


    override fun postBlock(block: () -> Unit) {
        // The block is posted when a handler exists; otherwise it runs inline.
        handler?.post(block) ?: block()
    }

    override fun flush(callback: MetricsCallback) {
        postBlock {
            // The read and the clear run in one block, so the callback gets exactly what was
            // removed from the cache.
            val metrics = cache.all
            cache.clear()
            callback.onFlushed(metrics)
        }
    }
}
