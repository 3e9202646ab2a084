package com.zennoren.cna.config

import com.app.cna.common.config.NetworkConfig
import javax.inject.Inject

/**
 * The hosts the TV program's services call: the content API (landings, components, terms, video
 * data, TV schedule), the analytics page-view API, the MeID profile API, the sign-in (SSO) host and
 * the up-next recommendations. Each base URL ends with "/", as Retrofit requires.
 */
class CnaNetworkConfig @Inject constructor() : NetworkConfig {
    override val baseUrl: String = "https://www.newsportal.example/"
    override val adobeBaseUrl: String = "https://rt.media-group.example/"
    override val meIDBaseUrl: String = "https://uid.media-group.example/"
    override val ssoUrl: String = "https://login.example/"
    override val upNextBaseURl: String = "https://recommend.newsportal.example/"
    override val tvScheduleBaseUrl: String = "https://www.newsportal.example/"
    override val apiCallTimeOutInSec: Long = 30
}
