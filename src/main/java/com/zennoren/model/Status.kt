/*
 * Result states for Resource; none of its factories or checks cover TIMEOUT.
 */
package com.zennoren.model

enum class Status {
    SUCCESS, ERROR, LOADING, TIMEOUT
}
