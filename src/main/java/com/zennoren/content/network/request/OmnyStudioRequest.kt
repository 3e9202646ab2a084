/*
 * Builds a Gson-serialized playback report made of a source tag, a list of Event records and a
 * completion flag, all under PascalCase wire keys.
 */
package com.zennoren.content.network.request

import com.google.gson.annotations.SerializedName

/**
 * source falls back to the file-level SOURCE constant and completed falls back to false, so only
 * events must be supplied.
 */
data class OmnyStudioRequest(
    @SerializedName("Source") val source: String = SOURCE,
    @SerializedName("Events") val events: List<Event>,
    @SerializedName("Completed") val completed: Boolean = false,
){
    override fun toString(): String {
        return "OmnyStudioRequest(source='$source', events='$events', completed='$completed',)"
    }

    /**
     * Each event records a clip position within a session, and the caller supplies seqNumber and
     * timestamp; type stays mutable.
     */
    data class Event(
        @SerializedName("OrganizationId") val organizationId: String,
        @SerializedName("ClipId") val clipId: String,
        @SerializedName("SessionId") val sessionId: String,
        @SerializedName("Type") var type: String,
        @SerializedName("Position") val position: Double,
        @SerializedName("SeqNumber") val seqNumber: Int,
        @SerializedName("Timestamp") val timestamp: Long,
    ) {
        override fun toString(): String {
            return "Event(organizationId='$organizationId', clipId='$clipId', sessionId='$sessionId', type='$type', position=$position, seqNumber=$seqNumber, timestamp=$timestamp)"
        }
    }
}
