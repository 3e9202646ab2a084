/*
 * Gson model of a JSON object holding super_property and user_property name lists and an events
 * map that nests two string-keyed levels down to lists of strings.
 */
package com.zennoren.content.model.mixpanel

import com.google.gson.annotations.SerializedName

data class MixPanelResponse(
    @SerializedName("super_property")
    val superProperty: List<String>? = emptyList(),
    @SerializedName("user_property")
    val userProperty: List<String>? = emptyList(),
    @SerializedName("events")
    val events: Map<String, Map<String, List<String>>>? = null,
)
