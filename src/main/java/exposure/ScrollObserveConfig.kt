/*
 * Holds exposure settings: a minimum offset of 30 by default and a callback that returns true by
 * default.
 */
package exposure

import com.bytedance.applog.exposure.ViewExposureParam
import config.ExposureConfig

data class ScrollObserveConfig(
    @JvmField val minOffset: Int = 30,
    @JvmField val scrollCallback: (ViewExposureParam) -> Boolean = { true }
) : ExposureConfig
