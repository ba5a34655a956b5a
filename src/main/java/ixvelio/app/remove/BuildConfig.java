package ixvelio.app.remove;

/**
 * What Gradle's Android plugin would generate for this build: the production environment of
 * version 3.4.1 (build 155).
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "ixvelio.app.remove";
    public static final String ENV = "PROD";
    public static final String VERSION_NAME = "3.4.1";
    public static final int VERSION_CODE = 155;

    private BuildConfig() {
    }
}
