// Stand-in for Play Billing's shaded array-backed immutable list
package collect;

public final class ArraySeq<E> extends ImmutableSeq<E> {
    public static final ArraySeq<Object> EMPTY = new ArraySeq<>(new Object[0]);

    private final Object[] items;

    ArraySeq(Object[] items) {
        this.items = items;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
