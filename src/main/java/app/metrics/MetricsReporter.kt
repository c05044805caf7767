/*
 * Public contract for creating metric sinks and flushing collected metrics, with a factory that
 * builds the collector.
 */
package app.metrics

import android.os.Looper

internal interface MetricsReporter {

    fun flush(callback: MetricsCallback)
    fun createMetric(
        metricsName: String,
        type : Int,
        tags: List<String>?,
        numbers: List<Number>?): MetricsSink

    companion object MetricsReporterFactory {
        /**
         * Passing a null looper makes flushes run on the calling thread.
         */
        fun create(cache: MetricsCache, looper: Looper?): MetricsReporter {
            return MetricsCollector(cache, looper)
        }
    }
}
