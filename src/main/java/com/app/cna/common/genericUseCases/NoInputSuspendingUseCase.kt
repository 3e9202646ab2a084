/*
 * A suspending use case without input: execute(Unit) forwards to the parameterless execute.
 */
package com.app.cna.common.genericUseCases

interface NoInputSuspendingUseCase<Output> : SuspendedUseCase<Unit, Output> {
    suspend fun execute(): Output
    override suspend fun execute(input: Unit): Output = execute()
}
