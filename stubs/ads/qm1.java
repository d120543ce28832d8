// Stand-in for a Mobile Ads resource callback interface (obfuscated qm1)
package ads;

public interface qm1 {
    void e(Object resource);
}
