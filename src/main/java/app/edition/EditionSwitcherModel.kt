/*
 * Holds a title and uuid; data-class equality compares both fields.
 */
package app.edition

data class EditionSwitcherModel(val title: String, val uuid: String)
