/*
 * Styles a TextView as a count badge with two looks: counts above 99 get a bold, fixed-size badge
 * with no compound icon, and smaller counts get a wrap-width, normal-weight badge with a start
 * icon. The Long functions style the view directly. The String functions turn null or empty text
 * into "0", parse it and delegate to the matching Long function. The Alt pair repeats the same
 * threshold and sizes with other drawables and one different padding value.
 */
package itemdrag

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import com.melnovel.common.utils.DeviceUtils2
import com.MelnoVel.app.R

class BadgeStyler {

    companion object {

        /**
         * Sets the text first. Then, only for a non-null count, it rewrites the typeface,
         * background, layout size and compound drawable. The view's layout params must already
         * exist, because they are changed in place. With a null count, those properties keep
         * whatever an earlier bind left.
         */
        fun bindCount(count: Long?, view: TextView) {
            view.text = count.toString()
            if (count != null) {
                // Example: 99 takes the small branch and 100 takes the large one.
                if (count > 99) {

                    view.setTypeface(view.typeface, Typeface.BOLD)
                    view.background = view.context.resources.getDrawable(R.drawable.largeBg)
                    val layoutParams = view.layoutParams
                    layoutParams.width = DeviceUtils2.dpToPx(view.context, 56.0f)
                    layoutParams.height = DeviceUtils2.dpToPx(view.context, 24.0f)
                    view.setPadding(
                        DeviceUtils2.dpToPx(view.context, 30.0f),
                        DeviceUtils2.dpToPx(view.context, 5.0f),
                        DeviceUtils2.dpToPx(view.context, 2.0f),
                        0,
                    )
                    view.textSize = 12f
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

                } else {

                    // Padding and text size are not set here, so a view that was styled large
                    // keeps those values.
                    val layoutParams = view.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = DeviceUtils2.dpToPx(view.context, 12.0f)
                    view.setTypeface(view.typeface, Typeface.NORMAL)
                    view.background = view.context.resources.getDrawable(R.drawable.smallBg)
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.smallIcon, 0, 0, 0)
                }
            }
        }

        fun bindCountText(count: String?, view: TextView) {
            // Null or empty input becomes "0", which parses to 0 and gets the small style. Any
            // other text that is not a whole number makes toLong throw NumberFormatException.
            if (count.isNullOrEmpty()) {
                return bindCountText("0", view)
            }
            bindCount(count.toLong(), view)
        }

        /**
         * Mirrors bindCount with the Alt drawables and a top padding of 4 instead of 5.
         */
        fun bindCountAlt(count: Long?, view: TextView) {
            view.text = count.toString()
            if (count != null) {
                if (count > 99) {

                    view.setTypeface(view.typeface, Typeface.BOLD)
                    view.background = view.context.resources.getDrawable(R.drawable.largeBgAlt)
                    val layoutParams = view.layoutParams
                    layoutParams.width = DeviceUtils2.dpToPx(view.context, 56.0f)
                    layoutParams.height = DeviceUtils2.dpToPx(view.context, 24.0f)
                    view.setPadding(
                        DeviceUtils2.dpToPx(view.context, 30.0f),
                        DeviceUtils2.dpToPx(view.context, 4.0f),
                        DeviceUtils2.dpToPx(view.context, 2.0f),
                        0,
                    )
                    view.textSize = 12f
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

                } else {

                    val layoutParams = view.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = DeviceUtils2.dpToPx(view.context, 12.0f)
                    view.setTypeface(view.typeface, Typeface.NORMAL)
                    view.background = view.context.resources.getDrawable(R.drawable.smallBgAlt)
                    view.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.smallIconAlt, 0, 0, 0)
                }
            }
        }

        fun bindCountTextAlt(count: String?, view: TextView) {
            if (count.isNullOrEmpty()) {
                return bindCountTextAlt("0", view)
            }
            bindCountAlt(count.toLong(), view)
        }
    }
}
