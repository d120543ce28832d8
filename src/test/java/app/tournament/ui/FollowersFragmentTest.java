package app.tournament.ui;

import static app.session.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import ads.CryptoUtils;
import app.login.RealmAppHolder;
import app.model.GameRecord;
import app.model.Organization;
import app.model.PreferenceRecord;
import app.model.SettingsRecord;
import app.model2.Category;
import app.model2.Item;
import app.session.SignInKt;
import io.realm.Realm;

/** A tournament's followers and their rights. */
@RunWith(RobolectricTestRunner.class)
public class FollowersFragmentTest {
    private AppCompatActivity host;
    private String tournamentId;
    private String competitionId;
    /**
     * A random id stands for a follower who is not the signed-in user.
     */
    private final String followerId = UUID.randomUUID().toString();

    @Before
    public void tournamentWithAFollower() {
        String me = SignInKt.signInAsTheAppDoes();
        // The tournament id starts with the owner's user id, as the listings in
        // ManagerFragmentTest do.
        tournamentId = me + "/" + UUID.randomUUID();
        // The Item with its follower goes into the common realm, which is where the screen reads
        // the follower list from.
        Realm common = Realm.getInstance(RealmAppHolder.app);
        common.executeTransaction(r -> {
            Item item = new Item();
            item.setId(tournamentId);
            item.setOwnerId(me);
            Category fan = new Category();
            fan.setId(followerId);
            fan.setUserName("Fan");
            item.getFollower().add(fan);
            r.insertOrUpdate(item);
        });
        // Both realms are closed after seeding, so the screen's own instances are the only ones
        // open, except where a test holds one on purpose.
        common.close();
        Realm own = Realm.getInstance(new CryptoUtils().openTournamentRealm(tournamentId));
        own.executeTransaction(r -> {
            Organization tournament = new Organization();
            tournament.id = tournamentId;
            GameRecord competition = new GameRecord();
            // The id is read from the new object before insertion. The competition test later
            // finds its settings through it.
            competitionId = competition.getId();
            tournament.getCompetitions().add(competition);
            r.insertOrUpdate(tournament);
        });
        own.close();
    }

    @Test
    public void tournamentRights_theFourSwitchesAreWrittenForTheFollower() {
        // A null competition opens the tournament-level rights of the follower.
        AlertDialog dialog = openRightsOfFirstFollower(null);
        flip(dialog, R.id.isEditTournament);
        flip(dialog, R.id.isAddSport);
        flip(dialog, R.id.isEditAll);
        PreferenceRecord rights = tournament().getPermissions().where().equalTo("userId", followerId).findFirst();
        assertTrue(rights.getCanEditTournament());
        assertTrue(rights.getCanAddSport());
        assertTrue(rights.getCanEditAll());
        // The fourth switch is still off, which shows that each switch writes only its own right.
        assertTrue(!rights.getCanChangePermissions());
        flip(dialog, R.id.isChangePermissions);
        assertTrue(tournament().getPermissions().where().equalTo("userId", followerId).findFirst().getCanChangePermissions());
    }

    @Test
    public void competitionRights_theFourSwitchesAreWrittenForTheFollower() {
        // Passing a competition id opens that competition's rights.
        AlertDialog dialog = openRightsOfFirstFollower(competitionId);
        flip(dialog, R.id.isInsertResult);
        flip(dialog, R.id.isChangeSettings);
        flip(dialog, R.id.isChangeTeams);
        flip(dialog, R.id.isChangePermissions);
        SettingsRecord rights = tournament().getCompetitions().first().getSettings().where().equalTo("userId", followerId).findFirst();
        assertTrue(rights.getUserCanInsertResults());
        assertTrue(rights.getUserCanChangeSettings());
        assertTrue(rights.getUserCanChangeTeams());
        assertTrue(rights.getUserCanChangePermissions());
        // Competition rights go into the competition's settings list. None of them create a
        // tournament-level permission entry.
        assertTrue(tournament().getPermissions().isEmpty());
    }

    @Test
    public void leavingTheScreenLeavesTheRealmOpenForItsOtherHolders() {
        // Realm instances on one thread are reference-counted. The test holds one before the
        // screen opens its own, and it must stay open after the screen closes its instance.
        Realm held = Realm.getInstance(new CryptoUtils().openTournamentRealm(tournamentId));
        openRightsOfFirstFollower(null).dismiss();
        host.getSupportFragmentManager().beginTransaction()
                .remove(host.getSupportFragmentManager().findFragmentById(android.R.id.content)).commitNow();
        assertTrue(!held.isClosed());
        held.close();
    }

    /**
     * Besides opening the dialog, this checks the list: exactly one row, named "Fan", and the
     * no-follower text hidden.
     */
    private AlertDialog openRightsOfFirstFollower(String competition) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FollowersFragment followers = new FollowersFragment();
        Bundle args = new Bundle();
        args.putString("tournamentId", tournamentId);
        args.putString("competitionId", competition);
        followers.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, followers).commitNow();
        idle();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        View first = row(list, 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Fan", text(first, R.id.editText_TeamName));
        assertEquals(View.GONE, host.findViewById(R.id.textView_no_follower).getVisibility());
        // Tapping the follower's name is what opens the rights dialog.
        first.findViewById(R.id.editText_TeamName).performClick();
        idle();
        return latestDialog();
    }

    /**
     * Each flip idles so its write is committed before the next flip or assertion.
     */
    private static void flip(AlertDialog dialog, int id) {
        ((SwitchCompat) dialog.findViewById(id)).performClick();
        idle();
    }

    /**
     * The realm stays open because closing it would invalidate the returned live Organization.
     */
    private Organization tournament() {
        Realm own = Realm.getInstance(new CryptoUtils().openTournamentRealm(tournamentId));
        return own.where(Organization.class).equalTo("_id", tournamentId).findFirst();
    }
}
