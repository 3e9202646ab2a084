/*
 * Contract for a synchronous operation that maps one input to one output.
 */
package com.app.cna.common.genericUseCases

interface UseCase<Input, Output> {
    fun execute(input: Input): Output
}
