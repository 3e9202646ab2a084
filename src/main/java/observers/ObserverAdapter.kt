package observers

import androidx.lifecycle.Observer

/** Hands each value a LiveData delivers to [handler]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ObserverAdapter<T>(private val handler: (T) -> Unit, kind: Int) : Observer<T> {
    override fun onChanged(value: T) {
        handler(value)
    }
}
