package com.mibefen.sdk.engine.mediators

import com.mibefen.sdk.engine.listeners.AdIncidentInfo

/** Told what the SDK concluded about an ad it watches (a banner handed to it, a full-screen ad). */
fun interface AHAnalyzeListener {
    fun onAdAnalyzed(result: AdAnalysisResult, info: AdIncidentInfo)
}
