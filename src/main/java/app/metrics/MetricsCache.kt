/*
 * Storage contract for metrics keyed by group id, used by the collector when flushing.
 */
package app.metrics

internal interface MetricsCache {
    fun store(groupId: String, metrics: Metrics)
    fun update(groupId: String, metrics: Metrics)
    fun get(groupId: String): Metrics?
    val all: List<Metrics>
    fun clear()
}
