// Stand-in: compile-only type of Firebase Auth's internals that ads/Intrinsics.java uses.
package sms;

public interface SmsCallback {
}
