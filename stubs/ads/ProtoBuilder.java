// Stand-in: compile-only type of protobuf-lite's internals that ads/ResponseAdapter.java uses.
package ads;

public class ProtoBuilder {
    public boolean isBuilt;
    public ProtoMessage instance;

    /**
     * Empty here; in protobuf-lite, a builder with isBuilt set copies its instance before changing
     * it.
     */
    public void copyOnWrite() {
    }
}
