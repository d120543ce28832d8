// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class ByteArrayFactory implements DataFactory {
    public ByteArrayFactory(byte[] data) {
    }
}
