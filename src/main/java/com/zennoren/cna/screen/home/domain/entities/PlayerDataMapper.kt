package com.zennoren.cna.screen.home.domain.entities

import com.app.cna.player.entities.Data as PlayerData

/**
 * What the player needs to open this item: its node id, duration and uuid, and the screen it was
 * opened from. isShowAdd says whether a pre-roll may play before it.
 */
fun Data.toPlayerData(openFrom: String, isShowAdd: Boolean = true): PlayerData =
    PlayerData(nid, duration, openFrom, uuid, isShowAdd)

/** The same for a continue-watching item (its node id comes as text). */
fun ContinueWatchingData.toPlayerData(openFrom: String, isShowAdd: Boolean = true): PlayerData =
    PlayerData(nid?.toIntOrNull(), duration, openFrom, uuid, isShowAdd)
