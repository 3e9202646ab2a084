/*
 * Passes an action name and its context map straight to MobileCore.trackAction; it can be called
 * only from a coroutine.
 */
package com.zennoren.analytics

import com.adobe.marketing.mobile.MobileCore

internal suspend fun sendTrackedAction(actionName: String, contextData: Map<String, String>) {
    MobileCore.trackAction(actionName, contextData)
}
