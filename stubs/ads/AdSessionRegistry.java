// Stand-in: compile-only type of the Open Measurement SDK's internals that ads/VolumeObserver.java uses.
package ads;

public class AdSessionRegistry {
    public static final AdSessionRegistry INSTANCE = new AdSessionRegistry();

    private final java.util.ArrayList<AdSession> sessions = new java.util.ArrayList<>();

    public java.util.Collection<AdSession> activeSessions() {
        return java.util.Collections.unmodifiableCollection(sessions);
    }
}
