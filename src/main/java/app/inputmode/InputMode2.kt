/*
 * Wraps an Int as an input mode, with two named constants and a readable toString.
 */
package app.inputmode

@JvmInline
value class InputMode2(
    private val value: Int
) {
    /**
     * Any value other than 1 or 2, such as InputMode2(3), prints "invalid mode".
     */
    override fun toString(): String = when (this) {
        Touch -> "touch mode"
        Keyboard -> "Keyboard mode"
        else -> "invalid mode"
    }

    companion object {
        val Touch: InputMode2 = InputMode2(1)
        val Keyboard: InputMode2 = InputMode2(2)
    }
}
