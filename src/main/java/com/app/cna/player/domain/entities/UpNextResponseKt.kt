/*
 * Converts domain Data into player Data, passing through the caller's openFrom and isShowAdd
 * values.
 */
package com.app.cna.player.domain.entities

fun Data.toPlayerData(openFrom:String, isShowAdd:Boolean? = true) : com.app.cna.player.entities.Data {
    // A null nid or heroVideo yields null there.
    return com.app.cna.player.entities.Data(
        nid = nid?.toInt(),
        duration = heroVideo?.duration,
        openFrom = openFrom,
        uuid = uuid,
        isShowAdd = isShowAdd
    )

}
