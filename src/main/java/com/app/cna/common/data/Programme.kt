/*
 * Immutable value for one programme entry; every field is nullable, so callers must null-check
 * each one.
 */
package com.app.cna.common.data

data class Programme(val bundle: String?,
                     val description: String?,
                     val id: String?,
                     val name: String?,
                     val type: String?,
                     val uuid: String?)
