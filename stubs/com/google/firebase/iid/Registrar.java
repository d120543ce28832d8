// Stand-in: compile-only type of Firebase IID's registrar that iid/FirebaseIidComponents.java uses (its internal-interface adapter a_2).
package com.google.firebase.iid;

public class Registrar {
    public static class a_2 {
        public final FirebaseInstanceId instanceId;

        public a_2(FirebaseInstanceId instanceId) {
            this.instanceId = instanceId;
        }
    }
}
