// Stand-in for a phenotype flag supplier interface (Play services) merged into app.collections.CollectionArrays
package app.support;

public interface KeyDataProvider {
    Object provide();
}
