package androidx.fragment.app;

import java.util.Objects;

public final class x_2$h implements b0_2 {

    public final m_2 operation;

    public x_2$h(m_2 operation) {
        this.operation = operation;
    }

    @Override
    public final void h() {
        // Throws NullPointerException here if constructed with a null operation.
        Objects.requireNonNull(operation);
    }
}
