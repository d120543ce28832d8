/*
 * One class that serves several small factory and supplier interfaces at once. It creates Mac
 * engines by algorithm name, with an optional provider, and returns a long unchanged. It builds a
 * Registrar.InternalAdapter around the FirebaseInstanceId taken from a component container, and it
 * supplies the value -1.
 */
package iid;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.Registrar;

import ads.KeyFactoryProvider;
import ads.LongTransform;
import ads.ValueSupplier;

import app.auth.service.AuthServiceClient;

import components.ComponentLookup;
import components.ComponentProvider;
import components.RestrictedComponentContainer;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;

public final class FirebaseIidComponents implements EngineFactory, KeyFactoryProvider, LongTransform, ValueSupplier, ComponentProvider {
    public static volatile FirebaseIidComponents instance;
    public static final FirebaseIidComponents DEFAULT = new FirebaseIidComponents();
    public static final FirebaseIidComponents SHARED = new FirebaseIidComponents();

    public FirebaseIidComponents() {
    }

    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the default JCA lookup, which picks the first installed provider
        // that supports the algorithm.
        return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider);
    }

    public FirebaseIidComponents(AuthServiceClient client) {
        Objects.requireNonNull(client, "null reference");
        new ConcurrentHashMap<>();
    }

    @Override
    public long apply(long value) {
        return value;
    }

    @Override
    public Object create(ComponentLookup container) {
        // The container must be a RestrictedComponentContainer, or the cast throws
        // ClassCastException.
        return new Registrar.InternalAdapter(((RestrictedComponentContainer) container).get(FirebaseInstanceId.class));
    }

    @Override
    public Object get() {
        // Boxed as an Integer, not a Long.
        return -1;
    }
}
