// Stand-in for a Mobile Ads completion callback
package callback;

public interface Completion {
    void onComplete(Object value);

    interface Handler {
        void complete();
    }
}
