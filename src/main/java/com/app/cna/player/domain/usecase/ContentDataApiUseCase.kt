/*
 * Specialises the generic suspended use case to take an Int id and return
 * Result<ContentDataResponse>.
 */
package com.app.cna.player.domain.usecase

import com.app.cna.common.genericUseCases.SuspendedUseCase
import com.app.cna.player.domain.entities.ContentDataResponse

interface ContentDataApiUseCase : SuspendedUseCase<Int, Result<ContentDataResponse>>
