package app.tournament.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.PublishPeriod
import app.billing.parseSku
import app.common.TQ
import app.session.SessionManager
import app.common.showToast
import app.config.RealmSettings
import app.model2.Item
import app.model.Organization
import app.realm.RealmInstanceCallback
import app.realm.RealmReadyCallback
import app.realm.ResetRealmCallback
import app.sorting.SortOrders
import ads.CryptoUtils
import app.tournament.adapter.ManagerAdapter
import app.ui.click.CreateTournamentDialog
import app.ui.click.NoticeDialogFragment
import app.ui.click.TournamentDialogViewHolder
import app.ui.click.TournamentPickerDialog
import app.util2.FragmentLauncher
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.ralvotia.android.R
import com.ralvotia.android.ui.StartActivity
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class ManagerFragment : Fragment(), PurchasesUpdatedListener,
        ManagerAdapter.ManagerSelectListener,
        TournamentPickerDialog.TournamentPickerListener,
        CreateTournamentDialog.TournamentDialogListener {

    var realm: Realm? = null
    var tournaments: OrderedRealmCollection<Item>? = null
    var adapter: ManagerAdapter? = null
    var recyclerView: RecyclerView? = null
    private var addTournamentButton: Button? = null
    private var publishTournamentButton: Button? = null
    private var cancelButton: Button? = null
    private var purchaseButton: Button? = null
    lateinit var billingClient: BillingClient

    /**
     * Properties
     */

    /** The publish dialog's buttons, set when the dialog opens (MultiClickListener) and filled by the publish coroutine. */
    @JvmField var publishWeekButton: Button? = null
    @JvmField var publishMonthButton: Button? = null
    @JvmField var publishThreeMonthButton: Button? = null
    @JvmField var publishYearButton: Button? = null

    companion object {
        /** Starts the purchase of the chosen publish period (the dialog's buttons call it). */
        @JvmStatic
        fun launchBuyFlow(fragment: ManagerFragment, details: SkuDetails) = fragment.launchBuyFlow(details)
    }

    /** The parent fragment manager and the context, as the purchase and publish dialogs use them. */
    fun e0(): FragmentManager = parentFragmentManager

    fun a0(): Context = requireContext()

    /**
     * Fragment Lifecycle
     */

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_manager, container, false)
        val context = context ?: return view
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
        billingClient.startConnection(BillingSetupListener(this))

        val progressBar = view?.findViewById<ProgressBar>(R.id.progressBar_manager)
        recyclerView = view?.findViewById(R.id.recyclerView)
        val addTournamentButton = view?.findViewById<Button>(R.id.button_add_tournament)
        addTournamentButton?.setOnClickListener(CreateTournamentClickListener(this))

        val publishTournamentButton = view?.findViewById<Button>(R.id.button_publish_tournament)
        publishTournamentButton?.setOnClickListener(MultiClickListener(this, 0))

        return view
    }

    override fun onStart() {
        super.onStart()
        val currentUser = SessionManager.getInstance().currentUser()
        if (currentUser == null) {
            val intent = Intent(activity, StartActivity::class.java)
            startActivity(intent)
            activity?.finish()
        } else {
            val callback = ManagerRealmCallback(this)
            Realm.getInstanceAsync(RealmSettings.mainConfig, RealmInstanceCallback(callback))
        }
    }

    override fun onStop() {
        super.onStop()

        SessionManager.getInstance().currentUser()
        realm?.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        realm?.close()
        recyclerView?.adapter = null
    }

    /**
     * Action Overrides
     */

    override fun onTournamentSelected(sku: String, id: String) {
        val activationTime = parseSku(sku)?.j() ?: return

        updateActivationTime(id, activationTime) { error ->
            if (error != null) { //  Show error
                val msg = R.string.somethings_gone_wrong.TQ()
                NoticeDialogFragment(msg).b1(e0(), "")
            }
        }
    }

    override fun onTournamentConfirmed(viewHolder: TournamentDialogViewHolder) {
        val id = UUID.randomUUID().toString()
        val ownerId = SessionManager.getInstance().currentUser()?.id ?: ""
        val partitionId = "$ownerId/$id"
        realm?.executeTransaction(AddTournamentTransaction(partitionId, viewHolder))
        // Saves the new tournament once the partition realm is open
        val callback = TournamentSaveCallback(partitionId, viewHolder)
        Realm.getInstanceAsync(CryptoUtils().openTournamentRealm(partitionId), ResetRealmCallback(callback))
    }

    override fun onItemClicked(position: Int) {
        val id = tournaments?.getOrNull(position)?.id
        val args = Bundle()
        args.putString("tournamentId", id)
        FragmentLauncher.launch(parentFragmentManager, TournamentFragment::class.java, args, "tournament")
    }

    override fun onTournamentChosenForPurchase(purchase: Purchase, id: String) {
        val sku = purchase.skus.firstOrNull()
        val activationTime = sku?.let { parseSku(it) }?.j() ?: return

        updateActivationTime(id, activationTime) { error ->
            if (error != null) { //  Show error
                val msg = R.string.somethings_gone_wrong.TQ()
                NoticeDialogFragment(msg).b1(e0(), "")
            } else {
                val acknowledged = purchase.isAcknowledged
                if (!acknowledged) {
                    val purchaseToken = purchase.purchaseToken ?: throw IllegalArgumentException(
                            "Purchase token must be set")
                    val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchaseToken)
                            .build()
                    val listener = PurchaseConsumeListener(this)
                    billingClient.acknowledgePurchase(acknowledgeParams, listener)
                }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
        when {
            responseCode == BillingResponseCode.OK && purchases != null -> {
                for (purchase in purchases) {
                    CoroutineScope(IO).launch {
                        handlePurchase(purchase)
                        Log.e(CoroutineScope::class.java.simpleName, "Billing Response OK: Handle purchase")
                    }
                }
            }
            responseCode == BillingResponseCode.USER_CANCELED -> {
                val msg = R.string.purchase_canceled.TQ()
                showToast(msg, context)
            }
            else -> {
                // Handle any other error codes.
                val msg = R.string.purchase_not_completed.TQ()
                showToast("$msg$debugMessage", context)
            }
        }
    }

    // Runs on the main thread: it writes the realms the tournament list shows (and observes).
    fun updateActivationTime(id: String, activationTime: Long, completion: (Error?) -> Unit) {
        CoroutineScope(Main).launch {
            val loadedTime = loadActivationTime(id, activationTime)
            if (loadedTime != null) {
                saveActivationTime(id, loadedTime)
            }

            completion(null)
        }
    }

    // Opens the tournament's partition realm and resumes with the time found there
    private suspend fun loadActivationTime(id: String, activationTime: Long): Long? = suspendCoroutine { continuation ->
        Realm.getInstanceAsync(CryptoUtils().openTournamentRealm(id),
                RealmReadyCallback(ActivationTimeLoader(id, activationTime, continuation)))
    }

    // Stays suspended when no realm is open
    private suspend fun saveActivationTime(id: String, activationTime: Long) = suspendCoroutine<Unit> { continuation ->
        realm?.executeTransaction(ActivationTimeTransaction(id, activationTime, continuation))
    }

    /** Billing */

    private fun launchBuyFlow(details: SkuDetails) {
        val user = SessionManager.getInstance().currentUser()
        val hasRole = user?.customData?.get("isAdmin") == true
        if (hasRole) {
            val ownerId = SessionManager.getInstance().currentUser()?.id ?: ""
            val array = realm?.where(Item::class.java)?.run {
                equalTo("ownerId", ownerId)
                or()
                equalTo("follower._id", ownerId)
            }?.findAll()?.sort(SortOrders.adminFieldNames, SortOrders.adminSortOrders)
            array?.let { if (it.isNotEmpty())
                TournamentPickerDialog(this, null, details.sku, array)
                        .b1(e0(), "ChooseTournamentDialog") }
        } else {
            val activity = activity ?: Activity()
            val flowParams = BillingFlowParams.newBuilder().setSkuDetails(details).build()
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }

    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            val ownerId = SessionManager.getInstance().currentUser()?.id ?: ""
            val array = realm?.where(Item::class.java)?.run {
                equalTo("ownerId", ownerId)
            }?.findAll()?.sort(SortOrders.ownerFieldNames, SortOrders.ownerSortOrders)
            array?.let { if (it.isNotEmpty())
                TournamentPickerDialog(this, purchase, null, array)
                        .b1(e0(), "ChooseTournamentDialog") }
        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING && context != null) {
            val msg = R.string.purchase_is_pending.TQ()
            showToast(msg, context)
        }
    }

    class TournamentSaveCallback(val tournamentId: String,
                                 val viewHolder: TournamentDialogViewHolder?) : (Realm?) -> Unit {
        override fun invoke(opened: Realm?) {
            val realm = opened ?: return
            realm.insertOrUpdate(Organization().apply {
                id = tournamentId
                tournamentString = viewHolder?.nameInput?.text.toString()
                organizer = viewHolder?.organizerInput?.text.toString()
                location = viewHolder?.locationInput?.text.toString()
                ownerId = SessionManager.getInstance().currentUser()?.id ?: ""
            })
        }
    }
}

/** DialogFragment.show, as the purchase dialogs call it. */
private fun DialogFragment.b1(manager: FragmentManager, tag: String) = show(manager, tag)

/** How long the bought period shares a tournament, in ms. */
private fun PublishPeriod.j(): Long = durationMillis
