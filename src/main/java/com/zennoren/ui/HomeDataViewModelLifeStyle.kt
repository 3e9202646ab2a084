package com.zennoren.ui

import com.zennoren.content.model.Component
import com.zennoren.settings.model.TextSize

/**
 * Pairs the loaded [items] list with [textSize].
 */
internal fun combineLifeStyleComponents(
    items: List<Component>,
    textSize: TextSize,
): Pair<List<Component>, TextSize> = Pair(items, textSize)
