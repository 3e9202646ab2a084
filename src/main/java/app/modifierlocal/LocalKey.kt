package app.modifierlocal

import ax.Callback2

sealed class LocalKey<T : Any>(kClass: Callback2<out T>) {
    /**
     * The unchecked cast lets kClass be invoked to produce a T default.
     */
    val kClass = kClass as Callback2<T>

}
