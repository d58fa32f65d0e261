package common.video.app.main.data.stats;

/**
 * Counts kept while the app runs.
 */
public class VideoStats {
    /**
     * Videos watched to the end.
     */
    public static int videoCount;
}
