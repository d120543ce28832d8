// Stand-in for androidx.fragment's SpecialEffectsController.Operation (obfuscated m_2; not in fragment 1.2.5)
package androidx.fragment.app;

public class m_2 {
}
