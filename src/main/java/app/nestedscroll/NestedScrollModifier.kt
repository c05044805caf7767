package app.nestedscroll

import androidx.compose.ui.Modifier

/**
 * Modifier element that supplies a nested scroll connection and a dispatcher.
 */
interface NestedScrollModifier : Modifier.Element {
    /**
     * Nodes compare this by identity to decide whether to rewire.
     */
    val connection: NestedScrollConnection
    val dispatcher: NestedScrollDispatcher
}
