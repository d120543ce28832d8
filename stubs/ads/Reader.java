// Stand-in: compile-only type of ExoPlayer's internals that ads/AdtsExtractor.java uses.
package ads;

public interface Reader {
    int read(byte[] target, int offset, int length);

    long getPosition();

    long getLength();
}
