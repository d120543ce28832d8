/*
 * Passes every result of an app user request to a function, whether the request succeeded or
 * failed, so the function has to check the result itself.
 */
package app.tournament.ui;

import io.realm.mongodb.App;
import io.realm.mongodb.User;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessForwarder implements App.Callback<User> {
    public final Function1<App.Result<User>, Unit> onSuccess;

    public SuccessForwarder(Function1<App.Result<User>, Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }

    @Override
    public final void onResult(App.Result<User> result) {
        this.onSuccess.invoke(result);
    }

}
