/*
 * Holds the measured size, the first and last baselines and the placeholder rectangles of a text
 * layout. layoutInput is always null, and every line and offset query, as well as hashCode, throws
 * NullPointerException.
 */
package app.text

import app.geometry.Rect
import app.text.layout.PlaceholderRect
import app.text.unit.sizeEquals
import app.text.unit.sizeToString

/**
 * size is a Long that is compared and printed only through sizeEquals and sizeToString, never as a
 * raw number.
 */
class TextLayoutResult private constructor(
    val size: Long,
    private val firstBaseline: Float,
    private val lastBaseline: Float,
    private val placeholderRects: List<PlaceholderRect>
) {
    // The layout input and paragraphs are not kept, so these members only stub them out.
    val layoutInput: TextLayoutInput?
        get() = null
    val lineCount: Int
        get() = throw NullPointerException()
    fun getLineStart(lineIndex: Int): Int =
        throw NullPointerException()
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false): Int =
        throw NullPointerException()
    fun getOffsetForPosition(position: Float): Int {
        throw NullPointerException()
    }
    fun getLineForOffset(offset: Int): Int =
        throw NullPointerException()
    fun getLineLeft(lineIndex: Int): Float =
        throw NullPointerException()
    fun getBoundingBox(offset: Int): Rect =
        throw NullPointerException()
    /**
     * layoutInput is null on both sides, so it always matches. The baselines are compared as
     * primitive floats, so a NaN baseline makes two distinct instances unequal; the identity check
     * still returns true for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextLayoutResult) return false
        if (layoutInput != other.layoutInput) return false
        if (!size.sizeEquals(other.size)) return false
        if (firstBaseline != other.firstBaseline) return false
        if (lastBaseline != other.lastBaseline) return false
        if (placeholderRects != other.placeholderRects) return false
        return true
    }
    override fun hashCode(): Int {
        throw NullPointerException()
    }
    /**
     * multiParagraph is printed as a fixed null because this class holds no paragraph data.
     */
    override fun toString(): String {
        return "TextLayoutResult(" +
                "layoutInput=$layoutInput, " +
                "multiParagraph=null, " +
                "size=${size.sizeToString()}, " +
                "firstBaseline=$firstBaseline, " +
                "lastBaseline=$lastBaseline, " +
                "placeholderRects=$placeholderRects" +
                ")"
    }
}
