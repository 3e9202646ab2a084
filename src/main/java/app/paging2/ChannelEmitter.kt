package app.paging2

import qx.s_2
import rx.e_2

/**
 * Each emitted value is passed unchanged to the wrapped channel.
 */
internal class ChannelEmitter<T : Any>(
    private val channel: s_2<T>
) : e_2<T> {
    override suspend fun emit(value: T) {
        channel.d(value)
    }
}
