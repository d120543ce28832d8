package app.tournament.ui;

import static app.session.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PriceChangeConfirmationListener;
import com.android.billingclient.api.PriceChangeFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.ralvotia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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

/** The tournament list's jobs (issue 10): the list, creating a tournament, publishing one. */
@RunWith(RobolectricTestRunner.class)
public class ManagerFragmentTest {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private AppCompatActivity host;
    private String me;

    @Before
    public void signIn() {
        me = SignInKt.signInAsTheAppDoes();
    }

    @Test
    public void list_showsOwnAndFollowed_withSharingStatusAndCountdown() {
        String tag = UUID.randomUUID().toString();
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
    public void create_blankNameShowsError_thenListsItAndSavesItInItsOwnRealm() {
        ManagerFragment manager = open();
        host.findViewById(R.id.button_add_tournament).performClick();
        idle();
        CreateTournamentDialog dialog = (CreateTournamentDialog) host.getSupportFragmentManager().findFragmentByTag("TournamentDialog");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(host.getString(R.string.please_enter), String.valueOf(dialog.getViewHolder().getNameLayout().getError()));
        assertTrue(alert.isShowing());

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
        Realm own = Realm.getInstance(new CryptoUtils().openTournamentRealm(item.getId()));
        Organization tournament = own.where(Organization.class).equalTo("_id", item.getId()).findFirst();
        assertNotNull(tournament);
        assertEquals(name, tournament.getTournamentString());
        assertEquals(me, tournament.getOwnerId());
        own.close();
        common.close();
    }

    @Test
    public void publish_showsPeriodsWithPrices_buyingIsUnpaid_aTestPurchaseSharesTheTournamentAndIsAcknowledged() {
        String id = listing("Own cup " + UUID.randomUUID(), me, 0, null);
        ManagerFragment manager = open();
        TestStore store = new TestStore(manager.getBillingClient());
        manager.setBillingClient(store);

        host.findViewById(R.id.button_publish_tournament).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("1.99 €", ((Button) dialog.findViewById(R.id.button_publishWeek)).getText().toString());
        assertEquals("4.99 €", ((Button) dialog.findViewById(R.id.button_publishMonth)).getText().toString());
        assertEquals("9.99 €", ((Button) dialog.findViewById(R.id.button_publishThreeMonth)).getText().toString());
        assertEquals("19.99 €", ((Button) dialog.findViewById(R.id.button_publishYear)).getText().toString());

        // The billing service answers unpaid here.
        dialog.findViewById(R.id.button_publishMonth).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(host.getString(R.string.purchase_not_completed)));
        assertEquals(0, activeTimeStamp(id));

        // Only the test's own call makes a purchase succeed.
        manager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase("publish_month", "token-1")));
        idleUntil(() -> host.getSupportFragmentManager().findFragmentByTag("ChooseTournamentDialog") != null);
        TournamentPickerDialog picker = (TournamentPickerDialog) host.getSupportFragmentManager().findFragmentByTag("ChooseTournamentDialog");
        AlertDialog chooser = (AlertDialog) picker.getDialog();
        shadowOf(chooser).clickOnItem(0);
        long before = System.currentTimeMillis();
        idleUntil(() -> store.acknowledged.contains("token-1"));
        long shared = activeTimeStamp(id);
        assertTrue(shared >= before + 30 * DAY - 60_000 && shared <= System.currentTimeMillis() + 30 * DAY);
    }

    /** An Item in the common realm and its tournament in its own realm. */
    private String listing(String name, String ownerId, long sharedUntil, String followerId) {
        String id = ownerId + "/" + UUID.randomUUID();
        Realm common = Realm.getInstance(RealmAppHolder.app);
        common.executeTransaction(r -> {
            Item item = new Item();
            item.setId(id);
            item.setTournamentString(name);
            item.setOwnerId(ownerId);
            item.setActiveTimeStamp(sharedUntil);
            if (followerId != null) {
                Category follower = new Category();
                follower.setId(followerId);
                item.getFollower().add(follower);
            }
            r.insertOrUpdate(item);
        });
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

    private static Purchase purchase(String sku, String token) {
        try {
            return new Purchase("{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token
                    + "\",\"purchaseState\":0,\"acknowledged\":false}", "signature");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The Play store as a test sees it: a connected client that prices the four publish products and
     * records acknowledgements; buying goes to the real billing library, which answers unpaid here.
     */
    private static final class TestStore extends BillingClient {
        final List<String> acknowledged = Collections.synchronizedList(new ArrayList<>());
        private final BillingClient real;

        TestStore(BillingClient real) {
            this.real = real;
        }

        private static BillingResult ok() {
            return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
        }

        private static SkuDetails sku(String id, String price) {
            try {
                return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"" + price + "\"}");
            } catch (org.json.JSONException e) {
                throw new AssertionError(e);
            }
        }

        @Override public boolean isReady() { return true; }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
            listener.onSkuDetailsResponse(ok(), List.of(sku("publish_week", "1.99 €"), sku("publish_month", "4.99 €"),
                    sku("publish_3month", "9.99 €"), sku("publish_year", "19.99 €")));
        }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            acknowledged.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(ok());
        }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return real.launchBillingFlow(activity, params); }
        @Override public int getConnectionState() { return real.getConnectionState(); }
        @Override public BillingResult isFeatureSupported(String feature) { return real.isFeatureSupported(feature); }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return real.queryPurchases(type); }
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { real.consumeAsync(params, listener); }
        @Override public void endConnection() { real.endConnection(); }
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) { real.launchPriceChangeConfirmationFlow(a, p, l); }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { real.queryPurchaseHistoryAsync(type, listener); }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { real.queryPurchasesAsync(type, listener); }
        @Override public void startConnection(BillingClientStateListener listener) { real.startConnection(listener); }
    }
}
