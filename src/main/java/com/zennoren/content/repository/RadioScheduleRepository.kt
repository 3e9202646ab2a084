/*
 * Holds a RadioScheduleDao and declares no members of its own.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.dao.RadioScheduleDao

class RadioScheduleRepository(private val radioScheduleDao: RadioScheduleDao)
