/*
 * Binds AdNetworkConfigParser to the "interstitial" key of the given JSON.
 */
package p.haeg.adnetwork

import org.json.JSONObject

class InterstitialConfigParser(obj: JSONObject) : AdNetworkConfigParser(obj, "interstitial") {
}
