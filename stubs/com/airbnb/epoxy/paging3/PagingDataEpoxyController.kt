/*
 * Stand-in for epoxy-paging3's PagingDataEpoxyController (com.airbnb.android:epoxy-paging3, not
 * served here, nor the Paging 3 it rests on): an EpoxyController over the items of a PagingData.
 * submitData loads the first page and then, while the data is current, the next page whenever a
 * model near the end is bound, and a new generation on refresh(); load states go to the listeners.
 */
package com.airbnb.epoxy.paging3

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingSource
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CopyOnWriteArrayList

abstract class PagingDataEpoxyController<T : Any> : EpoxyController() {

    private class Generation(val data: PagingData<*>) {
        val requests = Channel<Boolean>(Channel.UNLIMITED) // true: refresh, false: next page
        var source: PagingSource<Any, Any>? = null
        var nextKey: Any? = null
        var loading = false
    }

    private val items = ArrayList<T>()
    private var current: Generation? = null
    private val listeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    private var loadStates = CombinedLoadStates(
        LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false)
    )

    /** The model for the item at [currentPosition]; a null item is one not loaded yet. */
    abstract fun buildItemModel(currentPosition: Int, item: T?): EpoxyModel<*>

    /** Adds the item models; override to add models around them. */
    open fun addModels(models: List<EpoxyModel<*>>) {
        super.add(models)
    }

    final override fun buildModels() {
        // Items hold loaded pages only, so item is never null here; with placeholders, Paging 3
        // passes null for places not loaded yet.
        addModels(items.mapIndexed { position, item -> buildItemModel(position, item) })
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.add(listener)
        listener(loadStates)
    }

    fun removeLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        listeners.remove(listener)
    }

    /** Loads the current data again from its first page. */
    fun refresh() {
        current?.requests?.trySend(true)
    }

    /**
     * Shows [pagingData]: suspends while it is current, loading its pages as they are asked for,
     * and returns once other data is submitted.
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun submitData(pagingData: PagingData<T>) {
        current?.requests?.close()
        val generation = Generation(pagingData)
        current = generation
        load(generation, refresh = true)
        for (refresh in generation.requests) {
            if (refresh || generation.nextKey != null) load(generation, refresh)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun load(generation: Generation, refresh: Boolean) {
        val data = generation.data as PagingData<T>
        if (refresh) {
            generation.source = data.sourceFactory?.invoke() as PagingSource<Any, Any>?
            generation.nextKey = null
        }
        val source = generation.source
        if (source == null) {
            items.clear()
            update(LoadState.NotLoading(true), LoadState.NotLoading(true))
            return
        }
        generation.loading = true
        if (refresh) update(LoadState.Loading, loadStates.append) else update(loadStates.refresh, LoadState.Loading)
        val config = data.config
        val params: PagingSource.LoadParams<Any> = if (refresh) {
            PagingSource.LoadParams.Refresh(data.initialKey, config.initialLoadSize)
        } else {
            PagingSource.LoadParams.Append(generation.nextKey!!, config.pageSize)
        }
        val result = source.load(params)
        generation.loading = false
        if (current !== generation) return
        when (result) {
            is PagingSource.LoadResult.Page -> {
                if (refresh) items.clear()
                items.addAll(result.data as List<T>)
                generation.nextKey = result.nextKey
                val end = LoadState.NotLoading(result.nextKey == null)
                update(if (refresh) end else loadStates.refresh, end)
            }
            is PagingSource.LoadResult.Error -> {
                val error = LoadState.Error(result.throwable)
                if (refresh) update(error, loadStates.append) else update(loadStates.refresh, error)
            }
        }
    }

    private fun update(refresh: LoadState, append: LoadState) {
        // Prepend is always reported ended because this stub never loads before the first page;
        // Paging 3 prepends while a page gives a previous key.
        loadStates = CombinedLoadStates(refresh, LoadState.NotLoading(true), append)
        requestModelBuild()
        listeners.forEach { it(loadStates) }
    }

    override fun onModelBound(
        holder: EpoxyViewHolder,
        boundModel: EpoxyModel<*>,
        position: Int,
        previouslyBoundModel: EpoxyModel<*>?
    ) {
        val generation = current ?: return
        val distance = (generation.data as PagingData<*>).config.prefetchDistance
        if (!generation.loading && generation.nextKey != null && position >= adapter.itemCount - 1 - distance) {
            generation.loading = true
            generation.requests.trySend(false)
        }
    }
}
