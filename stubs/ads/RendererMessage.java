// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public class RendererMessage {
    public void setType(int type) {
    }

    public void setPayload(Object payload) {
    }

    public void send() {
    }

    /**
     * Returns at once in this stub; ExoPlayer's PlayerMessage waits until the message is
     * delivered.
     */
    public void blockUntilDelivered() throws InterruptedException {
    }
}
