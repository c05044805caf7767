/*
 * Packs start into the high 32 bits and end into the low 32 bits of one Long, unpacking them on
 * each read. start may exceed end; min and max order them.
 */
package app.text

@JvmInline
value class TextRange internal constructor(private val packedValue: Long) {
    val start: Int get() = (packedValue shr 32).toInt()
    /**
     * Start 2 and end 5 pack to 0x0000000200000005, which masks back to an end of 5.
     */
    val end: Int get() = (packedValue and 0xFFFFFFFF).toInt()
    val isCollapsed: Boolean
        get() = start == end
    val max: Int get() = if (start > end) start else end
    val min: Int get() = if (start > end) end else start
    override fun toString(): String = "TextRange($start, $end)"
    companion object {
        val Zero = collapsedTextRange(0)
    }
}
