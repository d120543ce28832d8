package androidx.fragment.app;

import java.util.Objects;

public final class x_2$h implements b0_2 {

    public final m_2 val$i;

    public x_2$h(m_2 operation) {
        this.val$i = operation;
    }

    @Override
    public final void h() {
        // Throws NullPointerException here if constructed with a null operation.
        Objects.requireNonNull(val$i);
    }
}
