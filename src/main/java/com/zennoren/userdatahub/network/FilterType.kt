package com.zennoren.userdatahub.network

/**
 * Fields a preference filter can match on; value is the JSON "field" of a filter.
 */
enum class FilterType(val value: String) {
    ID("id")
}
