// Stand-in for a Mobile Ads listener-with-executor pair (obfuscated yp0)
package ads;

import java.util.concurrent.Executor;

public class yp0 {
    public yp0(Object listener, Executor executor) {
    }
}
