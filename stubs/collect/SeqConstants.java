// Stand-in for Play Billing's shaded immutable-list constants
package collect;

public final class SeqConstants {
    public static final ImmutableSeq<Object> EMPTY = ArraySeq.EMPTY;
}
