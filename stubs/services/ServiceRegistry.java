// Compile-only stand-in for an ad SDK service registry read by app.core.RealmHolder.
package services;

public class ServiceRegistry {
    public static final ThreadLocal<Object> current = new ThreadLocal<>();
}
