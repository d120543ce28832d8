// Stand-in: compile-only type of Firebase Auth's internals that ads/Intrinsics.java uses.
package sms;

public class SmsRetrieverHelper {
    public static final logging.AppLogger LOGGER = new logging.AppLogger("SmsRetrieverHelper");
}
