// Stand-in: compile-only type of Firebase IID's registrar that iid/FirebaseIidComponents.java uses (its internal-interface adapter).
package com.google.firebase.iid;

public class Registrar {
    public static class InternalAdapter {
        public final FirebaseInstanceId instanceId;

        public InternalAdapter(FirebaseInstanceId instanceId) {
            this.instanceId = instanceId;
        }
    }
}
