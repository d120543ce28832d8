// Stand-in for Play Billing's shaded immutable list
package collect;

import java.util.AbstractList;

public abstract class ImmutableSeq<E> extends AbstractList<E> {
}
