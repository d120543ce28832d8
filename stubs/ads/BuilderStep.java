// Stand-in: compile-only type of protobuf-lite's internals that ads/ResponseAdapter.java uses.
package ads;

public interface BuilderStep {
    void applyTo(ProtoBuilder builder);
}
