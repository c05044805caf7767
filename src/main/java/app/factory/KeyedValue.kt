/*
 * A Compose modifier element carrying a value and its DefaultFactory key.
 */
package app.factory

import androidx.compose.ui.Modifier

interface KeyedValue<T> : Modifier.Element {
    val value: T
    val key: DefaultFactory<T>
}
