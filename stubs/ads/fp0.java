// Stand-in for a Mobile Ads value supplier interface (obfuscated fp0)
package ads;

public interface fp0 {
    Object zza_2();
}
