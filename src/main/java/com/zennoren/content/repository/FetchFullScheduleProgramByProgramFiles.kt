/*
 * Fetches the schedule for a known program file, converts it to program entities and saves them
 * for a landing in a transaction; failures are reported, not thrown.
 */
package com.zennoren.content.repository

import app.util.reportMessage
import com.zennoren.content.mapper.toProgramEntity

private suspend fun LandingRepository.fetchFullScheduleProgramByProgramFiles(
  programFile: String,
  landingId: String
) {
  try {
    // The first format nests programmes inside tvListings, which are flattened into one list; any
    // other path gives an empty list, which is still saved.
    val programs = when(programFile) {
      "/static/cnai.json" -> {
        landingService.getScheduleProgramDetails(programFile).tvListings.flatMap { tvListing ->
          tvListing.programmes.map { it.toProgramEntity(programFile) }
        }
      }
      "/static/cnaus.json" -> {
        landingService.getUSScheduleProgramDetails(programFile).schedules.map { it.toProgramEntity(programFile) }
      }
      else -> listOf()
    }
    transactionExecutor.execute(
      saveScheduleProgramsTransaction(landingId, programs)
    )
  } catch (t: Throwable) {
    reportMessage(message = t.message)
  }
}
