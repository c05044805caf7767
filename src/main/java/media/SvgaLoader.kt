/*
 * Every factory call returns a new loader, so settings never carry over from one load to the next.
 * The many context, source and end aliases each set one of the same fields. into() picks a decoder
 * by the source's prefix. When parsing completes it applies the drawable, the loops and the end
 * action, then plays from frame 0; parse errors are dropped.
 */
package media

import android.content.Context
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import callback.AnimationCallback
import java.io.File
import java.net.URL

/**
 * Loads an SVGA animation into an SVGAImageView: each entry point starts a new request; set the context, the
 * source ("file:///android_asset/<name>" for an asset, an http(s) URL, or a file path), optionally the loops
 * and an end action, then into(view) parses it and plays it from the first frame. A blank source or a
 * missing context loads nothing.
 */
class SvgaLoader private constructor() {

    /**
     * All seven factories do the same thing: build a new SvgaLoader; none returns a shared
     * instance.
     */
    companion object {
        private const val ASSET_PREFIX = "file:///android_asset/"

        @JvmStatic
        fun getInstance() = SvgaLoader()

        @JvmStatic
        fun instance() = SvgaLoader()

        @JvmStatic
        fun get() = SvgaLoader()

        @JvmStatic
        fun create() = SvgaLoader()

        @JvmStatic
        fun builder() = SvgaLoader()

        @JvmStatic
        fun with() = SvgaLoader()

        @JvmStatic
        fun getInstantll() = SvgaLoader()
    }

    /**
     * Null until one of the context setters runs, and into() does nothing while it is null.
     */
    private var context: Context? = null
    private var source: String? = null
    /**
     * Read when parsing completes, not when into() is called.
     */
    private var loops = 0
    private var onEnd: (() -> Unit)? = null

    fun with(context: Context?): SvgaLoader {
        this.context = context
        return this
    }

    fun context(context: Context?) = with(context)

    fun setContext(context: Context?) = with(context)

    fun withContext(context: Context?) = with(context)

    fun bindTo(context: Context?) = with(context)

    fun bindLifecycle(context: Context?) = with(context)

    fun newLoader(context: Context?) = with(context)

    fun load(context: Context?) = with(context)

    fun load(source: String?): SvgaLoader {
        this.source = source
        return this
    }

    fun loadUrl(source: String?) = load(source)

    fun setUrl(source: String?) = load(source)

    fun url(source: String?) = load(source)

    fun loadAsset(source: String?) = load(source)

    fun loadFile(source: String?) = load(source)

    fun loadDecoration(source: String?) = load(source)

    fun fromUrl(source: String?) = load(source)

    fun fromAsset(source: String?) = load(source)

    fun fromAssets(source: String?) = load(source)

    /** 0 plays forever, as the view's own loops do. */
    fun loops(loops: Int): SvgaLoader {
        this.loops = loops
        return this
    }

    fun onFinished(action: () -> Unit): SvgaLoader {
        onEnd = action
        return this
    }

    fun onEnd(action: () -> Unit) = onFinished(action)

    fun into(view: SVGAImageView) {
        // Local copies allow the smart casts to non-null and fix both values for this call.
        val source = source
        val context = context
        // isNullOrBlank covers null, the empty string and whitespace alone.
        if (source.isNullOrBlank() || context == null) return
        val parser = SVGAParser(context)
        val completion = object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                view.setImageDrawable(SVGADrawable(videoItem))
                view.loops = loops
                // Without an end action, the view's existing callback is left untouched.
                onEnd?.let { action ->
                    view.callback = object : AnimationCallback() {
                        override fun onFinished() {
                            action()
                        }
                    }
                }
                // Moves to frame 0 and starts playing from there.
                view.stepToFrame(0, true)
            }

            // On a parse failure the view keeps whatever it showed before.
            override fun onError() {}
        }
        when {
            source.startsWith(ASSET_PREFIX) -> parser.decodeFromAssets(source.removePrefix(ASSET_PREFIX), completion)
            source.startsWith("http://") || source.startsWith("https://") -> parser.decodeFromURL(URL(source), completion)
            else -> runCatching { File(source).inputStream() }.getOrNull()?.let {
                parser.decodeFromInputStream(it, SVGACache.buildCacheKey(source), completion, true)
            }
        }
    }

    /** Stops the view's animation and takes its image away. */
    fun clear(view: SVGAImageView) {
        view.stopAnimation(true)
    }

    fun stop(view: SVGAImageView) {
        // Unlike clear(), whether the image stays is left to the view's own setting.
        view.stopAnimation()
    }
}
