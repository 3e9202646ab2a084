/*
 * Pairs a query parameter name with its value; the one entry sets doctype to fast.
 */
package com.zennoren.analytics

enum class QueryParams(val paramName: String, val paramValue: String) {
    FAST_DOC_TYPE("doctype", "fast")
    ;
}
