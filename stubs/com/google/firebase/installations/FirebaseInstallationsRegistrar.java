// Stand-in: compile-only type of Firebase Installations' registrar that ads/AdsUtils.java uses (its component factory lambda).
package com.google.firebase.installations;

import components.ComponentLookup;

public class FirebaseInstallationsRegistrar {
    /**
     * Gives null, unlike Firebase Installations, whose factory builds a FirebaseInstallations.
     */
    public static Object _lambda$getComponents$0(ComponentLookup lookup) {
        return null;
    }
}
