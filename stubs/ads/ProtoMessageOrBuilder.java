// Stand-in: compile-only type of protobuf-lite's internals that ads/ListRecord.java and ads/TableRecord.java use.
package ads;

public interface ProtoMessageOrBuilder {
}
