/*
 * Holds an item's index, with an optional label and an optional tag.
 */
package app.layout

class ItemDescriptor(val index: Int, val label: String? = null, val tag: String? = null) {
}
