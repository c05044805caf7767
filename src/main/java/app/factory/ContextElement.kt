/*
 * A Compose modifier element that is handed a ValueReader through attachTo.
 */
package app.factory

import androidx.compose.ui.Modifier

interface ContextElement : Modifier.Element {
    fun attachTo(reader: ValueReader)
}
