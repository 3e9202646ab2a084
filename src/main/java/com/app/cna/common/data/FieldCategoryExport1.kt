/*
 * Wraps a single optional name in a plain data class.
 */
package com.app.cna.common.data

data class FieldCategoryExport1(val name: String?)
