// Stand-in: compile-only type of protobuf-lite's internals that ads/ListRecord.java uses.
package ads;

public class SecondaryItemMessage {
}
