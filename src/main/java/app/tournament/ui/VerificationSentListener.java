package app.tournament.ui;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import app.util.ResourceStrings;
import app.util.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports on the profile screen that the verification mail was sent.
 */
public final class VerificationSentListener implements com.google.android.gms.tasks.OnSuccessListener<Object> {
    public final ProfileFragment fragment;

    public VerificationSentListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        ProfileFragment profileFragment = this.fragment;
        Void result = (Void) obj;
        Intrinsics.checkNotNullParameter(profileFragment, "this$0");
        // The success result is Void and carries no data.
        DialogUtils.showToast(ResourceStrings.format(new Object[0], 0, TQApplication.Companion.getInstance(), R.string.verification_mail_sent), profileFragment.getContext());
    }
}
