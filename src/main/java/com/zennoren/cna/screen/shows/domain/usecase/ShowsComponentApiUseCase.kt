/*
 * Use-case contract that turns a ShowsComponentRequest into a Result of ShowsComponentResponse
 * through the shared suspending use-case base.
 */
package com.zennoren.cna.screen.shows.domain.usecase

import com.app.cna.common.genericUseCases.SuspendedUseCase
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentRequest
import com.zennoren.cna.screen.shows.domain.entities.ShowsComponentResponse

interface ShowsComponentApiUseCase : SuspendedUseCase<ShowsComponentRequest, Result<ShowsComponentResponse>>
