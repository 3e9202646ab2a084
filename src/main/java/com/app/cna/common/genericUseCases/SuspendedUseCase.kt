/*
 * Contract for a suspending operation that maps one input to one output.
 */
package com.app.cna.common.genericUseCases

interface SuspendedUseCase<Input, Output> {
    suspend fun execute(input: Input): Output
}
