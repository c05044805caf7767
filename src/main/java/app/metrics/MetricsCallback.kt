/*
 * Receives the metrics drained by a flush in one list.
 */
package app.metrics

interface MetricsCallback {
    fun onFlushed(metrics: List<Metrics>)
}
