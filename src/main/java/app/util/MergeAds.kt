package app.util

import com.zennoren.content.model.Advertisement

/**
 * The ads of the old list that the new list no longer holds: those are the ones to release when a
 * list is replaced. An ad still shown keeps running.
 */
fun mergeAds(oldAds: List<Advertisement>, newAds: List<Advertisement>): List<Advertisement> =
    oldAds.filter { old -> newAds.none { it === old } }
