package labels;

/**
 * Knockout round prefixes by distance to the last round: index 0 names the last round, 1 the one
 * before it, and so on. Bracket match names are a prefix followed by the match number.
 */
public final class RoundLabels {
    /**
     * Six depths are named; index 5, R64-, is the deepest.
     */
    public final String[] labels = {"F", "SF", "QF", "R16-", "R32-", "R64-"};
}
