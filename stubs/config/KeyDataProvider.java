// Stand-in for a phenotype flag supplier interface (Play services) merged into app.launcher.Rounds
package config;

public interface KeyDataProvider {
    Object getMaxCount();
}
