// Stand-in for Realm's io.realm.RealmConfiguration: names one in-memory store and the modules it holds.
package io.realm;

import io.realm.internal.RealmProxyMediator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RealmConfiguration {
    private final String name;
    private final List<RealmProxyMediator> mediators = new ArrayList<>();

    /** A subclass (a sync configuration) names its store after its partition. */
    protected RealmConfiguration(String name, Object... modules) {
        this.name = name;
        for (Object module : modules) {
            mediators.add(RealmProxyMediator.forModule(module));
        }
    }

    public String getRealmFileName() {
        return name;
    }

    /** The mediators of this configuration's modules: they name its model classes. */
    public List<RealmProxyMediator> getMediators() {
        return Collections.unmodifiableList(mediators);
    }

    @Override
    public boolean equals(Object o) {
        // Only the file name is compared, unlike Realm, which compares every setting.
        return o instanceof RealmConfiguration && ((RealmConfiguration) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    public static class Builder {
        private String name = "default.realm";
        private final List<Object> modules = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder modules(Object module, Object... more) {
            modules.add(module);
            modules.addAll(Arrays.asList(more));
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, modules.toArray());
        }
    }
}
