package cropconfig

import android.graphics.Color

/**
 * Settings of one crop in ImageCropActivity: background fill, circle frame, frame margin and how the
 * result is saved.
 */
class CropConfig {
    private var cropBgEnable = false
    private var circle = false
    private var cropBgColor = Color.BLACK
    private var cropMargin = 0
    private var savePng = false
    private var usePBitmap = false

    fun isCropBgEnable(): Boolean = cropBgEnable

    fun isCircle(): Boolean = circle

    fun cropBgColor(): Int = cropBgColor

    fun cropMargin(): Int = cropMargin

    fun isSavePng(): Boolean = savePng

    fun isUsePBitmap(): Boolean = usePBitmap
}
