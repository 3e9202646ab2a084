/*
 * Takes the repository as a parameter, then passes the landing id and programs to
 * componentDao.insertScheduleProgram.
 */
package com.zennoren.content.repository

import com.zennoren.content.db.entity.ProgramEntity

private suspend fun insertFullScheduleProgramByProgramFiles(
    repository: LandingRepository,
    landingId: String,
    programEntities: List<ProgramEntity>
) = repository.componentDao.insertScheduleProgram(landingId, programEntities)
