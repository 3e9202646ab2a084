/*
 * An abstract Room database for settings, with an empty companion object.
 */
package com.zennoren.settings.db

import androidx.room.RoomDatabase

abstract class SettingDatabase : RoomDatabase() {
    companion object
}
