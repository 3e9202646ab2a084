/*
 * A data class pairing a group number with an optional data offset, so equality compares both
 * fields.
 */
package app.layout

data class ObjectLocation(val group: Int, val dataOffset: Int?)
