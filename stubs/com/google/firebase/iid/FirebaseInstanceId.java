// Stand-in: compile-only type of Firebase IID that iid/FirebaseIidComponents.java uses.
package com.google.firebase.iid;

public class FirebaseInstanceId {
}
