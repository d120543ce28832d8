// Stand-in for an androidx.fragment special-effects callback (not in fragment 1.2.5)
package androidx.fragment.app;

public interface SpecialEffectsCallback {
    void h();
}
