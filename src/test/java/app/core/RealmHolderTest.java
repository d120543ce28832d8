package app.core;

import static org.junit.Assert.assertEquals;

import app.model.GameRecord;
import app.model.SessionRecord;
import app.model3.MatchRound;
import com.ralvotia.android.realm.TournamentModule;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealmHolderTest {
    private Realm realm;
    private GameRecord competition;

    @Before
    public void open() {
        Realm.init(RuntimeEnvironment.getApplication());
        // Each test gets a new realm name, so no data carries over between tests.
        realm = Realm.getInstance(new RealmConfiguration.Builder().name("test-" + System.nanoTime()).modules(new TournamentModule()).build());
        // The competition must exist before matches can be added to it.
        realm.executeTransaction(r -> competition = r.createObject(GameRecord.class, "c1"));
    }

    /**
     * Adds to a managed list, so callers must be inside a transaction.
     */
    private void match(String title, int tab, String round, int maxRanking, int sortOrder) {
        SessionRecord m = new SessionRecord();
        m.setTitle(title);
        m.setTab(tab);
        m.setRound(round);
        m.setMaxRanking(maxRanking);
        m.setSortOrder(sortOrder);
        competition.getMatches().add(m);
    }

    private static List<String> titles(List<SessionRecord> matches) {
        List<String> out = new ArrayList<>();
        for (SessionRecord m : matches) out.add(m.getTitle());
        return out;
    }

    @Test
    public void filtersTheMatchesOfATabAndRoundAndSortsThemByRanking() {
        realm.executeTransaction(r -> {
            // The matches are inserted out of order, so only the sort can produce the expected
            // order.
            match("A2", 0, "FIRST", 0, 2);
            match("A1", 0, "FIRST", 0, 1);
            match("B1", 1, "FIRST", 0, 1);
            match("SF2", 2, "ELIMINATION", 1, 2);
            match("F", 2, "ELIMINATION", 3, 1);
            match("SF1", 2, "ELIMINATION", 1, 1);
        });
        RealmResults<SessionRecord> tab0 = RealmHolder.sortByRanking(RealmHolder.filterByRound(RealmHolder.filterByTab(competition.getMatches(), 0), MatchRound.FIRST));
        assertEquals(List.of("A1", "A2"), titles(tab0));
        RealmResults<SessionRecord> ko = RealmHolder.sortByRanking(RealmHolder.filterByRound(competition.getMatches(), MatchRound.ELIMINATION));
        assertEquals(List.of("F", "SF1", "SF2"), titles(ko));
        // Filtering by ranking 1 keeps both semifinals and drops F, which has maxRanking 3.
        assertEquals(List.of("SF1", "SF2"), titles(RealmHolder.sortByRanking(RealmHolder.filterByMaxRanking(ko, 1))));

        // The results are live: a match added later shows up in them.
        realm.executeTransaction(r -> match("A3", 0, "FIRST", 0, 3));
        // tab0 was queried before A3 was added and still lists it.
        assertEquals(List.of("A1", "A2", "A3"), titles(tab0));
    }

    @Test
    public void buildsTheDoubleKnockOutBracketIntoTheCompetition() {
        realm.executeTransaction(r -> {
            // The team count must be set before the constructor, which builds the bracket from it.
            competition.setNumberOfTeams(8);
            // The constructor is called only for its effect on the competition, and it must run
            // inside the transaction.
            new RealmHolder(competition);
        });
        assertEquals(14, RealmHolder.filterByRound(competition.getMatches(), MatchRound.ELIMINATION).size());
        assertEquals(List.of("QF1", "QF2", "QF3", "QF4"), titles(RealmHolder.filterByTab(competition.getMatches(), 1)));
        // Tab 4 holds the grand final together with the last losers' bracket match.
        assertEquals(List.of("Fin", "LB6"), titles(RealmHolder.sortByRanking(RealmHolder.filterByTab(competition.getMatches(), 4))));
    }
}
