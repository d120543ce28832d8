// Stand-in for Dagger's SetFactory
package ads;

import java.util.List;

public class ProviderSetFactory {
    public ProviderSetFactory(List individualProviders, List collectionProviders) {
    }
}
