// Stand-in: compile-only type of protobuf-lite's internals that ads/ListRecord.java, ads/TableRecord.java and ads/ResponseAdapter.java use.
package ads;

public abstract class ProtoMessage<MessageT extends ProtoMessage<MessageT, BuilderT>, BuilderT> {
    public abstract Object dynamicMethod(int method, Object arg);

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    /**
     * Stores nothing in this stub; protobuf-lite keeps the default instance so it can be looked up
     * by class.
     */
    public static <T extends ProtoMessage<?, ?>> void registerDefaultInstance(Class<T> type, T defaultInstance) {
    }

    public static void setValue(ProtoMessage message, String value) {
    }
}
