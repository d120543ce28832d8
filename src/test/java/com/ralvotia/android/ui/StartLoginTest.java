package com.ralvotia.android.ui;

import static app.session.ScreenSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ralvotia.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.UUID;

import app.session.SessionManager;
import io.realm.mongodb.App;
import io.realm.mongodb.AppException;
import io.realm.mongodb.ErrorCode;

/** The start routing, the login screen and the logout from the start screen. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    @Before
    public void signedOut() {
        // Each test begins signed out, because the start routing depends on the current Firebase
        // user.
        auth.signOut();
    }

    // ---- start routing

    @Test
    public void nobodySignedIn_theLauncherOpensLogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Confirms that the application class from the manifest is in use.
        assertTrue(context instanceof TQApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(LoginActivity.class.getName(), nextActivity(start));
    }

    @Test
    public void firebaseOnly_logsIntoRealmAndOpensMain_thenBothOpenMainAtOnce() {
        auth.signInAnonymously();
        assertEquals(MainActivity.class.getName(), nextActivity(start()));
        assertEquals(auth.getCurrentUser().getUid(), SessionManager.INSTANCE.currentUser().getId());
        // With both sessions already open, a second start goes straight to main.
        assertEquals(MainActivity.class.getName(), nextActivity(start()));
    }

    @Test
    public void realmOnly_logsOutOfRealmAndOpensLogin() {
        auth.signInAnonymously();
        start();
        auth.signOut();
        assertEquals(LoginActivity.class.getName(), nextActivity(start()));
        // A Realm session with no Firebase user behind it is ended, not kept.
        assertNull(SessionManager.INSTANCE.currentUser());
    }

    @Test
    public void failedRealmLogin_showsNoInternet_retryRoutesAgain() {
        auth.signInAnonymously();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).create().start().get();
        // The forwarder hands every login result to the success handler; a failed one must not open main.
        start.new RealmLoginSuccessHandler().invoke(App.Result.withError(new AppException(ErrorCode.UNKNOWN, "offline")));
        idle();
        assertNull(shadowOf(start).getNextStartedActivity());
        AlertDialog dialog = latestDialog();
        assertEquals(start.getString(R.string.no_internet_connection), shadowOf(dialog).getTitle().toString());
        // The positive button retries the routing; with a Firebase user still signed in, this time
        // it opens main.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MainActivity.class.getName(), nextActivity(start));
    }

    @Test
    public void logoutFromStart_warnsAnAnonymousUserFirst() {
        auth.signInAnonymously();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).create().start().get();
        // A failed login shows the same dialog; its negative button is the log out.
        start.new RealmLoginFailureHandler().invoke(new Exception("offline"));
        idle();
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        AlertDialog warning = latestDialog();
        assertEquals(start.getString(R.string.warning), shadowOf(warning).getTitle().toString());
        // The anonymous user stays signed in until the warning is confirmed.
        assertNotNull(auth.getCurrentUser());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(auth.getCurrentUser());
        assertEquals(LoginActivity.class.getName(), nextActivity(start));
    }

    // ---- login screen

    @Test
    public void theSpanSwitchesBetweenLoginAndRegisterForms() {
        LoginActivity login = login();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.register_button).getVisibility());
        clickSpan(login.findViewById(R.id.change_form_textView));
        assertEquals(View.GONE, login.findViewById(R.id.login_button).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.register_button).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.textInputLayout_confirm).getVisibility());
        clickSpan(login.findViewById(R.id.change_form_textView));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
    }

    @Test
    public void register_showsEachError_thenSendsTheVerificationMailAndGoesBackToLogin() {
        // An account created first makes "already in use" reachable; creating it signs in, so sign
        // out again.
        String taken = newAccount("pw1234");
        auth.signOut();
        LoginActivity login = login();
        clickSpan(login.findViewById(R.id.change_form_textView));
        EditText mail = login.findViewById(R.id.login_mailAddress);

        register(login, "", "pw1234", "pw1234");
        assertEquals(login.getString(R.string.email_required), String.valueOf(mail.getError()));
        register(login, "new@example.org", "pw1234", "other");
        assertEquals(login.getString(R.string.passwords_not_match),
                String.valueOf(((EditText) login.findViewById(R.id.login_psw_again)).getError()));
        register(login, "not-an-address", "pw1234", "pw1234");
        // The auth error's own message is shown on the mail field.
        assertTrue(String.valueOf(mail.getError()).contains("badly formatted"));
        register(login, taken, "pw1234", "pw1234");
        assertTrue(String.valueOf(mail.getError()).contains("already in use"));

        String address = UUID.randomUUID() + "@example.org";
        register(login, address, "pw1234", "pw1234");
        // The latest outbox line has the form "VERIFY_EMAIL <address> ...".
        assertTrue(auth.outbox.get(auth.outbox.size() - 1).startsWith("VERIFY_EMAIL " + address));
        assertEquals(login.getString(R.string.verification_mail_sent), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_button).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.register_button).getVisibility());
    }

    @Test
    public void emailLogin_wrongPassword_unverified_thenVerifiedOpensMain() {
        String address = newAccount("pw1234");
        FirebaseUser user = auth.getCurrentUser();
        auth.signOut();
        LoginActivity login = login();
        EditText mail = login.findViewById(R.id.login_mailAddress);

        logIn(login, address, "wrong");
        assertTrue(String.valueOf(mail.getError()).contains("password is invalid"));

        // The right password on an unverified address shows the resend dialog and opens nothing.
        logIn(login, address, "pw1234");
        assertEquals(login.getString(R.string.send_verification_again), shadowOf(latestDialog()).getMessage().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        user.sendEmailVerification();
        String[] mailLine = auth.outbox.get(auth.outbox.size() - 1).split(" ");
        auth.applyActionCode(mailLine[2]);
        logIn(login, address, "pw1234");
        assertEquals(MainActivity.class.getName(), nextActivity(login));
        assertEquals(user.getUid(), SessionManager.INSTANCE.currentUser().getId());
    }

    @Test
    public void anonymousLogin_afterThePolicyOpensMain() {
        LoginActivity login = login();
        login.findViewById(R.id.login_anonymously).performClick();
        idle();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(auth.getCurrentUser().isAnonymous());
        assertEquals(MainActivity.class.getName(), nextActivity(login));
    }

    @Test
    public void decliningThePolicy_staysOnTheForm() {
        LoginActivity login = login();
        login.findViewById(R.id.login_anonymously).performClick();
        idle();
        AlertDialog policy = latestDialog();
        policy.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(policy.isShowing());
        assertNull(auth.getCurrentUser());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void forgotPassword_emptyAndUnknownShowErrors_aKnownAddressGetsTheMail() {
        String address = newAccount("pw1234");
        auth.signOut();
        LoginActivity login = login();
        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the active network Wi-Fi capabilities, so the reset dialog runs with a connection
        // present.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), wifi);

        clickSpan(login.findViewById(R.id.forgot_password));
        idle();
        AlertDialog dialog = latestDialog();
        TextView field = dialog.findViewById(R.id.textInputEditText);
        com.google.android.material.textfield.TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);

        // An empty field sets the error on the layout and leaves the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(login.getString(R.string.entry_cannot_be_empty), String.valueOf(layout.getError()));
        field.setText("nobody@example.org");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(String.valueOf(layout.getError()).contains("no user record"));
        field.setText(address);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(auth.outbox.get(auth.outbox.size() - 1).startsWith("PASSWORD_RESET " + address));
        // The dialog closes only once the mail has been sent.
        assertFalse(dialog.isShowing());
        assertEquals(login.getString(R.string.the_mail_was_sent), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    private static StartActivity start() {
        // setup() runs the routing; idle() lets its posted steps finish before the caller looks at
        // the next activity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle();
        return start;
    }

    private static LoginActivity login() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** A new e-mail account, signed in. */
    private String newAccount(String password) {
        // A random address keeps every account distinct from the taken one and from earlier runs.
        String address = UUID.randomUUID() + "@example.org";
        auth.createUserWithEmailAndPassword(address, password);
        return address;
    }

    private static void register(LoginActivity login, String mail, String password, String confirm) {
        fill(login, mail, password);
        ((EditText) login.findViewById(R.id.login_psw_again)).setText(confirm);
        login.findViewById(R.id.register_button).performClick();
        // Every register or log-in click passes through the policy dialog first.
        acceptPolicy();
    }

    private static void logIn(LoginActivity login, String mail, String password) {
        fill(login, mail, password);
        login.findViewById(R.id.login_button).performClick();
        acceptPolicy();
    }

    private static void fill(LoginActivity login, String mail, String password) {
        ((EditText) login.findViewById(R.id.login_mailAddress)).setText(mail);
        ((EditText) login.findViewById(R.id.login_psw)).setText(password);
    }

    private static void acceptPolicy() {
        // Idling first lets the policy dialog appear, so latestDialog() returns it and not an
        // older one.
        idle();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void clickSpan(TextView view) {
        Spanned text = (Spanned) view.getText();
        // Only the first clickable span is clicked. Text that is not Spanned fails the cast, and
        // text without a span throws.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(view);
    }

    private static String nextActivity(Activity activity) {
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null when nothing was started; the read also removes the intent, so a second call
        // returns the next one.
        return next == null ? null : next.getComponent().getClassName();
    }
}
