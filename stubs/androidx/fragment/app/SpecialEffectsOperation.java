// Stand-in for androidx.fragment's SpecialEffectsController.Operation (not in fragment 1.2.5)
package androidx.fragment.app;

public class SpecialEffectsOperation {
}
