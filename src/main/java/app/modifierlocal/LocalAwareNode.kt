/*
 * A modifier element that receives a LocalReader through attach, which it can then use to read
 * locals.
 */
package app.modifierlocal

import androidx.compose.ui.Modifier

interface LocalAwareNode : Modifier.Element {
    fun attach(reader: LocalReader)
}
