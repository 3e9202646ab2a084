/*
 * Carries an optional radio schedule in a ListenComponent. All the other constructor values go
 * straight to the ListenComponent constructor.
 */
package com.zennoren.content.model

class RadioScheduleComponent(
    override val id: String,
    override val originalId: String,
    override val label: String?,
    override val labelDisplay: Boolean,
    override val backgroundColor: Int,
    val radioSchedule: RadioSchedule?,
    extraValue: String?,
    personalisationId: String
) : ListenComponent(id, originalId, label, labelDisplay, backgroundColor, extraValue, personalisationId)
