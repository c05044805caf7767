/*
 * Callback for taps on a drift bottle barrage, empty by default.
 */
package notice

import android.view.View
import com.melnovel.home.entity.DriftBottleBarrageEntity

/**
 * 弹幕监听
 */

interface BarrageListener {
    fun onBarrageClick(view: View, notice: DriftBottleBarrageEntity) {}

}
