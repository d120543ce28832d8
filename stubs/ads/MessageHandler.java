// Stand-in: compile-only type of the ad SDK's internals that ads/MessageDispatcher.java uses.
package ads;

public interface MessageHandler {
    void handle(Object target, java.util.Map message);
}
