// Stand-in for a Mobile Ads session
package ads;

public class Session {
}
