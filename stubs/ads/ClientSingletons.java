// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package ads;

public class ClientSingletons {
    public static final ClientSingletons instance = new ClientSingletons();

    public final FlagStore flagStore = new FlagStore();
    public final FlagSource flagSource = new FlagSource();
}
