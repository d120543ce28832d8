// Stand-in: compile-only type of the ad SDK's internals that ads/ResultHandler.java uses.
package ads;

public class SettableTask {
    public void complete() {
    }
}
