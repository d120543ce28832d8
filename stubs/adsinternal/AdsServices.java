// Stand-in for the Mobile Ads internal service singletons
package adsinternal;

import android.view.View;

public class AdsServices {
    public static AdsServices instance;

    public ViewTracker viewTracker;
    public ExceptionReporter exceptionReporter;
    public Object clock;

    public interface ViewTracker {
        void release(View view);
    }

    public interface ExceptionReporter {
        void report(Throwable error, String where);
    }
}
