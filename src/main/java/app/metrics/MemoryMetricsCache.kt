/*
 * Keeps metrics in a HashMap keyed by group id, with no persistence.
 */
package app.metrics

internal class MemoryMetricsCache(
) : MetricsCache {

    private val cache = HashMap<String, Metrics>()

    override fun store(groupId: String, metrics: Metrics) {
        // A second store for the same groupId replaces the earlier metrics.
        cache[groupId] = metrics
    }

    override fun update(groupId: String, metrics: Metrics) {
        // Update behaves exactly like store.
        store(groupId, metrics)
    }

    override fun get(groupId: String): Metrics? {
        return cache[groupId]
    }

    /**
     * Returns a new list copy, so a later clear does not empty a list already returned.
     */
    override val all: List<Metrics>
        get() = cache.values.toList()


    override fun clear() {
        cache.clear()
    }
}
