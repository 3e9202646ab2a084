/*
 * Each invocation creates a separate, empty ViewModelStore, and nothing is cached.
 */
package app.ui

import androidx.lifecycle.ViewModelStore

object ViewModelStoreProvider: () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ViewModelStore()
    }
}
