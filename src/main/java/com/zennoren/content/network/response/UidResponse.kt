/*
 * Gson-mapped status response carrying a code, a success flag, meId, a message and an untyped keys
 * array whose elements may be any JSON value or null.
 */
package com.zennoren.content.network.response

import com.google.gson.annotations.SerializedName

data class UidResponse(
        @SerializedName("code")
        val code: Int = 0,
        @SerializedName("success")
        val success: Boolean = false,
        @SerializedName("meid")
        val meId: String = "",
        @SerializedName("message")
        val message: String = "",
        @SerializedName("keys")
        val keysArray: Array<Any?> = arrayOf()) {

    // The array is compared, hashed and printed by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // If other is null, its javaClass is null and differs from this one, so the method returns
        // false.
        if (javaClass != other?.javaClass) return false

        other as UidResponse

        if (code != other.code) return false
        if (success != other.success) return false
        if (meId != other.meId) return false
        if (message != other.message) return false
        // contentEquals is shallow, so arrays nested inside keysArray are compared by reference.
        if (!keysArray.contentEquals(other.keysArray)) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual multiplier-31 scheme. For example, code 1 with success false gives 31 * 1
        // + 1237 = 1268 before the strings and the array are mixed in.
        var result = code
        result = 31 * result + success.hashCode()
        result = 31 * result + meId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + keysArray.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "UidResponse(code=$code, success=$success, meId='$meId', message='$message', keysArray=${keysArray.contentToString()})"
    }
}
