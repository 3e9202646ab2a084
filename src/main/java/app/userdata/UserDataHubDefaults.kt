/*
 * Builds a new UserDataHubResponse with all three lists empty.
 */
package app.userdata

import com.zennoren.userdatahub.network.response.UserDataHubResponse

object UserDataHubDefaults {
    fun emptyResponse() = UserDataHubResponse(emptyList(), emptyList(), emptyList())
}
