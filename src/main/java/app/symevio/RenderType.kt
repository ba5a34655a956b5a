package app.symevio

/**
 * How an anime image is rendered; [key] is the name the backend and the remote config
 * (ANIME_TRANSFORM_CONFIG transform_quality) use for it.
 */
enum class RenderType(@JvmField val key: String) {
    /**
     * Changing a key changes what the backend receives and what config matches.
     */
    BEST_LOOK("super"),
    FAST_RENDER("simple"),
    ;

    /** The run_config value the anime transform is sent with. */
    val runConfig: String get() = key
}
