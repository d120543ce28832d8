/*
 * Callback holding one operation, whose h() does nothing but check that the operation is non-null.
 */
package androidx.fragment.app;

import java.util.Objects;

public final class x_2$h implements SpecialEffectsCallback {

    public final SpecialEffectsOperation operation;

    public x_2$h(SpecialEffectsOperation operation) {
        this.operation = operation;
    }

    @Override
    public final void h() {
        // Throws NullPointerException if the constructor was given null.
        Objects.requireNonNull(operation);
    }
}
