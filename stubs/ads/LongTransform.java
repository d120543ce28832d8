// Stand-in for a Mobile Ads long-to-long function
package ads;

public interface LongTransform {
    long apply(long value);
}
