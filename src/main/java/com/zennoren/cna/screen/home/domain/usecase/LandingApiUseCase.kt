/*
 * Declares the no-input suspending contract for loading main landing data, with a nullable Result.
 */
package com.zennoren.cna.screen.home.domain.usecase

import com.app.cna.common.genericUseCases.NoInputSuspendingUseCase
import com.zennoren.cna.screen.home.domain.entities.LandingResponse

interface LandingApiUseCase :
    NoInputSuspendingUseCase<Result<LandingResponse>?>
