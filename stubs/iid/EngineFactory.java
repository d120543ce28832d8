// Stand-in for Tink's EngineFactory engine marker
package iid;

public interface EngineFactory {
}
