package app.tournament.ui;

import static app.session.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;

import app.login.RealmAppHolder;
import app.model2.Item;
import app.session.SignInKt;
import io.realm.Realm;

/** Searching public tournaments and following one. */
@RunWith(RobolectricTestRunner.class)
public class SearchTournamentFragmentTest {
    private AppCompatActivity host;
    private String me;

    @Before
    public void signIn() {
        me = SignInKt.signInAsTheAppDoes();
    }

    @Test
    public void search_matchesNameOrganizerOrLocation() {
        // Random parts keep each term unique to one listing. A search then finds exactly one row
        // even when the realm still holds listings written by other tests.
        String name = UUID.randomUUID().toString(), organizer = UUID.randomUUID().toString(), location = UUID.randomUUID().toString();
        listing("Spring cup " + name, "Club A", "Berlin");
        listing("Autumn open", "Club " + organizer, "Paris");
        listing("Winter games", "Club C", "Oslo " + location);
        RecyclerView list = open();

        search(name);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Spring cup " + name, text(row(list, 0), R.id.textView_tournament));
        search(organizer);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Club " + organizer, text(row(list, 0), R.id.textView_organizer));
        search(location);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Oslo " + location, text(row(list, 0), R.id.textView_location));
    }

    @Test
    public void follow_addsMeToTheFollowers_andAFollowedOneSaysSo() {
        String tag = UUID.randomUUID().toString();
        String id = listing("Summer league " + tag, "Club", "Rome");
        RecyclerView list = open();
        search(tag);

        row(list, 0).performClick();
        idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title is the string resource, a space, the tournament name and a question mark; any
        // change to that format fails here.
        assertEquals(host.getString(R.string.want_to_subscribe) + " Summer league " + tag + "?", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Realm common = Realm.getInstance(RealmAppHolder.app);
        Item item = common.where(Item.class).equalTo("_id", id).findFirst();
        // Exactly one follower entry with my id means following added me once.
        assertEquals(1, item.getFollower().where().equalTo("_id", me).count());
        common.close();

        // Following reloads the whole list; searching again finds the tournament.
        search("");
        search(tag);
        row(list, 0).performClick();
        idle();
        AlertDialog told = (AlertDialog) ShadowDialog.getLatestDialog();
        // Same format as the question above, ending in an exclamation mark instead.
        assertEquals(host.getString(R.string.already_subscribed) + " Summer league " + tag + "!", shadowOf(told).getTitle().toString());
    }

    private static String listing(String name, String organizer, String location) {
        Realm common = Realm.getInstance(RealmAppHolder.app);
        Item item = new Item();
        item.setTournamentString(name);
        item.setOrganizer(organizer);
        item.setLocation(location);
        // Owned by another user, so tapping the row offers to follow it.
        item.setOwnerId("someone-else");
        common.executeTransaction(r -> r.insertOrUpdate(item));
        common.close();
        return item.getId();
    }

    private RecyclerView open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchTournamentFragment search = new SearchTournamentFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, search).commitNow();
        idle();
        return host.findViewById(R.id.listView_searchTournament);
    }

    private void search(String text) {
        ((SearchView) host.findViewById(R.id.searchView_searchTournament)).setQuery(text, false);
        idle();
    }
}
