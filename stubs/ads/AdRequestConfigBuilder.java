// Stand-in: compile-only type of the ad SDK's internals that ads/AdRequestConfig.java uses.
package ads;

public class AdRequestConfigBuilder {
    public ProfileState mediationConfig;
    public String contentUrl;
    public AdSizeSettings adSize;
    public AdRequestParams requestParams;
    public boolean manualImpressionsOverride;
    public ResponseSettings responseInfo;
    public AppSettings appInfo;
    public java.util.ArrayList<String> keywords;
    public java.util.ArrayList<String> neighboringUrls;
    public SearchSettings searchParams;
    public int adFormat;
    public formats.AdLoaderOptions nativeListener;
    public formats.BannerViewOptions bannerListener;
    public NativeAdSettings nativeAdOptions;
    public TemplateSettings templateInfo;
    public Object listenerConfig;
    public boolean testMode;
    public Cookies cookieStore;
}
