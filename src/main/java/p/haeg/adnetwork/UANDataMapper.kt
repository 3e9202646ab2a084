/*
 * Converts UANData records between a database cursor row and ContentValues, using one fixed column
 * layout both ways. mapCursor reads the row the cursor is currently on by column position and does
 * not move the cursor, so the caller positions it first. toContentValues writes the same fields
 * under short column keys.
 */
package p.haeg.adnetwork

import android.content.ContentValues
import android.database.Cursor
import com.mibefen.sdk.engine.features.uan.UANData
import com.mibefen.sdk.engine.features.uan.UANFailureReason

class UANDataMapper : CursorMapper<UANData>() {

    override fun mapCursor(cursor: Cursor?): UANData? {
        // A null cursor, or one with no rows, gives null instead of a record.
        if (cursor == null || cursor.count < 1) {
            return null
        }
        // Columns are read by index 0 to 13, so the query's column order must match this sequence
        // exactly.
        val failureReason = cursor.getString(0)
        val mediation = cursor.getString(1)
        val mediationVersion = cursor.getString(2)
        val adNetwork = cursor.getString(3)
        val adNetworkVersion = cursor.getString(4)
        val description = cursor.getString(5)
        val supportRange = cursor.getString(6)
        // Only a stored 1 counts as true; 0 or any other integer gives false.
        val isFreshInstall = cursor.getInt(7) == 1
        val isInitDone = cursor.getInt(8) == 1
        val isConfigLoaded = cursor.getInt(9) == 1
        val quantity = cursor.getInt(10)
        val adFormat = cursor.getInt(11)
        val presentationAdFormat = cursor.getInt(12)
        val timeStamp = cursor.getLong(13)

        // Mediation and ad network are stored as text; text that is not a number, such as "abc",
        // becomes -1.
        return UANData(
            quantity = quantity,
            failureReason = UANFailureReason.fromString(failureReason),
            description = description,
            mediation = mediation.toIntOrNull() ?: -1,
            mediationVersion = mediationVersion,
            adNetwork = adNetwork.toIntOrNull() ?: -1,
            adNetworkVersion = adNetworkVersion,
            ahSDKSupportRange = supportRange,
            isFreshInstall = isFreshInstall,
            isInitDone = isInitDone,
            isConfigLoaded = isConfigLoaded,
            adFormat = adFormat,
            presentationAdFormat = presentationAdFormat,
            timestamp = timeStamp
        )
    }

    fun toContentValues(item: UANData?): ContentValues {
        val contentValues = ContentValues()
        // A null item gives an empty ContentValues instead of throwing.
        if (item == null) return contentValues
        contentValues.put("fr", item.failureReason?.toString() ?: "")
        // Numbers are written as decimal text so mapCursor's toIntOrNull can restore them; -1 is
        // written as "-1".
        contentValues.put("me", item.mediation.toString())
        contentValues.put("me_ver", item.mediationVersion)
        contentValues.put("an", item.adNetwork.toString())
        contentValues.put("an_ver", item.adNetworkVersion)
        contentValues.put("desc", item.description)
        contentValues.put("ah_sr", item.ahSDKSupportRange)
        // Booleans are written directly, and mapCursor reads them back as true only when the
        // stored integer is 1.
        contentValues.put("i_f", item.isFreshInstall)
        contentValues.put("i_d", item.isInitDone)
        contentValues.put("c_l", item.isConfigLoaded)
        contentValues.put("q", item.quantity)
        contentValues.put("a_f", item.adFormat)
        contentValues.put("p_a_f", item.presentationAdFormat)
        contentValues.put("ts", item.timestamp)
        return contentValues
    }
}
