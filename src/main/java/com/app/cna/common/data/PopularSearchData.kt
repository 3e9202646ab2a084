/*
 * Holds one popular search entry, carrying only a nullable name.
 */
package com.app.cna.common.data

data class PopularSearchData(
	val name: String?
)
