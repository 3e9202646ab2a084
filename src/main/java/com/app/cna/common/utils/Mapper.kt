package com.app.cna.common.utils

/**
 * Interface to be implemented by Mappers, objects that map the data models defined in one layer to another
 */
interface Mapper<Input, Output> {
    /**
     * Not suspending, so the mapping runs on the caller's thread.
     */
    fun map(input : Input) : Output
}
