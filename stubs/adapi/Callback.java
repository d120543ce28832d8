// Stand-in for a Mobile Ads transport callback value holder
package adapi;

public interface Callback {
    Object getValue();
}
