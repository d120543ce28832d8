// Stand-in for a phenotype flag supplier interface (Play services) merged into app.sync.ToolbarTextFinder
package app.provider;

public interface KeyDataProvider {
    Object get();
}
