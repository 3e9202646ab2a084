/*
 * Hands a landing's program entities to componentDao.insertScheduleProgram and returns whatever
 * that call returns.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ProgramEntity

private suspend fun LandingRepository.insertFullScheduleProgram1(
    landingId: String,
    programEntities: List<ProgramEntity>
) = componentDao.insertScheduleProgram(landingId, programEntities)
