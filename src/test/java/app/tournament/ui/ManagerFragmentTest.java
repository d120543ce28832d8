package app.tournament.ui;

import static app.session.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ralvotia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import ads.CryptoUtils;
import app.login.RealmAppHolder;
import app.model.Organization;
import app.model2.Category;
import app.model2.Item;
import app.session.SignInKt;
import app.ui.click.CreateTournamentDialog;
import app.ui.click.TournamentPickerDialog;
import io.realm.Realm;

/** The tournament list's jobs: the list, creating a tournament, publishing one. */
@RunWith(RobolectricTestRunner.class)
public class ManagerFragmentTest {
    /**
     * One day in milliseconds: 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private AppCompatActivity host;
    private String me;

    @Before
    public void signIn() {
        me = SignInKt.signInAsTheAppDoes();
    }

    @Test
    public void list_showsOwnAndFollowed_withSharingStatusAndCountdown() {
        // The tag marks this test's rows, so the loop skips any other rows the common realm's list
        // holds.
        String tag = UUID.randomUUID().toString();
        // Owned and shared for two days, so it shows a countdown. Own and followed listings are
        // listed; C, neither owned nor followed, must not appear.
        listing("A own " + tag, me, System.currentTimeMillis() + 2 * DAY, null);
        listing("B followed " + tag, "someone-else", 0, me);
        listing("C other " + tag, "someone-else", 0, null);
        ManagerFragment manager = open();

        RecyclerView list = manager.getRecyclerView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            String header = text(row, R.id.textView_header);
            if (!header.endsWith(tag)) continue;
            shown.add(header);
            if (header.startsWith("A own")) {
                assertEquals(host.getString(R.string.created), text(row, R.id.textView_owner));
                assertEquals(host.getString(R.string.shared), text(row, R.id.textView_publishing_status));
                assertEquals(View.VISIBLE, row.findViewById(R.id.layout_publishing_time).getVisibility());
                // Two days from creation minus the few milliseconds already elapsed reads as 1d
                // 23h.
                assertTrue(text(row, R.id.textView_countdown), text(row, R.id.textView_countdown).startsWith("1d 23h"));
            } else {
                assertEquals(host.getString(R.string.following), text(row, R.id.textView_owner));
                assertEquals(host.getString(R.string.not_shared), text(row, R.id.textView_publishing_status));
                assertEquals(View.GONE, row.findViewById(R.id.layout_publishing_time).getVisibility());
            }
        }
        assertEquals(List.of("A own " + tag, "B followed " + tag), shown);
    }

    @Test
    public void list_aRowBoundToAnotherListingCountsDownOnlyThatListingsTime() {
        // A ends in 30 seconds, B in two days. The idle of 45 seconds below lets A's time run out.
        String ending = listing("A", me, System.currentTimeMillis() + 30_000, null);
        listing("B", me, System.currentTimeMillis() + 2 * DAY, null);
        RecyclerView list = open().getRecyclerView();
        // Binding row 1 first means the view later shown at position 0 may have been bound to
        // another listing before. Its countdown must then follow only B's time.
        row(list, 1);
        // Renamed, the listing that ends soon moves behind B and the rows are bound again.
        Realm common = Realm.getInstance(RealmAppHolder.app);
        common.executeTransaction(r -> r.where(Item.class).equalTo("_id", ending).findFirst().setTournamentString("C"));
        common.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        View first = row(list, 0);
        assertEquals("B", text(first, R.id.textView_header));
        assertTrue(text(first, R.id.textView_countdown), text(first, R.id.textView_countdown).startsWith("1d 23h"));
    }

    @Test
    public void create_blankNameShowsError_thenListsItAndSavesItInItsOwnRealm() {
        ManagerFragment manager = open();
        host.findViewById(R.id.button_add_tournament).performClick();
        idle();
        CreateTournamentDialog dialog = (CreateTournamentDialog) host.getSupportFragmentManager().findFragmentByTag("TournamentDialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        // A blank name shows the error and leaves the dialog open.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(host.getString(R.string.please_enter), String.valueOf(dialog.getViewHolder().getNameLayout().getError()));
        assertTrue(alert.isShowing());

        // A random name lets the Item be found by name in the shared common realm.
        String name = "Spring cup " + UUID.randomUUID();
        ((EditText) alert.findViewById(R.id.editText_nameOfTournament)).setText(name);
        ((EditText) alert.findViewById(R.id.editText_organizer)).setText("Club A");
        ((EditText) alert.findViewById(R.id.editText_location)).setText("Berlin");
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        Realm common = Realm.getInstance(RealmAppHolder.app);
        Item item = common.where(Item.class).equalTo("tournamentString", name).findFirst();
        assertNotNull(item);
        assertEquals(me, item.getOwnerId());
        assertEquals("Club A", item.getOrganizer());
        assertEquals("Berlin", item.getLocation());
        // The new tournament is also saved in its own realm under the Item's id, with the same
        // name and owner.
        Realm own = Realm.getInstance(new CryptoUtils().openTournamentRealm(item.getId()));
        Organization tournament = own.where(Organization.class).equalTo("_id", item.getId()).findFirst();
        assertNotNull(tournament);
        assertEquals(name, tournament.getTournamentString());
        assertEquals(me, tournament.getOwnerId());
        own.close();
        common.close();
    }

    @Test
    public void publish_withoutOwnTournament_saysOneMustOwnOne() {
        // The only listing is followed, not owned, so publishing has nothing to offer.
        listing("Followed cup " + UUID.randomUUID(), "someone-else", 0, me);
        open();
        host.findViewById(R.id.button_publish_tournament).performClick();
        idle();
        assertEquals(host.getString(R.string.you_must_own_a_tournament_to_publish_it),
                text(latestDialog().findViewById(android.R.id.content), R.id.warning_text));
    }

    @Test
    public void publish_showsPeriodsWithPrices_buyingIsUnpaid_aTestPurchaseSharesTheTournament() {
        String id = listing("Own cup " + UUID.randomUUID(), me, 0, null);
        ManagerFragment manager = open();

        host.findViewById(R.id.button_publish_tournament).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // All four publishing periods show the price as 0.00.
        for (int button : new int[]{R.id.button_publishWeek, R.id.button_publishMonth, R.id.button_publishThreeMonth, R.id.button_publishYear}) {
            assertEquals("0.00", ((Button) dialog.findViewById(button)).getText().toString());
        }

        // The store stand-in answers unpaid.
        dialog.findViewById(R.id.button_publishMonth).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(host.getString(R.string.purchase_not_completed)));
        // An unpaid answer leaves the listing unshared, with an active timestamp of 0.
        assertEquals(0, activeTimeStamp(id));

        // Only the test's own call makes a purchase succeed.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase("publish_month", "token-1")));
        // The picker appears only after the posted purchase handling runs, so the test idles until
        // it exists.
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("ChooseTournamentDialog") != null);
        TournamentPickerDialog picker = (TournamentPickerDialog) host.getSupportFragmentManager().findFragmentByTag("ChooseTournamentDialog");
        AlertDialog chooser = (AlertDialog) picker.getDialog();
        // The first item is the only owned tournament, the one created above.
        shadowOf(chooser).clickOnItem(0);
        long before = System.currentTimeMillis();
        idleUntil(() -> activeTimeStamp(id) != 0);
        long shared = activeTimeStamp(id);
        // A month's purchase shares for 30 days from the moment of choosing. The lower bound
        // allows one minute between the clock reading and the write.
        assertTrue(shared >= before + 30 * DAY - 60_000 && shared <= System.currentTimeMillis() + 30 * DAY);
    }

    /** An Item in the common realm and its tournament in its own realm. */
    private String listing(String name, String ownerId, long sharedUntil, String followerId) {
        // Ids start with the owner's id, as the tournaments the app creates do.
        String id = ownerId + "/" + UUID.randomUUID();
        Realm common = Realm.getInstance(RealmAppHolder.app);
        common.executeTransaction(r -> {
            Item item = new Item();
            item.setId(id);
            item.setTournamentString(name);
            item.setOwnerId(ownerId);
            // A value of 0 means the listing is not shared.
            item.setActiveTimeStamp(sharedUntil);
            if (followerId != null) {
                Category follower = new Category();
                follower.setId(followerId);
                item.getFollower().add(follower);
            }
            r.insertOrUpdate(item);
        });
        // Both realms are closed, so the screen opens its own instances and sees the committed
        // data.
        common.close();
        Realm own = Realm.getInstance(new CryptoUtils().openTournamentRealm(id));
        own.executeTransaction(r -> {
            Organization tournament = new Organization();
            tournament.id = id;
            tournament.setTournamentString(name);
            tournament.setOwnerId(ownerId);
            r.insertOrUpdate(tournament);
        });
        own.close();
        return id;
    }

    private static long activeTimeStamp(String id) {
        Realm common = Realm.getInstance(RealmAppHolder.app);
        // Each call opens the realm anew and reads a fresh value, so idleUntil sees the write as
        // soon as it lands.
        long value = common.where(Item.class).equalTo("_id", id).findFirst().getActiveTimeStamp();
        common.close();
        return value;
    }

    private ManagerFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ManagerFragment manager = new ManagerFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, manager).commitNow();
        idle();
        return manager;
    }

    /**
     * The JSON is built here and is valid, so a JSONException can only mean a broken test. It is
     * rethrown as an AssertionError.
     */
    private static Purchase purchase(String sku, String token) {
        try {
            return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                    + "\",\"purchaseState\":1,\"acknowledged\":false}", "signature");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }
}
