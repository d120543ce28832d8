// Stand-in for a Mobile Ads value supplier interface
package ads;

public interface AdValueSupplier {
    Object get();
}
