/*
 * Declares the suspending contract that turns a component request into component data; unlike the
 * landing contracts, its Result is non-null.
 */
package com.zennoren.cna.screen.home.domain.usecase

import com.app.cna.common.genericUseCases.SuspendedUseCase
import com.zennoren.cna.screen.home.domain.entities.ComponentRequest
import com.zennoren.cna.screen.home.domain.entities.ComponentResponse

interface ComponentApiUseCase :
    SuspendedUseCase<ComponentRequest, Result<ComponentResponse>>
