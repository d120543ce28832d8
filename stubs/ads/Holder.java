// Stand-in for a Mobile Ads session holder
package ads;

public class Holder {
    public Owner owner;

    public static class Owner {
        public Listener listener;
    }

    public interface Listener {
        void onFailure(Session session, Throwable throwable);

        void onSuccess(Session session);
    }
}
