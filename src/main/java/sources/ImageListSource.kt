package sources

import androidx.paging.PagingSource
import app.model.SnapImage
import repository.AlbumImageLoader

/**
 * Pages of images keyed by their offset in the list; [loadPage] gets (limit, offset) of one album. A page
 * shorter than asked is the last one.
 */
class ImageListSource(
    private val loadPage: AlbumImageLoader
) : PagingSource<Int, SnapImage>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SnapImage> {
        // The first load has no key and starts at offset 0.
        val offset = params.key ?: 0
        return try {
            val images = loadPage(params.loadSize, offset)
            LoadResult.Page(
                data = images,
                prevKey = if (offset == 0) null else maxOf(0, offset - params.loadSize),
                nextKey = if (images.size < params.loadSize) null else offset + images.size
            )
        } catch (e: Exception) {
            // A failed page becomes an error result that Paging can retry, rather than an
            // exception thrown to the collector.
            LoadResult.Error(e)
        }
    }
}
