// Stand-in for androidx.paging's Pager, PagingConfig and PagingData (paging-common is not served here); the flow loads the first page only.
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PagingConfig(
    val pageSize: Int,
    val enablePlaceholders: Boolean = true,
)

class PagingData<T : Any>(val items: List<T>)

class Pager<Key : Any, Value : Any>(
    val config: PagingConfig,
    val initialKey: Key? = null,
    val pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    val flow: Flow<PagingData<Value>> = flow {
        val result = pagingSourceFactory().load(
            PagingSource.LoadParams.Refresh(initialKey, config.pageSize, config.enablePlaceholders)
        )
        emit(PagingData(if (result is PagingSource.LoadResult.Page) result.data else emptyList()))
    }
}
