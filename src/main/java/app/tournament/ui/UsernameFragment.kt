package app.tournament.ui

import androidx.fragment.app.Fragment
import app.model2.Category
import app.tournament.holder.AccountViewHolder
import app.ui.click.MailPasswordListener
import app.ui.click.PasswordListener
import io.realm.Realm

/**
 * The base of the account screen (ProfileFragment). Holds what its listeners read: the view holder,
 * the common realm and the user's record in it.
 */
abstract class UsernameFragment : Fragment(), MailPasswordListener, PasswordListener {
    /**
     * Set in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var holder: AccountViewHolder
    var realm: Realm? = null
    var user: Category? = null
}
