package repository

import app.model.SnapImage

/** Loads a page of one album's images: (limit, offset) -> images, through the repository. */
class AlbumImageLoader(
    private val imageRepository: ImageRepository,
    private val album: String
) : suspend (Int, Int) -> @JvmSuppressWildcards List<SnapImage> {
    /**
     * Arguments are limit then offset: (30, 60) asks for images 61 to 90.
     */
    override suspend fun invoke(limit: Int, offset: Int): List<SnapImage> =
        imageRepository.getImages(album, limit, offset)
}
