// Stand-in: compile-only type of the ad SDK's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public interface EventSink {
    void dispatch(String event, java.util.Map params);

    String getSessionId();

    int getOwnerId();

    VersionInfo getVersionInfo();

    class VersionInfo {
        public String versionName;
    }
}
