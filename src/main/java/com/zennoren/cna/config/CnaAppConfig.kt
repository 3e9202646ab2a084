package com.zennoren.cna.config

import com.app.cna.common.config.AppConfig
import javax.inject.Inject

/**
 * The TV program's build values: a release build (no HTTP body logging), version 1 / 1.0.0 as its
 * manifest says.
 */
class CnaAppConfig @Inject constructor() : AppConfig {
    override val isDebugApp: Boolean = false
    override val appVersionCode: Int = 1
    override val appVersionName: String = "1.0.0"
}
