// Stand-in: compile-only type of Tink's internals that ads/AdsUtils.java uses.
package androidx.appcompat.widget;

public class d_2 {
    public static int a(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
