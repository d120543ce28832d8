// Stand-in: compile-only type of Firebase Auth's internals that ads/ResultHandler.java uses.
package bridge;

public class ActivityBridge {
    public Object launcher;
}
