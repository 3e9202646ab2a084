/*
 * Every collection routes upstream through MicroSiteFilterCollector, so the supplied collector
 * receives only MicroSite emissions, passed through unchanged.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class MicroSiteFilterFlow(public val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(MicroSiteFilterCollector(collector))
    }
}
