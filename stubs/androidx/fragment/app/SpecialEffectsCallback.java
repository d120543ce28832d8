// Stand-in for an androidx.fragment special-effects callback (obfuscated b0_2; not in fragment 1.2.5)
package androidx.fragment.app;

public interface b0_2 {
    void h();
}
