// Stand-in for Guava's FutureCallback as shaded in the Mobile Ads SDK
package ads;

public interface AdsFutureCallback {
    void onFailure(Throwable error);

    void onSuccess(Object result);
}
