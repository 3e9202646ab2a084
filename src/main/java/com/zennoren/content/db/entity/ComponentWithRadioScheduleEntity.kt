/*
 * Pairs a component row with an optional embedded radio schedule and no relation lists.
 */
package com.zennoren.content.db.entity

import androidx.room.Embedded

data class ComponentWithRadioScheduleEntity (
    @Embedded val componentEntity: ComponentEntity,
    @Embedded
    val radioScheduleEntity: RadioScheduleEntity? = null
)
