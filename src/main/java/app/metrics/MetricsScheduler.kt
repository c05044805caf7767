/*
 * Runs a block of work on whatever thread the implementation chooses.
 */
package app.metrics

internal interface MetricsScheduler {
    fun postBlock(block: () -> Unit)
}
