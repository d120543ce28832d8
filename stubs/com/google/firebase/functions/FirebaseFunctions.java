// Stand-in for Firebase Functions' FirebaseFunctions (not served): runs the app's one function, authFunction, in this process.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseFunctions {
    private static final FirebaseFunctions INSTANCE = new FirebaseFunctions();
    private static final Map<String, Map<String, Object>> ISSUED = new HashMap<>();

    public static FirebaseFunctions getInstance() {
        return INSTANCE;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }

    /** The claims of a token that authFunction issued, or null: what the Realm app's JWT provider checks. */
    public static synchronized Map<String, Object> claimsOf(String token) {
        return ISSUED.get(token);
    }

    /**
     * Completes before returning and fails with a plain Exception, unlike Firebase Functions'
     * coded FirebaseFunctionsException.
     */
    static Task<HttpsCallableResult> run(String name, Object data) {
        if (!name.equals("authFunction")) return Tasks.forException(new Exception("NOT_FOUND: " + name));
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) return Tasks.forException(new Exception("UNAUTHENTICATED"));
        if (!(data instanceof Map) || !user.getUid().equals(((Map<?, ?>) data).get("uid"))) {
            return Tasks.forException(new Exception("PERMISSION_DENIED: the uid is not the signed-in account's"));
        }
        Map<String, Object> claims = new LinkedHashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) data).entrySet()) claims.put(String.valueOf(e.getKey()), e.getValue());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "." + UUID.randomUUID();
        synchronized (FirebaseFunctions.class) {
            ISSUED.put(token, Collections.unmodifiableMap(claims));
        }
        Map<String, Object> result = new HashMap<>();
        result.put("token", token);
        return Tasks.forResult(new HttpsCallableResult(result));
    }
}
