/*
 * A modifier element pairing a typed key with the value it supplies, which ProvidedScope reads.
 */
package app.modifierlocal

import androidx.compose.ui.Modifier

interface LocalProvider<T : Any> : Modifier.Element {
    val key: TypedLocalKey<T>
    val value: T
}
