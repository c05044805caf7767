/*
 * A single metric that reports values with optional JSON extras.
 */
package app.metrics

import org.json.JSONObject

internal interface MetricsSink {

    /**
     * 上报一项数据
     */
    fun report(index: Any?, extras: JSONObject?)
}
