package app.tournament.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.login.RealmAppHolder
import app.model2.Category
import app.session.SessionManager
import app.tournament.holder.AccountViewHolder
import com.google.firebase.auth.FirebaseAuth
import com.ralvotia.android.R
import io.realm.Realm

/**
 * The account screen (Account tab): the user name, registering an anonymous account with e-mail and
 * password, changing the password, logging out and deleting the account.
 */
class ProfileFragment : UsernameFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        holder = AccountViewHolder(view)
        holder.updateAccountVisibility()
        holder.saveUsernameButton.setOnClickListener(SettingsClickListener(this, 0))
        holder.registerAccountButton.setOnClickListener(DispatchingClickListener(this, 0))
        holder.changePasswordButton.setOnClickListener(ViewClickListener(this, 0))
        holder.logoutButton.setOnClickListener(NetworkClickListener(this, 0))
        holder.deleteAccountButton.setOnClickListener(DialogClickListener(this, 0))
        // Opened here and closed in onDestroyView, so the realm lives as long as the view.
        val realm = Realm.getInstance(RealmAppHolder.app)
        this.realm = realm
        // Without a current user the id is empty. If no record has that id, user is null and the
        // name field is cleared.
        user = realm.where(Category::class.java).equalTo("_id", SessionManager.currentUser()?.id ?: "").findFirst()
        holder.usernameInput.setText(user?.userName)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulled after closing, so later callbacks cannot reach a closed realm through this field.
        realm?.close()
        realm = null
    }

    /** The anonymous account now has an e-mail address: the address gets its verification mail. */
    override fun onMailPasswordSaved() {
        holder.updateAccountVisibility()
        // With no signed-in Firebase user, no mail is sent and neither listener runs.
        FirebaseAuth.getInstance().currentUser?.sendEmailVerification()
            ?.addOnSuccessListener(VerificationSentListener(this))
            ?.addOnFailureListener(VerificationEmailListener(this))
    }

    override fun onPasswordEntered(password: String) {
        // With no signed-in Firebase user, the password is not changed and no completion is
        // reported.
        FirebaseAuth.getInstance().currentUser?.updatePassword(password)
            ?.addOnCompleteListener(PasswordChangeListener(this))
    }
}
