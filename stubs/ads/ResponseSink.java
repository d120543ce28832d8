// Stand-in for Guava's FutureCallback as shaded in the Mobile Ads SDK (error and completion)
package ads;

public interface ResponseSink {
    void onError(Throwable throwable);

    void onComplete(Object object);
}
