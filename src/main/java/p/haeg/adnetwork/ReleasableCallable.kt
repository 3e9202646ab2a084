package p.haeg.adnetwork

import java.util.concurrent.Callable

/** A task of the SDK that can be released; a released task no longer runs. */
interface ReleasableCallable<T> : Callable<T> {
    fun release()
}
