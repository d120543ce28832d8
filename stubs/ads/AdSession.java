// Stand-in: compile-only type of the Open Measurement SDK's internals that ads/VolumeObserver.java uses.
package ads;

public class AdSession {
    public StatePublisher statePublisher;

    public static class StatePublisher {
        public void setDeviceVolume(float volume) {
        }
    }
}
