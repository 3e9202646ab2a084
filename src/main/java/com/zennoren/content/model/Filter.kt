/*
 * Value record for a filter; only id and name are required.
 */
package com.zennoren.content.model

data class Filter(val id: String, val name: String,
                  val algoliaAttribute: String = "", val category: Int = 0,
                  val isDisable: Boolean = false)
