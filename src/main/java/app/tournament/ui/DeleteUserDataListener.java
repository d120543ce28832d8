package app.tournament.ui;

import android.content.DialogInterface;

import app.session.SessionManager;
import io.realm.mongodb.functions.Functions;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Confirms deletion by calling the "deleteUserData" backend function for the current user.
 */
public final class DeleteUserDataListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public DeleteUserDataListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ProfileFragment profileFragment = this.fragment;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        Functions functions = SessionManager.getApp().getFunctions(SessionManager.getApp().currentUser());
        Integer[] args = new Integer[2];
        args[0] = 0;
        args[1] = 0;
        // The function takes two integer arguments, both sent as 0 here; the result is typed as
        // Integer.
        functions.callFunctionAsync("deleteUserData", Arrays.asList(args), Integer.class, new SyncResultListener(profileFragment));
    }
}
