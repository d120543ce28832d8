/*
 * Lets the user pick one tournament from a list dialog that cannot be cancelled; its title names
 * the purchased publish period. Names and ids come from the same results in the same order, so
 * ItemClickListener, given this fragment and the id array, can turn a tapped position back into an
 * id. Cancel is handled by CancelDialogListener2.CANCEL.
 */
package app.ui.click

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.billing.PublishPeriod
import app.model2.Item
import app.tournament.ui.CancelDialogListener2
import app.util.base.CollectionUtils
import com.android.billingclient.api.Purchase
import com.ralvotia.android.R
import com.ralvotia.android.ui.TQApplication
import io.realm.RealmResults

class TournamentPickerDialog(
        @JvmField
        val listener: TournamentPickerListener,
        @JvmField
        val purchase: Purchase?,
        @JvmField
        val tournamentId: String?,
        val tournaments: RealmResults<Item>)
    : DialogFragment() {

    interface TournamentPickerListener {
        fun onTournamentSelected(handle: String, key: String)
        fun onTournamentChosenForPurchase(purchase: Purchase, tournamentId: String)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = X()
        var dialog: AlertDialog? = null
        if (activity != null) {
            val names = tournaments.map { it.name }.toTypedArray()
            val ids = tournaments.map { it.id }.toTypedArray()
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            // The title is the localized prompt, followed by the publish period label of the
            // product for the purchase's first SKU.
            builder.setTitle(TQApplication.instance.getString(R.string.choose_tournament_to_publish, *arrayOf<Any>()) + " " + purchase?.let { CollectionUtils.productForSku(it.skus.first())?.v() })
            builder.setItems(names, ItemClickListener(this, ids))
            builder.setNegativeButton(R.string.cancel, CancelDialogListener2.CANCEL)
            dialog = builder.create()
        }
        n0 = dialog
        // With no attached activity, no dialog is built, n0 is set to null and an
        // IllegalStateException is thrown.
        return dialog ?: throw IllegalStateException("Activity cannot be null")
    }

    /** The dialog built here, under the name the Java click listener reads (androidx's mDialog). */
    @JvmField
    var n0: Dialog? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/** A listing's name (the tournamentString column), as this dialog names it. */
private val Item.name: String get() = tournamentString

/** DialogFragment.getActivity, as this dialog calls it. */
private fun DialogFragment.X() = activity

/** The name of the publish period bought. */
private fun PublishPeriod.v(): String = label()
