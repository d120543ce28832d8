// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public interface TransferObserver {
    void onTransferStarted(DataReader reader, DataRequest request, boolean isNetwork);

    void onTransferEnded(DataRequest request, boolean isNetwork);

    void onBytesTransferred(DataRequest request, boolean isNetwork, int bytes);
}
