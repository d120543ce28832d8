// Stand-in for a Mobile Ads transport configuration
package ads;

public class Configuration {
}
