/*
 * Passes the JSON to AdNetworkConfigParser with the label "rewarded".
 */
package p.haeg.adnetwork

import org.json.JSONObject

class RewardedJsonAd(obj: JSONObject) :
    AdNetworkConfigParser(obj, "rewarded")
