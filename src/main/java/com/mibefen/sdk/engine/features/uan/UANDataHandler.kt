/*
 * Counts UAN occurrences in the uan_table database table, and every suspend call here runs on the
 * IO dispatcher. A record is matched on five columns, which compositePrimaryKey names and
 * primaryKeySelectionArgs fills in the same order. createOrUpdateUAN reads the stored count, adds
 * one and writes the row back, while fetchAllUANEvents and removeUANEvents read and delete by ts.
 */
package com.mibefen.sdk.engine.features.uan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import p.haeg.adnetwork.Database
import p.haeg.adnetwork.DbQuery
import p.haeg.adnetwork.UANDataMapper

object UANDataHandler {
    internal val dataConvertorUAN: UANDataMapper by lazy {
        UANDataMapper()
    }

    /**
     * Column order must match the value order in primaryKeySelectionArgs, or queries pair columns
     * with the wrong values.
     */
    @JvmField
    internal val compositePrimaryKey = arrayOf(
        "fr",
        "desc",
        "p_a_f",
        "an_ver",
        "an"
    )

    /**
     * Takes the newest matching row by ts, limited to one. With no row it returns 0, so a first
     * report is stored with quantity 1, and a stored 3 becomes 4.
     */
    internal fun getExistingQuantity(data: UANData): Int {
        val dbQuery = DbQuery(
            "uan_table",
            compositePrimaryKey,
            primaryKeySelectionArgs(data),
            DbQuery.Operator.EQUAL,
            DbQuery.SortOrder.DESCENDING,
            "ts",
            1
        )
        val storedData = Database.getInstance().querySingle(dbQuery, dataConvertorUAN)
        return storedData?.quantity ?: 0
    }

    /**
     * A null failure reason becomes an empty string so all five positions stay filled.
     */
    internal fun primaryKeySelectionArgs(data: UANData): Array<String> {
        return arrayOf(
            data.failureReason?.toString() ?: "",
            data.description,
            data.presentationAdFormat.toString(),
            data.adNetworkVersion,
            data.adNetwork.toString()
        )
    }

    suspend fun createOrUpdateUAN(uan: UANData) {
        withContext(Dispatchers.IO) {
            val existingQuantity = getExistingQuantity(uan)
            val updatedDataUAN = uan.copy(quantity = existingQuantity + 1)

            val dbQuery = DbQuery(
                "uan_table",
                compositePrimaryKey,
                primaryKeySelectionArgs(updatedDataUAN),
                dataConvertorUAN.toContentValues(updatedDataUAN)
            )

            Database.getInstance().insertOrUpdate(dbQuery)
        }
    }

    /**
     * Rows whose ts is not "0" come back in ascending ts order, with no limit.
     */
    suspend fun fetchAllUANEvents(): List<UANData> {
        return withContext(Dispatchers.IO) {
            val dbQuery = DbQuery(
                "uan_table",
                arrayOf("ts"),
                arrayOf("0"),
                DbQuery.Operator.NOT_EQUAL,
                DbQuery.SortOrder.ASCENDING,
                "ts",
                null
            )
            Database.getInstance().queryAll(dbQuery, dataConvertorUAN)
        }
    }

    suspend fun removeUANEvents(events: List<UANData>) {
        withContext(Dispatchers.IO) {
            if (events.isEmpty()) return@withContext
            // First and last are taken as given, so the list is expected in the ascending ts order
            // that fetchAllUANEvents produces.
            val firstEvent = events.first().timestamp
            val lastEvent = events.last().timestamp

            // Selection bounded by the timestamps of the first and last given events
            val dbQuery = DbQuery(
                "uan_table",
                arrayOf("ts", "ts"),
                arrayOf(firstEvent.toString(), lastEvent.toString())
            )
            Database.getInstance().delete(dbQuery)
        }
    }
}
