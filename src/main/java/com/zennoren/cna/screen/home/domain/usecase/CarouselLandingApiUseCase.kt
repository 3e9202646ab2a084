/*
 * Declares the no-input suspending contract for loading carousel landing data, whose Result may
 * itself be null.
 */
package com.zennoren.cna.screen.home.domain.usecase

import com.app.cna.common.genericUseCases.NoInputSuspendingUseCase
import com.zennoren.cna.screen.home.domain.entities.LandingResponse

interface CarouselLandingApiUseCase :
    NoInputSuspendingUseCase<Result<LandingResponse>?>
