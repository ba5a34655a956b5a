package anime.result;

/**
 * Names of the result screen's tabs, which R8 unboxed into ints: 1 is the image, 2 the video.
 */
public final class AnimeResultTabs {
    private AnimeResultTabs() {
    }

    public static String nameOf(int tab) {
        switch (tab) {
            case 1:
                return "IMAGE";
            case 2:
                return "VIDEO";
            default:
                // Any other value is no tab; throwing null raises a NullPointerException.
                throw null;
        }
    }
}
