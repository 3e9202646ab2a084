/*
 * Writes a chosen edition's id, locality, alias, division, derived edition type and add-section
 * landing id into the same mutable preferences in one pass.
 */
package com.zennoren.app_config

import androidx.datastore.preferences.core.MutablePreferences
import com.zennoren.content.db.entity.EditionType

internal fun updateSelectedEdition(
    preferences: MutablePreferences,
    id: String,
    isLocal: Boolean,
    alias: String?,
    division: String?,
    attributesClass: List<String>?,
    addSectionLandingId: String?
) {
    preferences[AppConfig.PrefKeys.SELECTED_EDITION] = id
    preferences[AppConfig.PrefKeys.IS_LOCAL] = isLocal
    // A null alias or division is saved as an empty string.
    preferences[AppConfig.PrefKeys.SELECTED_EDITION_ALIAS] = alias ?: ""
    preferences[AppConfig.PrefKeys.SELECTED_EDITION_DIVISION] = division ?: ""
    // The first matching tag wins, so ["international", "singapore"] gives SINGAPORE; null or
    // unknown tags fall back to ASIA.
    preferences[AppConfig.PrefKeys.SELECTED_EDITION_TYPE] = when {
        attributesClass == null-> EditionType.ASIA.name
        attributesClass.contains("singapore") -> EditionType.SINGAPORE.name
        attributesClass.contains("international") -> EditionType.ASIA.name
        attributesClass.contains("united-states") -> EditionType.US_UK.name
        else -> EditionType.ASIA.name
    }
    // A null id overwrites the earlier value with an empty string rather than keeping it.
    if (addSectionLandingId != null)
        preferences[AppConfig.PrefKeys.ADD_SECTION_LANDING_ID] = addSectionLandingId
    else
        preferences[AppConfig.PrefKeys.ADD_SECTION_LANDING_ID] = ""

}
