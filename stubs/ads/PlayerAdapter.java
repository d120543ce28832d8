// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public abstract class PlayerAdapter {
    public static final java.util.concurrent.atomic.AtomicInteger instanceCount = new java.util.concurrent.atomic.AtomicInteger();
    public static final java.util.concurrent.atomic.AtomicInteger activeCount = new java.util.concurrent.atomic.AtomicInteger();

    public abstract void setTargetBufferBytes(int bytes);

    public abstract void setMinBufferMs(int ms);

    public abstract void setMaxBufferMs(int ms);

    public abstract void setPlaybackBufferMs(int ms);

    public abstract long getDuration();

    public abstract long getNetworkBytes();

    public abstract long getCachedBytes();

    public abstract long getTotalBytes();

    public abstract long getBytesTransferred();

    public abstract long getBufferedPosition();

    public abstract long getCurrentPosition();

    public abstract int getDroppedFrames();

    public abstract int getPlaybackState();

    public abstract void setTracksEnabled(boolean enabled);

    public abstract void setUris(android.net.Uri[] uris, String tag);

    public abstract void setUrisWithBuffer(android.net.Uri[] uris, String tag, java.nio.ByteBuffer buffer, boolean useBuffer);

    public abstract void setListener(AdapterListener listener);

    public abstract void setSurface(android.view.Surface surface, boolean blocking) throws java.io.IOException;

    public abstract void setVolume(float volume);

    public abstract void setPlayWhenReady(boolean playWhenReady);

    public abstract void prepare();

    public abstract void seekTo(long position);

    public abstract void release();

    public abstract void notifyObservers(int value);

    public abstract boolean isInitialized();
}
