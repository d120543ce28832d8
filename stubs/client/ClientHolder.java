// Stand-in: compile-only type of the ad SDK's internals that ads/ResponseAdapter.java uses.
package client;

public class ClientHolder {
    public Object controller;
}
