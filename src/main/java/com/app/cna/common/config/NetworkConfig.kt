/*
 * Read-only network settings: several service base URLs and the API call timeout, in seconds.
 */
package com.app.cna.common.config

interface NetworkConfig {
    val baseUrl: String
    val adobeBaseUrl: String
    val meIDBaseUrl: String
    val ssoUrl: String
    val upNextBaseURl: String
    val tvScheduleBaseUrl: String
    val apiCallTimeOutInSec: Long
}
