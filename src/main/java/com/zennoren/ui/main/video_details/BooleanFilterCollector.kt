/*
 * Forwards only true values downstream; each false emission is dropped, so collectors see only
 * repeated true.
 */
package com.zennoren.ui.main.video_details

import kotlinx.coroutines.flow.FlowCollector

public class BooleanFilterCollector(public val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean> {
    override suspend fun emit(`value`: Boolean) {
       if(value) {
           downstream.emit(value)
       }
    }
}
