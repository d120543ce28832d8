package app.tournament.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.model2.Category
import app.tournament.holder.AccountViewHolder
import app.ui.click.MailPasswordListener
import app.ui.click.PasswordListener
import io.realm.Realm

/**
 * The account screen under the name its listeners use; ProfileFragment is the screen itself. Holds
 * what the listeners read: the view holder, the common realm and the user's record in it.
 */
abstract class UsernameFragment : Fragment(), MailPasswordListener, PasswordListener {
    lateinit var holder: AccountViewHolder
    var realm: Realm? = null
    var user: Category? = null

    fun a0(): Context? = context

    fun e0(): FragmentManager = parentFragmentManager
}
