/*
 * Holds an immutable ad request configuration copied from an AdRequestConfigBuilder in one
 * constructor call. Most fields are taken over as given. The request parameters are rebuilt, the
 * response and app settings are resolved through fallbacks, and a new ListenerBundle wraps the
 * builder's listener config. getBannerRenderingListener later turns the binder held by the banner
 * or native options into a DelayRenderingListener.
 */
package ads;

import android.os.IBinder;
import android.os.IInterface;

import java.util.ArrayList;

public final class AdRequestConfig {
    public final NativeAdSettings nativeAdOptions;
    public final int adFormat;
    public final AdRequestParams requestParams;
    public final TemplateSettings templateInfo;
    public final AppSettings appInfo;
    public final ListenerBundle listenerWrapper;
    public final formats.AdLoaderOptions nativeListener;
    public final formats.BannerViewOptions bannerListener;
    public final SearchSettings searchParams;
    public final String contentUrl;
    public final ArrayList<String> keywords;
    public final ArrayList<String> neighboringUrls;
    public final boolean testMode;
    public final AdSizeSettings adSize;
    public final ResponseSettings responseInfo;
    public final ProfileState mediationConfig;
    public final Cookies cookieStore;

    public AdRequestConfig(AdRequestConfigBuilder builder) {
        ResponseSettings responseSettings;
        this.mediationConfig = builder.mediationConfig;
        this.contentUrl = builder.contentUrl;
        this.adSize = builder.adSize;
        AdRequestParams params = builder.requestParams;
        // Builds new parameters instead of keeping the builder's instance. Manual impressions
        // become true when either params or builder.manualImpressionsOverride is set, and
        // timeoutMillis passes through IntConversions.convert; every other argument is copied from
        // params.
        this.requestParams = new AdRequestParams(params.version, params.birthTime, params.extras, params.gender, params.keywords, params.testDevice, params.childDirected, params.manualImpressions || builder.manualImpressionsOverride, params.publisherId, params.searchRequest, params.location, params.contentUrl, params.networkExtras, params.customTargeting, params.categoryExclusions, params.requestAgent, params.requestPackage, params.designedForFamilies, params.adInfo, params.underAgeOfConsent, params.maxAdContentRating, params.neighboringUrls, client.IntConversions.convert(params.timeoutMillis), builder.requestParams.adString);
        // Response settings come from the builder's own responseInfo first, then from
        // builder.appInfo's responseSettings, and are null when both are absent.
        if (builder.responseInfo != null) {
            responseSettings = builder.responseInfo;
        } else {
            responseSettings = builder.appInfo != null ? builder.appInfo.responseSettings : null;
        }
        this.responseInfo = responseSettings;
        this.keywords = builder.keywords;
        this.neighboringUrls = builder.neighboringUrls;
        // App settings exist only when keywords is non-null. In that case the builder's appInfo is
        // used, or a default AppSettings around a default VideoConfig when it is null. With null
        // keywords, appInfo stays null even if the builder supplied one.
        this.appInfo = builder.keywords != null ? builder.appInfo != null ? builder.appInfo : new AppSettings(new formats.VideoConfig(new formats.VideoConfig.Builder())) : null;
        this.searchParams = builder.searchParams;
        this.adFormat = builder.adFormat;
        this.nativeListener = builder.nativeListener;
        this.bannerListener = builder.bannerListener;
        this.nativeAdOptions = builder.nativeAdOptions;
        this.templateInfo = builder.templateInfo;
        this.listenerWrapper = new ListenerBundle(builder.listenerConfig);
        this.testMode = builder.testMode;
        this.cookieStore = builder.cookieStore;
    }

    /**
     * Banner options take precedence over native options. When bannerListener is set, its binder
     * alone decides the result, so a null binder there returns null without consulting
     * nativeListener. When neither options object is set, the result is null.
     */
    public final DelayRenderingListener getBannerRenderingListener() {
        formats.BannerViewOptions bannerOptions = this.bannerListener;
        DelayRenderingListener listener = null;
        if (bannerOptions == null && this.nativeListener == null) {
            return null;
        }
        if (bannerOptions != null) {
            IBinder binder = bannerOptions.listenerBinder;
            if (binder != null) {
                // queryLocalInterface yields the in-process implementation when the binder lives
                // in this process; otherwise calls go through a DelayRenderingProxy over the raw
                // binder.
                IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
                if (iInterface instanceof DelayRenderingListener) {
                    listener = (DelayRenderingListener) iInterface;
                } else {
                    listener = new DelayRenderingProxy(binder);
                }
            }
            return listener;
        }
        IBinder binder = this.nativeListener.listenerBinder;
        if (binder != null) {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IShouldDelayBannerRenderingListener");
            if (iInterface instanceof DelayRenderingListener) {
                listener = (DelayRenderingListener) iInterface;
            } else {
                listener = new DelayRenderingProxy(binder);
            }
        }
        return listener;
    }
}
