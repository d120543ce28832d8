// Stand-in for a Mobile Ads weak listener reference
package ads;

public class ListenerRef {
    public Object owner;
}
