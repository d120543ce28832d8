package app.tournament.ui;

import static app.session.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.ralvotia.android.R;
import com.ralvotia.android.ui.LoginActivity;
import com.ralvotia.android.ui.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import app.login.RealmAppHolder;
import app.model2.Category;
import app.session.SessionManager;
import io.realm.Realm;

/** The account screen's jobs. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private AppCompatActivity host;

    @Before
    public void signedOut() {
        // Each test starts signed out, and open() then signs in the kind of account it needs.
        auth.signOut();
    }

    @Test
    public void userName_emptyAndTakenShowErrors_aFreeNameIsSaved() {
        ProfileFragment profile = open(true);
        String taken = "taken-" + UUID.randomUUID();
        Realm realm = Realm.getInstance(RealmAppHolder.app);
        realm.executeTransaction(r -> {
            // Another user's Category already holds this name, which makes it taken.
            Category other = new Category();
            other.setUserName(taken);
            r.insertOrUpdate(other);
        });
        TextInputLayout layout = profile.holder.getUsernameLayout();

        // A single space counts as empty.
        saveName(profile, " ");
        assertEquals(host.getString(R.string.entry_cannot_be_empty), String.valueOf(layout.getError()));
        saveName(profile, taken);
        assertEquals(host.getString(R.string.username_is_taken), String.valueOf(layout.getError()));
        saveName(profile, "fresh-name");
        // A free name clears the error, shows the helper text and is saved in the user's own
        // Category, keyed by the Realm user id.
        assertNull(layout.getError());
        assertEquals(host.getString(R.string.username_has_been_changed), String.valueOf(layout.getHelperText()));
        Category mine = realm.where(Category.class).equalTo("_id", SessionManager.INSTANCE.currentUser().getId()).findFirst();
        assertEquals("fresh-name", mine.getUserName());
        realm.close();
    }

    @Test
    public void registerAnonymousAccount_invalidAddressShowsError_thenLinksAndSendsTheVerificationMail() {
        ProfileFragment profile = open(true);
        // The register option is shown only for an anonymous account.
        assertEquals(View.VISIBLE, profile.holder.getRegisterLayout().getVisibility());
        profile.holder.getRegisterAccountButton().performClick();
        idle();
        AlertDialog dialog = latestDialog();
        fillMailPassword(dialog, "not-an-address", "secret", "secret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // An invalid address shows the error and the dialog stays open, so the next attempt reuses
        // it.
        assertEquals(host.getString(R.string.mail_address_invalid),
                String.valueOf(((TextInputLayout) dialog.findViewById(R.id.layout_email)).getError()));

        String address = UUID.randomUUID() + "@example.org";
        fillMailPassword(dialog, address, "secret", "secret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Linking gives the anonymous user the address. The last outbox entry shows the
        // verification mail was sent to it.
        assertEquals(address, auth.getCurrentUser().getEmail());
        assertTrue(auth.outbox.get(auth.outbox.size() - 1).startsWith("VERIFY_EMAIL " + address));
        assertEquals(host.getString(R.string.verification_mail_sent), ShadowToast.getTextOfLatestToast());
        // Once registered, the account can change its password.
        assertEquals(View.VISIBLE, profile.holder.getChangePasswordLayout().getVisibility());
    }

    @Test
    public void changePassword_theNewPasswordSignsIn() {
        ProfileFragment profile = open(false);
        // The account was created with the password "secret".
        String address = auth.getCurrentUser().getEmail();
        profile.holder.getChangePasswordButton().performClick();
        idle();
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.editText_password)).setText("newSecret");
        ((EditText) dialog.findViewById(R.id.editText_confirm)).setText("newSecret");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(host.getString(R.string.password_has_been_changed), ShadowToast.getTextOfLatestToast());
        auth.signOut();
        // Signing in again with the new password shows it replaced the old one.
        assertTrue(auth.signInWithEmailAndPassword(address, "newSecret").isSuccessful());
    }

    @Test
    public void logout_waitsForSync_thenOpensLogin() {
        ProfileFragment profile = open(false);
        // Logout waits for sync, and that needs a network.
        online();
        profile.holder.getLogoutButton().performClick();
        // The progress layout is checked before any idling, while the logout is still waiting.
        assertEquals(View.VISIBLE, profile.holder.progressLayout.getVisibility());
        idleUntil(() -> SessionManager.INSTANCE.currentUser() == null && auth.getCurrentUser() == null);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deleteAccount_deletesTheDataThenOpensLogin() {
        ProfileFragment profile = open(false);
        String address = auth.getCurrentUser().getEmail();
        online();
        profile.holder.getDeleteAccountButton().performClick();
        idle();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The Realm user is gone first. After that, Firebase is signed out and the old credentials
        // no longer sign in, which shows the account itself was deleted.
        idleUntil(() -> SessionManager.INSTANCE.currentUser() == null);
        assertNull(auth.getCurrentUser());
        assertTrue(!auth.signInWithEmailAndPassword(address, "secret").isSuccessful());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Signs in (anonymously or with a new e-mail account), logs into Realm through the start screen, opens the account screen. */
    private ProfileFragment open(boolean anonymous) {
        if (anonymous) {
            auth.signInAnonymously();
        } else {
            auth.createUserWithEmailAndPassword(UUID.randomUUID() + "@example.org", "secret");
        }
        // The start screen logs the Firebase user into the Realm app. The profile screen needs
        // that session.
        Robolectric.buildActivity(StartActivity.class).setup();
        idle();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ProfileFragment profile = new ProfileFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        return profile;
    }

    private void online() {
        ConnectivityManager manager = (ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi capability on the active network makes the device count as online.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);
    }

    private static void saveName(ProfileFragment profile, String name) {
        profile.holder.getUsernameInput().setText(name);
        profile.holder.getSaveUsernameButton().performClick();
        idle();
    }

    private static void fillMailPassword(AlertDialog dialog, String mail, String password, String confirm) {
        ((EditText) dialog.findViewById(R.id.editText_email)).setText(mail);
        ((EditText) dialog.findViewById(R.id.editText_password)).setText(password);
        ((EditText) dialog.findViewById(R.id.editText_confirm)).setText(confirm);
    }
}
