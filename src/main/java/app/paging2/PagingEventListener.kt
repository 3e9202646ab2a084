/*
 * Callbacks for a reset, inserted or dropped pages, and load-state changes tagged with their
 * LoadType.
 */
package app.paging2

import androidx.paging.LoadType
import androidx.paging.e_2

interface PagingEventListener<Key : Any, Value : Any> {

    fun onReset()

    fun onPagesInserted(event: e_2<Key, Value>)

    fun onPagesDropped(event: e_2<Key, Value>)

    fun onLoadStateChanged(loadType: LoadType, event: e_2<Key, Value>)
}
