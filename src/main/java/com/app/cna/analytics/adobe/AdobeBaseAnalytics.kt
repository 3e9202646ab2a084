/*
 * Declares the Adobe analytics contract that callers and the DI module depend on, so they see only
 * this interface and not the SDK wrapper.
 */
package com.app.cna.analytics.adobe

import android.app.Application

interface AdobeBaseAnalytics {
    fun initAdobe(application: Application, appId: String)
    fun onResume(application: Application)
    fun onPause()
    fun updateConfiguration(contextData:Map<String, Any?>)
    fun initAdobeMediaTracker()
    fun sendAction(action: String, actionData: Map<String, String?>)
    fun trackState(state:String, contextData: Map<String, String?>)
    /**
     * The isAdCompleted flag on media calls lets an implementation drop the event while it is
     * false, as AdobeAnalytics does.
     */
    fun trackSessionStart(videoName: String?, mediaId: String?, length: Double?, streamType:String?, contextData: Map<String, String?>, isAdCompleted: Boolean)
    fun trackPlay(isAdCompleted: Boolean)
    fun trackPause(isAdCompleted: Boolean)
    fun trackComplete(isAdCompleted: Boolean)
    fun trackSessionEnd(isAdCompleted: Boolean)
    fun trackError(errorId: String?)
    fun trackEventStartSeek(isAdCompleted: Boolean)
    fun trackEventCompleteSeek(isAdCompleted: Boolean)
    fun updateCurrentPlayhead(time: Double, isLive: Boolean ,isAdCompleted: Boolean)

}
