/*
 * Reads queries_remaining from JSON as a Long, left null if absent.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class Maxmind(
    @SerializedName("queries_remaining") val queriesRemaining: Long? = null
)
