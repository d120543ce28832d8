// Stand-in: compile-only type of protobuf-lite's internals that ads/ListRecord.java and ads/TableRecord.java use.
package ads;

public class ProtoSchemaInfo {
    public ProtoSchemaInfo(Object defaultInstance, String info, Object[] objects) {
    }
}
