package com.melnovel.common.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** Images the invitation and recall screens save or show: a QR code of a link and a shot of the screen. */
object ImageUtils {
    private const val QR_SIZE = 400

    /** A black-on-white QR code of text, QR_SIZE pixels square. */
    @JvmStatic
    fun createQrCode(text: String?): Bitmap {
        val matrix = QRCodeWriter().encode(text ?: "", BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val pixels = IntArray(matrix.width * matrix.height) { i ->
            if (matrix.get(i % matrix.width, i / matrix.width)) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    /** The activity's window as drawn now, scaled by scale (0.8 gives 80% of its size). */
    @JvmStatic
    fun captureScreen(activity: Activity, scale: Float): Bitmap {
        val view = activity.window.decorView
        val width = maxOf(1, (view.width * scale).toInt())
        val height = maxOf(1, (view.height * scale).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.scale(scale, scale)
        view.draw(canvas)
        return bitmap
    }

    @JvmStatic
    fun captureActivity(activity: Activity, scale: Float): Bitmap = captureScreen(activity, scale)
}
