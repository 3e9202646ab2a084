package com.mibefen.sdk.configuration.model.adnetworks

import com.google.gson.annotations.SerializedName
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * One reflection lookup from the SDK config: where an ad network keeps what the SDK reads.
 * [md] is the depth to search, [ml] a length the reader cuts (0: none), [me] the class to look
 * for and [keys] the names to follow; [mdm] overrides [md] for a mediator and format
 * (keys "<mediator>_<format>", both lower case).
 */
open class RefGenericConfigAdNetworksDetails(
    @SerializedName("md") var md: Int = 0,
    @SerializedName("ml") var ml: Int = 0,
    @SerializedName("mr") var mr: Int = 0,
    @SerializedName("mdm") var mdm: Map<String, Int>? = null,
) {
    @SerializedName("me") var me: String? = null
    @SerializedName("keys") var keys: List<String> = emptyList()

    /** The depth to search when [mediator] serves [adFormat]: its override, else [md]. */
    fun getActualMd(mediator: AdSdk?, adFormat: AdFormat?): Int {
        if (mediator == null || adFormat == null) return md
        return mdm?.get("${mediator.lowerCaseName}_${adFormat.name.lowercase()}") ?: md
    }
}
