package app.tournament.ui;

import android.app.AlertDialog;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The publish coroutine as a block for SessionManager.launch: fills the publish dialog's buttons. */
public final class PublishTournamentCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final ManagerFragment fragment;
    private final AlertDialog dialog;

    /**
     * completion is not kept. The continuation passed to invoke is the one used.
     */
    public PublishTournamentCoroutine(ManagerFragment fragment, AlertDialog dialog, Continuation<?> completion) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Can return the coroutine suspension marker, and the result then arrives through the
        // continuation.
        return PublishTournamentCoroutineKt.publishTournament(fragment, dialog, continuation);
    }
}
