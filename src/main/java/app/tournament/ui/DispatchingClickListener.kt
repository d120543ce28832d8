/*
 * Routes a click to one of two actions chosen by an integer code fixed at construction, casting
 * the untyped target to what that action needs. Code 0 opens the mail/password dialog for a
 * UsernameFragment; any other code passes a checkbox's state to a MultiSportViewHolder's listener.
 */
package app.tournament.ui

import android.view.View
import android.widget.CheckBox
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import app.ui.click.MailPasswordDialog
import app.tournament.holder.MultiSportViewHolder

class DispatchingClickListener(private val target:Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    when (action) {
        0 ->  {
            val fragment = target as UsernameFragment


            val dialog = MailPasswordDialog(
                TQApplication.instance.getString(
                    R.string.register_your_account,
                    *arrayOfNulls<Any>(0)
                ), fragment
            )
            dialog.show(fragment.parentFragmentManager, "")
            return
        }
        else -> {
    val holder = target as MultiSportViewHolder

    val buttonView = view as CheckBox
    // adapterPosition is read at click time, so it gives the row's current place in the list.
    holder.multiSportListener.onSecondRoundChanged(holder.adapterPosition, buttonView.isChecked)
    return
    }
    }

    }
}
