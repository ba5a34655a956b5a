/*
 * Loads the device's external images newest first, turns each cursor row into a Media item, and
 * groups the items into albums by album name. The albums are sorted by AlbumNameComparator, and a
 * combined all-photos entry is put at the head of the list. The whole list is then emitted once to
 * the collector.
 */
package app.picker

import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import app.media2.AlbumNameComparator
import app.media2.ImageFromCursorMapper
import app.media2.ShareHelper
import app.model.Media
import app.model.SnapAlbum
import kotlinx.coroutines.flow.FlowCollector
import ixvelio.app.remove.R

class AlbumsLoaderCoroutine(private val viewModel: ImagePickerViewModel) {
    suspend fun invokeSuspend(flowCollector: FlowCollector<List<SnapAlbum>>) {
        val allPhotosBucketId = "-1000L"
        val context = viewModel.imageRepository.context
        val storageSectionName = context.getString(R.string.image_picker_section_storage)
        // TIFF images are excluded; empty files are only filtered out on Android 10 and above.
        val selection = if (Build.VERSION.SDK_INT >= 29) "_size > 0 AND mime_type != ?" else "mime_type != ?"
        // The elvis fallback keeps the selection argument a non-null String, because arrayOf here
        // requires one.
        val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff") ?: ""
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            ShareHelper.IMAGE_PROJECTION,
            selection,
            arrayOf(tiffMimeType),
            "date_added DESC",
            null
        )
        // A null cursor gives an empty list, so only the all-photos entry is emitted, with a null
        // thumbnail and a count of 0.
        val albums = cursor?.use { rows ->
            generateSequence { if (rows.moveToNext()) rows else null }
                .mapNotNull(ImageFromCursorMapper.INSTANCE as (Cursor) -> Media?)
                .toList()
                .groupBy { it.albumName }
                .toSortedMap(AlbumNameComparator.INSTANCE)
                .map {
                    // An album with an empty name is shown under the storage section title, but
                    // its empty key is still used as the album id.
                    val sectionName = it.key.ifEmpty { storageSectionName }
                    // Rows arrive sorted by date_added DESC and groupBy keeps that order, so the
                    // first item of each group is that album's newest image and is used as its
                    // thumbnail.
                    SnapAlbum(it.key, sectionName, it.value.firstOrNull()?.uri, it.value.size)
                }
        } ?: emptyList()
        val allPhotosName = context.getString(R.string.image_picker_section_all_photos)
        // The all-photos entry takes its thumbnail from the first album in sorted order and its
        // count from the sum of all albums, so albums of 3 and 5 images give 8.
        val finalAlbums = buildList {
            add(
                SnapAlbum(
                    allPhotosBucketId,
                    allPhotosName,
                    albums.firstOrNull()?.thumbnailUri,
                    albums.sumOf { it.imageCount }
                )
            )
            addAll(albums)
        }
        flowCollector.emit(finalAlbums)
    }


}
