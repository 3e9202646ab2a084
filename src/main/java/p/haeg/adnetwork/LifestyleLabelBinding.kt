package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import com.mibefen.sdk.storage.db.entities.DataConvertorLevelPlayMissedAd

/**
 * Manages missed ad data for LevelPlay.
 *
 * This class provides functionality to store and retrieve missed ad data for LevelPlay.
 */
object LifestyleLabelBinding {

    /**
     * One converter instance is shared by saving and reading.
     */
    val converter =
        DataConvertorLevelPlayMissedAd()

    /**
     * Saves missed ad data to persistent storage.
     *
     * @param levelPlayMissedAdData The missed ad data to save
     */
    fun saveMissedAd(levelPlayMissedAdData: LevelPlayMissedAdData) {
        // The row is keyed by the ad_format column, filled from the format's toString().
        val query = DbQuery(
            table = "levelplay_table",
            columns = arrayOf("ad_format"),
            values = arrayOf(levelPlayMissedAdData.adFormat.toString()),
            data = converter.convert(levelPlayMissedAdData)
        )
        // No exception handling here, so database errors reach the caller.
        Database.getInstance().execute(query)
    }

    /**
     * Retrieves missed ad data for the specified ad format.
     *
     * This method queries the storage for an existing missed ad entry that matches the given ad format.
     *
     * @param adFormat The ad format to retrieve missed ad data for
     * @return The missed ad data if found, or null if no matching data exists or an error occurs
     */
    fun getMissedAd(adFormat: AdFormat): LevelPlayMissedAdData? {
        return try {
            // At most one row is read, because the limit is 1.
            Database.getInstance().query(
                DbQuery(
                    "levelplay_table",
                    arrayOf("ad_format"),
                    arrayOf(adFormat.id.toString()),
                    DbQuery.Operator.EQUAL,
                    null,
                    null,
                    1
                ),
                converter
            ) as LevelPlayMissedAdData
        } catch (exception: Exception) {
            // A missing row also lands here, because casting null to a non-null type throws.
            null
        }
    }
}
