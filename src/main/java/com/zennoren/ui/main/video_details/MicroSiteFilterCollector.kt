/*
 * Forwards a value downstream only when it is a MicroSite; null and every other value are silently
 * dropped.
 */
package com.zennoren.ui.main.video_details

import com.zennoren.content.model.MicroSite
import kotlinx.coroutines.flow.FlowCollector

public class MicroSiteFilterCollector<T>(public val downstream: FlowCollector<T>) :
    FlowCollector<T> {
    override suspend fun emit(`value`: T) {
        if(value is MicroSite) downstream.emit(value)
    }
}
