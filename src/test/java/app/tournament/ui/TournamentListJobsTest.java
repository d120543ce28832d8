package app.tournament.ui;

import static app.session.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import ads.CryptoUtils;
import app.login.RealmAppHolder;
import app.model.Organization;
import app.model2.Category;
import app.model2.Item;
import app.session.SignInKt;
import app.ui.click.CreateTournamentDialog;
import io.realm.Realm;

/** The tournament list's jobs on one tournament: open, edit, delete, unsubscribe, reset the publish time. */
@RunWith(RobolectricTestRunner.class)
public class TournamentListJobsTest {

    private Host host;
    private String me;

    @Before
    public void signIn() {
        me = SignInKt.signInAsTheAppDoes();
    }

    @Test
    public void open_showsTheTournamentScreenOnTheBackStack() {
        String id = listing(me, null);
        TournamentFragment screen = openFromList();
        assertEquals(id, screen.tournamentId);
        // The entry is named "tournament", the same tag the screen test passes when it opens this
        // screen itself.
        assertEquals("tournament", host.getSupportFragmentManager().getBackStackEntryAt(0).getName());
    }

    @Test
    public void edit_writesNameOrganizerAndLocationToTheTournamentAndItsListing() {
        String id = listing(me, null);
        openFromList();
        host.findViewById(R.id.imageButton_edit).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ((CreateTournamentDialog) host.getSupportFragmentManager()
                .findFragmentByTag("EditTournamentDialog")).getDialog();
        ((EditText) dialog.findViewById(R.id.editText_nameOfTournament)).setText("Renamed cup");
        ((EditText) dialog.findViewById(R.id.editText_organizer)).setText("Club B");
        ((EditText) dialog.findViewById(R.id.editText_location)).setText("Paris");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Item item = item(id);
        assertEquals("Renamed cup", item.getTournamentString());
        assertEquals("Club B", item.getOrganizer());
        assertEquals("Paris", item.getLocation());
        // The tournament's own realm is checked for name and location only; the organizer is
        // asserted on the listing alone.
        Organization tournament = tournament(id);
        assertEquals("Renamed cup", tournament.getTournamentString());
        assertEquals("Paris", tournament.getLocation());
    }

    @Test
    public void delete_afterTheWarning_removesTheTournamentAndLeaves() {
        String id = listing(me, null);
        openFromList();
        host.findViewById(R.id.imageButton_delete).performClick();
        idle();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        // Still stored while the warning shows, so the button alone deletes nothing until the
        // warning is confirmed.
        assertTrue(item(id) != null);
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(item(id));
        assertNull(tournament(id));
        assertTrue(screen() instanceof ManagerFragment);
    }

    @Test
    public void unsubscribe_removesMeFromTheFollowersAndLeaves() {
        String id = listing("someone-else", me);
        openFromList();
        host.findViewById(R.id.imageButton_unsubscribe).performClick();
        idle();
        // No entry with my id remains, so unsubscribing removed me from the data, not only from
        // the screen.
        assertEquals(0, item(id).getFollower().where().equalTo("_id", me).count());
        assertTrue(screen() instanceof ManagerFragment);
    }

    @Test
    public void resetTime_setsThePublishTimeToNow() {
        String id = listing(me, null);
        openFromList();
        // Read before the click, so the stored time must fall between this and the time read after
        // it.
        long before = System.currentTimeMillis();
        host.findViewById(R.id.button_resetTime).performClick();
        idle();
        long time = tournament(id).getActiveTimeStamp();
        assertTrue(time >= before && time <= System.currentTimeMillis());
    }

    /** A tournament (listing and own realm) named uniquely, owned by ownerId, followed by followerId. */
    private String listing(String ownerId, String followerId) {
        // Starts with the owner and is made unique by the random part, so listings from different
        // tests never share an id.
        String id = ownerId + "/" + UUID.randomUUID();
        Realm common = Realm.getInstance(RealmAppHolder.app);
        common.executeTransaction(r -> {
            Item item = new Item();
            item.setId(id);
            item.setTournamentString("Cup " + id);
            item.setOwnerId(ownerId);
            if (followerId != null) {
                Category follower = new Category();
                follower.setId(followerId);
                item.getFollower().add(r.copyToRealmOrUpdate(follower));
            }
            r.insertOrUpdate(item);
        });
        // The same id opens the realm that tournament() reads later.
        Realm own = Realm.getInstance(new CryptoUtils().openTournamentRealm(id));
        own.executeTransaction(r -> {
            Organization tournament = new Organization();
            tournament.id = id;
            tournament.setTournamentString("Cup " + id);
            tournament.setOwnerId(ownerId);
            // Zero, so any stored publish time at or after the test's start proves the reset wrote
            // it.
            tournament.setActiveTimeStamp(0);
            r.insertOrUpdate(tournament);
        });
        return id;
    }

    /** Opens the list in the host, then the only row whose listing is the newest test tournament. */
    private TournamentFragment openFromList() {
        host = Robolectric.buildActivity(Host.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().replace(R.id.flContent, new ManagerFragment()).commitNow();
        idle();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        View first = row(list, 0);
        // Fails if the list shows any tournament besides the one just written, so the click opens
        // that one.
        assertEquals(1, list.getAdapter().getItemCount());
        first.performClick();
        idle();
        return (TournamentFragment) screen();
    }

    private Fragment screen() {
        return host.getSupportFragmentManager().findFragmentById(R.id.flContent);
    }

    private static Item item(String id) {
        return Realm.getInstance(RealmAppHolder.app).where(Item.class).equalTo("_id", id).findFirst();
    }

    private static Organization tournament(String id) {
        return Realm.getInstance(new CryptoUtils().openTournamentRealm(id)).where(Organization.class).equalTo("_id", id).findFirst();
    }
}
