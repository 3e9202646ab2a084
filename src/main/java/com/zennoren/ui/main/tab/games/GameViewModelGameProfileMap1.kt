/*
 * Takes the data of a game-config resource, ignoring the unit argument.
 */
package com.zennoren.ui.main.tab.games

import com.zennoren.content.model.GameConfig
import com.zennoren.model.Resource

internal fun gameProfileMap1(unit: Unit, resource: Resource<GameConfig>): GameConfig? =
    resource.data
