// Stand-in for a Mobile Ads ready marker
package ads;

public class ReadyMarker {
}
