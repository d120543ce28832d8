/*
 * Adapts a task failure callback to a function, passing the failure's exception straight through
 * and ignoring the function's return value.
 */
package app.tournament.ui;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorForwarder implements OnFailureListener {
    public final Function1<Exception, Unit> onError;

    public ErrorForwarder(Function1<Exception, Unit> onError) {
        this.onError = onError;
    }

    @Override
    public final void onFailure(Exception e) {
        this.onError.invoke(e);
    }

}
