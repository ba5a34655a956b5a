/*
 * Stand-in for the part of AndroidX Paging 3 (androidx.paging:paging-common 3.x, not served here;
 * only Paging 2 is) that the image picker uses: a PagingSource loaded page by page through a
 * Pager, the PagingData it emits, and the load states a list reports. Pages are loaded on demand
 * by the list that shows the data (com.airbnb.epoxy.paging3.PagingDataEpoxyController).
 */
package androidx.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** How many items a page holds and how close to the end of the loaded items the next is asked. */
class PagingConfig @JvmOverloads constructor(
    @JvmField val pageSize: Int,
    @JvmField val prefetchDistance: Int = pageSize,
    @JvmField val enablePlaceholders: Boolean = true,
    @JvmField val initialLoadSize: Int = pageSize * 3,
)

/** Loads pages of [Value] keyed by [Key]. */
abstract class PagingSource<Key : Any, Value : Any> {

    /**
     * Paging 3 also has Prepend and placeholdersEnabled here; this stub lacks both.
     */
    sealed class LoadParams<Key : Any>(val loadSize: Int) {
        abstract val key: Key?

        class Refresh<Key : Any>(override val key: Key?, loadSize: Int) : LoadParams<Key>(loadSize)
        class Append<Key : Any>(override val key: Key, loadSize: Int) : LoadParams<Key>(loadSize)
    }

    sealed class LoadResult<Key : Any, Value : Any> {
        data class Page<Key : Any, Value : Any>(
            val data: List<Value>,
            val prevKey: Key?,
            val nextKey: Key?,
        ) : LoadResult<Key, Value>()

        data class Error<Key : Any, Value : Any>(val throwable: Throwable) : LoadResult<Key, Value>()
    }

    abstract suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value>
}

/** Whether a load runs, failed, or rests (and whether no more pages follow). */
sealed class LoadState(val endOfPaginationReached: Boolean) {
    class NotLoading(endOfPaginationReached: Boolean) : LoadState(endOfPaginationReached) {
        override fun toString() = "NotLoading(endOfPaginationReached=$endOfPaginationReached)"
    }

    object Loading : LoadState(false) {
        override fun toString() = "Loading"
    }

    class Error(val error: Throwable) : LoadState(false) {
        override fun toString() = "Error($error)"
    }
}

/** The state of the first load (refresh) and of the loads that add pages after it (append). */
data class CombinedLoadStates(
    val refresh: LoadState,
    val prepend: LoadState,
    val append: LoadState,
)

/** One generation of paged data: where its pages come from. Each refresh starts a new source. */
class PagingData<T : Any> internal constructor(
    internal val config: PagingConfig,
    internal val initialKey: Any?,
    internal val sourceFactory: (() -> PagingSource<*, T>)?,
) {
    companion object {
        /** Data with no items and nothing more to load. */
        @JvmStatic
        fun <T : Any> empty(): PagingData<T> = PagingData(PagingConfig(1), null, null)
    }
}

/** Emits the PagingData of the sources [pagingSourceFactory] makes. */
class Pager<Key : Any, Value : Any> @JvmOverloads constructor(
    config: PagingConfig,
    initialKey: Key? = null,
    pagingSourceFactory: () -> PagingSource<Key, Value>,
) {
    /**
     * Emits a single PagingData; Paging 3's Pager emits a new one each time its source is
     * invalidated.
     */
    val flow: Flow<PagingData<Value>> = flowOf(PagingData(config, initialKey, pagingSourceFactory))
}
