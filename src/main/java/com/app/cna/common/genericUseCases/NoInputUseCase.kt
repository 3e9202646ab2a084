/*
 * A use case without input, whose implementers must still provide execute(Unit) themselves.
 */
package com.app.cna.common.genericUseCases

interface NoInputUseCase<Output> : UseCase<Unit, Output> {
    fun execute(): Output
}
