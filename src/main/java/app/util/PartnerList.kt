/*
 * Builds a comma-separated partner list that always starts with the base entry. The newsletter
 * entry always comes before the ad entry when both flags are true.
 */
package app.util

fun buildPartnerList(pref_add_subscription_ad: Boolean, pref_add_subscription_newsletter: Boolean): String {
    var partnerList = "CNA_Partners"
    if (pref_add_subscription_newsletter) {
        partnerList += ",Valnedor_Partners"
    }
    if (pref_add_subscription_ad) {
        partnerList += ",Valnedor_Marketing"

    }
    return partnerList
}
