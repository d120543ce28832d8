package app.tournament.ranking;

import java.util.Comparator;

/**
 * One candidate team for a referee slot, as AdsUtils.assignReferees fills it. An instance
 * also serves as the comparator: teams that do not play at the same time come first, then teams
 * whose rank matches the slot, then the teams picked least often so far.
 */
public final class TeamEntry implements Comparator<TeamEntry> {
    public Object teamKey;
    public int played;
    public int seeded;
    public int roundCount;

    @Override
    public int compare(TeamEntry a, TeamEntry b) {
        if (a.played != b.played) {
            // Fewer plays sorts first.
            return Integer.compare(a.played, b.played);
        }
        if (a.seeded != b.seeded) {
            // The arguments are swapped, so a higher seeded value sorts first. For example, 1
            // comes before 0.
            return Integer.compare(b.seeded, a.seeded);
        }
        // The last tie-break puts the lower roundCount first.
        return Integer.compare(a.roundCount, b.roundCount);
    }
}
