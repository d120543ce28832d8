// Stand-in for Firebase Functions' HttpsCallableReference (not served): one callable function by name.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        return FirebaseFunctions.run(name, data);
    }
}
