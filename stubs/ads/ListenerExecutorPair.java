// Stand-in for a Mobile Ads listener-with-executor pair
package ads;

import java.util.concurrent.Executor;

public class ListenerExecutorPair {
    public ListenerExecutorPair(Object listener, Executor executor) {
    }
}
