/*
 * Serializable client ID and segment list, both nullable, with a readable toString.
 */
package analytics

import kotlinx.serialization.Serializable

@Serializable
data class LotameData(var clientID: String?, var seg: List<String>?){
    override fun toString(): String {
        return "LotameData(clientID=$clientID, seg=$seg)"
    }
}
