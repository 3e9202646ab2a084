/*
 * Use-case contract with no input that yields the shows landing data as a Result.
 */
package com.zennoren.cna.screen.shows.domain.usecase

import com.app.cna.common.genericUseCases.NoInputSuspendingUseCase
import com.zennoren.cna.screen.shows.domain.entities.ShowsLandingResponse

interface ShowsLandingApiUseCase : NoInputSuspendingUseCase<Result<ShowsLandingResponse>>
