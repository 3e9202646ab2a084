/*
 * Holds paging counts, each nullable, such as current page and total pages.
 */
package com.app.cna.common.data

data class Pager(
	val count: Int?,
	val currentPage: Int?,
	val itemsPerPage: Int?,
	val nextPage: Int?,
	val pages: Int?
)
