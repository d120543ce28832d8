// Stand-in: compile-only type of ExoPlayer's internals that ads/ExoPlayerAdapter.java uses.
package ads;

public interface SourceEventListener {
    void onLoadStarted(int windowIndex, SourcePeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadCompleted(int windowIndex, SourcePeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadCanceled(int windowIndex, SourcePeriodId periodId, LoadInfo loadInfo, LoadData loadData);

    void onLoadError(int windowIndex, SourcePeriodId periodId, LoadInfo loadInfo, LoadData loadData, java.io.IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, SourcePeriodId periodId, LoadData loadData);
}
