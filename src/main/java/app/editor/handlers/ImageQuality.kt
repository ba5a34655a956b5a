package app.editor.handlers

/**
 * Save qualities of an edited photo: [size] is the long side saved, and a quality is offered when
 * the photo's long side is above [threshold] (the sizes of RemoveObjectConfig's defaults:
 * standard 1200, high 1920, pro 3000).
 */
enum class ImageQuality(val size: Int, val threshold: Int) {
    /**
     * A threshold of 0 means NORMAL is offered for every photo.
     */
    NORMAL(1200, 0),
    HIGH(1920, 1200),
    BEST(3000, 1920),
}
