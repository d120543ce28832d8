// Stand-in: compile-only type of the Open Measurement SDK's internals that ads/VolumeObserver.java uses.
package ads;

public class AudioVolumeTracker {
    public float currentVolume;
    public AdSessionRegistry sessionRegistry;
}
