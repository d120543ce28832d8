// Stand-in: compile-only type of the ad SDK's internals that ads/CryptoUtils.kt uses.
package ads;

public interface ReflectionLoader {
    java.lang.reflect.Method findMethod(String className, String methodName);
}
