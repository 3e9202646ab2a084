/*
 * Read-only build facts: whether this is a debug build, plus the version code and name.
 */
package com.app.cna.common.config

interface AppConfig {
    val isDebugApp: Boolean
    val appVersionCode: Int
    val appVersionName: String
}
