// Stand-in for a Mobile Ads executor pool
package ads;

public class AdExecutorPool {
    public AdExecutorPool(int size) {
    }
}
