// Stand-in for the Mobile Ads client configuration singleton
package ads;

public class AdsConfig {
    public static AdsConfig instance;

    public FlagValues flags;

    public interface FlagValues {
        <T> T get(Flag<T> flag);

        boolean read(Flag<Boolean> flag);
    }
}
