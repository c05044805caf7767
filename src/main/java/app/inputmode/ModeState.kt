/*
 * Holds the current input mode in an observable state holder and replaces it on setMode.
 */
package app.inputmode

import d2.b
import d2.m0_2

internal class ModeState(
    mode: InputMode2,
    private val onModeChange: (mode: InputMode2) -> Boolean
) : ModeSetter {
    private val state: m0_2<InputMode2> = b(mode)

    override fun setMode(mode: InputMode2) {
        // Overwrites the mode given at construction, or the last one set.
        state.value = mode
    }
}
