/*
 * Receives the two counts that ImageLoader.displayImage forwards from the library during a load.
 */
package progress;

/** Told how much of an image has been read. */
public interface ProgressListener {
    void onProgressUpdate(int current, int total);
}
