// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class HttpSource implements DataReader {
    public java.util.Map<String, java.util.List<String>> getResponseHeaders() {
        return null;
    }
}
