/*
 * Turns a string into a MixPanelEvent, using the string as the event name and as the input to
 * createDefaultMixpanelEventByEventName; JvmName fixes the class name that Java callers see.
 */
@file:JvmName("MixPanelEventKt")

package com.zennoren.content.model.mixpanel

import com.zennoren.analytics.createDefaultMixpanelEventByEventName
import com.zennoren.ui.MixPanelAction

fun String.createEmptyEvent(type: MixPanelAction = MixPanelAction.NONE) =
    MixPanelEvent(type = type, eventName = this, createDefaultMixpanelEventByEventName(this))
