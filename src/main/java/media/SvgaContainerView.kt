/*
 * Container view that inflates the svga_splash layout into itself and exposes its SVGAImageView
 * through the generated binding.
 */
package media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import app.binding4.SvgaSplashBinding
import com.opensource.svgaplayer.SVGAImageView
import com.MelnoVel.app.R

class SvgaContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SvgaSplashBinding

    init {
        // Runs at construction, so binding is set before getSVGAImageView can be called.
        inflateLayout(context)
    }

    /** 填充布局 */
    private fun inflateLayout(context: Context) {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching and then added explicitly, so the binding is made from the
        // inflated root.
        val view = inflater.inflate(R.layout.svga_splash, this, false)
        addView(view)
        binding = SvgaSplashBinding.bind(view)
    }

    /** 暴露 SvgaImageView 给外部使用 */
    fun getSVGAImageView(): SVGAImageView {
        return binding.svgaImageView
    }


}
