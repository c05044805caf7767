/*
 * Builds TextRange values from offsets, rejecting negative offsets before packing, and clamps
 * existing ranges into bounds.
 */
package app.text

fun collapsedTextRange(offset: Int): TextRange = textRangeOf(offset, offset)
fun textRangeOf(start: Int, end: Int): TextRange =
    TextRange(packWithCheck(start, end))
fun TextRange.coerceIn(min: Int, max: Int): TextRange {
    val start = this.start.coerceIn(min, max)
    val end = this.end.coerceIn(min, max)
    // Returns the same range when nothing moved. For example, coercing (3, 10) into 0..5 gives (3,
    // 5). coerceIn throws when min exceeds max.
    if (start == this.start && end == this.end) return this
    return textRangeOf(start, end)
}
private fun packWithCheck(start: Int, end: Int): Long {
    require(start >= 0) { "start cannot be negative. [start: $start]" }
    require(end >= 0) { "end cannot negative. [end: $end]" }
    // Places start in the high word and end in the low word, matching TextRange's getters.
    return (end.toLong() and 0xFFFFFFFF) or (start.toLong() shl 32)
}
