// Stand-in: compile-only type of Tink's internals that ads/AdsUtils.java uses.
package proto;

public class DemValidator {
    public static void validate(Object keyTemplate) throws java.security.GeneralSecurityException {
    }
}
