/*
 * Holds a bounding rectangle plus optional tap, double-tap, long-press and swipe callbacks, all
 * defaulting to empty or absent.
 */
package ui.hit

import app.function.NoArgFunction
import geometry.PlaceholderRect

class HitArea(
    private var bounds: PlaceholderRect = PlaceholderRect.empty(),

    private var onTap: NoArgFunction<Unit>? = null,

    private var onDoubleTap: NoArgFunction<Unit>? = null,

    private var onLongPress: NoArgFunction<Unit>? = null,

    private var onSwipe: NoArgFunction<Unit>? = null
) {

}
