/*
 * Adapts a player core to the SDK's player interface. The constructor builds the audio and video
 * renderers, the track selector, the buffer controller and the player, and settles the data
 * factory chain that every later media source reads through. setUris and setUrisWithBuffer turn
 * the URIs into progressive sources, merged when there are several, and hand them to the player.
 * Transfer callbacks feed the byte counters and cacheInfo behind the byte getters, player
 * callbacks go to the AdapterListener, and format changes go to the weakly held host as metadata
 * maps. release detaches and drops the player, so isInitialized turns false and the setters that
 * check it return early.
 */
package ads;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.Surface;

import client.MainHandler;
import client.ObjectPair;
import client.Threads;
import common.Headers;
import sdk.SdkServices;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class ExoPlayerAdapter extends PlayerAdapter implements TransferObserver, SourceEventListener, AudioEventListener, VideoEventListener, PlayerEventListener {

    public final int ownerId;
    public final String sessionId;
    public final SourceFactory mediaSource;
    public PlayerCore player;
    /**
     * Running sum of the byte counts passed to onBytesTransferred, for network and cache reads
     * alike; getNetworkBytes, getCachedBytes and getBytesTransferred all read it, widened to long.
     */
    public int bufferedPosition;
    /**
     * Sum of the content lengths parsed from the headers of drained HTTP loads; only getTotalBytes
     * adds to it.
     */
    public long loadedBytes;
    /**
     * Total of the dropped frame counts from onDroppedFrames; getDroppedFrames returns it.
     */
    public int chunkCount;
    /**
     * HTTP readers queued at transfer start until getTotalBytes reads their headers; a
     * synchronized list, so each add and each remove holds the list's lock.
     */
    public final List<HttpSource> pendingLoads;
    /**
     * Latest caching reader seen at transfer start, null until one appears; volatile so the byte
     * getters see the newest reference.
     */
    public volatile CachingSource cacheInfo;
    /**
     * Weak so the adapter alone never keeps the host reachable; each use null-checks the result of
     * get.
     */
    public final WeakReference<VideoHost> listenerRef;
    public ByteBuffer metadataBuffer;
    public final Context context;
    public AdapterListener listener;
    public boolean hasBuffer;
    /**
     * True once this adapter has added one to activeCount, so setUrisWithBuffer adds at most once
     * and release subtracts only what was added.
     */
    public boolean counted;
    public final BufferController loadControl;
    public final TrackSelectorImpl trackSelector;
    public final VideoRenderer videoRenderer;
    public final AudioRenderer audioRenderer;
    /**
     * Raw set of WeakReference entries to AdapterObserver, read by notifyObservers.
     */
    public final HashSet weakListeners = new HashSet();
    public final PlayerConfig config;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onVideoDecoderInitialized(String decoderName, long startMs, long durationMs) {
    }

    @Override
    public final void setTargetBufferBytes(int bytes) {
        this.loadControl.setTargetBytes(bytes);
    }

    @Override
    public final void onAudioInputFormatChanged(TrackFormat format, DecoderInfo decoderInfo) {
        EventSink host = this.listenerRef.get();
        // Reports the audio mime and codec strings only when metadata reporting is on, the host is
        // still reachable and a format is given; otherwise the change is dropped.
        if (SdkConfig.instance.flags.read(ConfigFlags.metadataReporting).booleanValue() && host != null && format != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("audioMime", format.containerMime);
            hashMap.put("audioSampleMime", format.sampleMime);
            hashMap.put("audioCodec", format.codecs);
            host.dispatch("onMetadataEvent", hashMap);
        }
    }

    @Override
    public final void setMinBufferMs(int ms) {
        BufferController controller = this.loadControl;
        // Written under the controller's monitor; ms is widened to long before the multiply, so
        // 3,000,000 ms becomes 3,000,000,000 us without int overflow.
        synchronized (controller) {
            controller.minBufferUs = ((long)ms) * 1000;
        }
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackSpeed speed) {
    }

    @Override
    public final long getDuration() {
        return this.player.getDuration();
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final long getNetworkBytes() {
        // While an active cache source is in use every byte is treated as cached, so the network
        // count is 0.
        if (usesCacheSource()) {
            return 0;
        }
        return (long)this.bufferedPosition;
    }

    @Override
    public final long getCachedBytes() {
        // Cached bytes need an active cache source that reported a hit, and they are capped at the
        // bytes transferred so far: 4,000 transferred with 10,000 cached gives 4,000.
        if (!usesCacheSource()) {
            return 0;
        }
        if (!this.cacheInfo.cacheHit) {
            return 0;
        }
        return (long)Math.min(this.bufferedPosition, this.cacheInfo.cachedBytes);
    }

    @Override
    public final void onRenderedFirstFrame(Object output, long renderTimeMs) {
        AdapterListener current = this.listener;
        if (current != null) {
            current.onFirstFrame();
        }
    }

    @Override
    public final long getTotalBytes() {
        // An active cache source reports its own read count. Otherwise each queued HTTP load is
        // removed once and its length added, so repeated calls never count a load twice.
        if (usesCacheSource()) {
            return this.cacheInfo.getBytesRead();
        }
        while (!this.pendingLoads.isEmpty()) {
            long total = this.loadedBytes;
            Map<String, List<String>> headers = this.pendingLoads.remove(0).getResponseHeaders();
            long length = 0L;
            if (headers != null) {
                for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                    if (entry != null) {
                        try {
                            // Uses the first value of the first length header that parses; a
                            // non-numeric value moves on to the next header, and a load with no
                            // usable header adds 0.
                            if (entry.getKey() != null && Headers.isLengthHeader(entry.getKey()) && entry.getValue() != null
                                    && entry.getValue().get(0) != null) {
                                length = Long.parseLong(entry.getValue().get(0));
                                break;
                            }
                        } catch (NumberFormatException e) {
                            // not a number; try the next header
                        }
                    }
                }
            }
            this.loadedBytes = total + length;
        }
        return this.loadedBytes;
    }

    @Override
    public final void onVideoInputFormatChanged(TrackFormat format, DecoderInfo decoderInfo) {
        final EventSink host = this.listenerRef.get();
        // Same gate as the audio case; frame rate and bitrate go as decimal strings and resolution
        // as width, x, height, so 1280 by 720 gives 1280x720.
        if (SdkConfig.instance.flags.read(ConfigFlags.metadataReporting).booleanValue() && host != null && format != null) {
            HashMap hashMap = new HashMap();
            hashMap.put("frameRate", String.valueOf(format.frameRate));
            hashMap.put("bitRate", String.valueOf(format.bitrate));
            int width = format.width;
            int height = format.height;
            StringBuilder sb = new StringBuilder(23);
            sb.append(width);
            sb.append("x");
            sb.append(height);
            hashMap.put("resolution", sb.toString());
            hashMap.put("videoMime", format.containerMime);
            hashMap.put("videoSampleMime", format.sampleMime);
            hashMap.put("videoCodec", format.codecs);
            host.dispatch("onMetadataEvent", hashMap);
        }
    }

    @Override
    public final void setTracksEnabled(boolean enabled) {
        if (this.player != null) {
            int index = 0;
            int length = this.player.renderers.length;
            // Toggles renderer indexes 0 and 1, audio then video in the order the constructor
            // passes them, rebuilding the parameters from the selector's current ones each time so
            // other settings are kept.
            while (index < 2) {
                TrackSelectorImpl selector = this.trackSelector;
                SelectorParameters parameters = selector.parameters.get();
                SelectorParametersBuilder builder = new SelectorParametersBuilder(parameters);
                builder.setRendererDisabled(index, !enabled);
                selector.setParameters(builder.build());
                index++;
            }
        }
    }

    @Override
    public final int getDroppedFrames() {
        return this.chunkCount;
    }

    @Override
    public final void onAudioSinkError(Exception exception) {
    }

    @Override
    public final long getBufferedPosition() {
        return this.player.getBufferedPosition();
    }

    @Override
    public final void onVideoDecoderReleased(String decoderName) {
    }

    @Override
    public final long getBytesTransferred() {
        return (long)this.bufferedPosition;
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
    }

    @Override
    public final void onLoadError(int windowIndex, SourcePeriodId periodId, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        AdapterListener current = this.listener;
        if (current != null) {
            // With treatLoadErrorsAsFatal the raw IOException goes to onLoadException and onError
            // is skipped; otherwise it is reported as a named error. With no listener the error is
            // dropped.
            if (this.config.treatLoadErrorsAsFatal) {
                current.onLoadException(error);
                return;
            }
            current.onError("onLoadError", error);
        }
    }

    /**
     * Builds an entry with an empty id, default clipping and live settings, and no local source
     * when uri is null, then lets the shared factory create a progressive source; the adapter
     * registers for the source's load events on the main handler.
     */
    public final MediaSourceBase buildMediaSource(Uri uri) {
        Collections.emptyList();
        Collections.emptyMap();
        List emptyKeys = Collections.emptyList();
        List emptyExtras = Collections.emptyList();
        EntrySource entrySource = uri != null ? new EntrySource(uri, emptyKeys, emptyExtras) : null;
        EntryClipping clipping = new EntryClipping();
        EntryLiveConfig liveConfig = new EntryLiveConfig();
        EntryMetadata metadata = EntryMetadata.EMPTY;
        MediaEntry entry = new MediaEntry("", clipping, entrySource, liveConfig);
        SourceFactory factory = this.mediaSource;
        // The factory is shared, so its retry count is set again from the config before every
        // create.
        factory.retryCount = this.config.loadRetryCount;
        ProgressiveSource source = factory.create(entry);
        source.addEventListener(Threads.mainHandler, this);
        return source;
    }

    @Override
    public final void onVideoEnabled(DecoderStats stats) {
    }

    public final boolean usesCacheSource() {
        // A caching reader counts only while its active flag is set.
        return this.cacheInfo != null && this.cacheInfo.active;
    }

    @Override
    public final void onRepeatModeChanged(int mode) {
    }

    @Override
    public final void onDroppedFrames(int count, long elapsedMs) {
        // Accumulates, so getDroppedFrames gives the total since construction, not the last batch.
        this.chunkCount += count;
    }

    @Override
    public final void onTracksChanged(TrackGroups groups, TrackSelections selections) {
    }

    @Override
    public final void onMediaMetadataChanged(EntryMetadata metadata) {
    }

    @Override
    public final void onAudioPositionAdvancing(long time) {
    }

    @Override
    public final void onRenderingStarted() {
    }

    @Override
    public final void onVideoDisabled(DecoderStats stats) {
    }

    @Override
    public final void onTransferStarted(DataReader reader, DataRequest request, boolean isNetwork) {
        // HTTP readers are queued for getTotalBytes. A caching reader replaces cacheInfo, and when
        // reporting is on, the host is reachable and the reader asks for metrics, its hit and
        // download flags are posted to the host on the main handler. Other readers are ignored.
        if (!(reader instanceof HttpSource)) {
            if (reader instanceof CachingSource) {
                this.cacheInfo = (CachingSource) reader;
                VideoHost host = this.listenerRef.get();
                if (SdkConfig.instance.flags.read(ConfigFlags.metadataReporting).booleanValue() && host != null && this.cacheInfo.reportMetrics) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("gcacheHit", String.valueOf(this.cacheInfo.cacheHit));
                    hashMap.put("gcacheDownloaded", String.valueOf(this.cacheInfo.cacheDownloaded));
                    Threads.mainHandler.post(new EventTask(host, hashMap, 1, null));
                }
            }
            return;
        }
        this.pendingLoads.add((HttpSource)reader);
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
    }

    @Override
    public final void onAudioDisabled(DecoderStats stats) {
    }

    @Override
    public final void onStaticMetadataChanged(List list) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    public final void onAudioDecoderReleased(String decoderName) {
    }

    @Override
    public final void onMediaItemTransition(MediaEntry entry, int reason) {
    }

    @Override
    public final void onLoadStarted(int windowIndex, SourcePeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
    }

    @Override
    public final void onPlayerError(PlaybackError error) {
        AdapterListener current = this.listener;
        if (current != null) {
            current.onError("onPlayerError", error);
        }
    }

    @Override
    public final void onAudioCodecError(Exception exception) {
    }

    @Override
    public final void onEventsFlushed() {
    }

    @Override
    public final void finalize() {
        // Balances the constructor's increment of instanceCount when the adapter is collected;
        // activeCount is kept by setUrisWithBuffer and release instead.
        instanceCount.decrementAndGet();
        if (AdsUtils.isVerboseEnabled()) {
            String string = String.valueOf(this);
            int length = string.length();
            StringBuilder stringBuilder = new StringBuilder(34 + length);
            stringBuilder.append("OfficialExoPlayerAdapter finalize ");
            stringBuilder.append(string);
            AdsUtils.logVerbose(stringBuilder.toString());
        }
    }

    @Override
    public final void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedMs) {
    }

    @Override
    public final void onLoadCompleted(int windowIndex, SourcePeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
    }

    @Override
    public final void onPositionDiscontinuity(PlayerPosition oldPosition, PlayerPosition newPosition, int reason) {
    }

    @Override
    public final void onIsPlayingChanged(boolean playing) {
    }

    @Override
    public final void onTransferEnded(DataRequest request, boolean isNetwork) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void setUris(Uri[] uris, String tag) {
        // An empty buffer with useBuffer false, so this call stores no prefix bytes.
        this.setUrisWithBuffer(uris, tag, ByteBuffer.allocate(0), false);
    }

    @Override
    public final void onPlayerIdle() {
    }

    @Override
    public final void setUrisWithBuffer(Uri[] uris, String tag, ByteBuffer buffer, boolean useBuffer) {
        MediaSourceBase source;
        // Without a player, as after release, nothing is stored and no source is set.
        if (this.player == null) {
            return;
        }
        // Only stored here: the data factory chain and mediaSource are fixed in the constructor,
        // so a new buffer does not change how sources read.
        this.metadataBuffer = buffer;
        this.hasBuffer = useBuffer;
        // One URI gives a single source; any other count, zero included, gives a MergedSource over
        // all the built sources.
        if (uris.length == 1) {
            source = this.buildMediaSource(uris[0]);
        } else {
            MediaSourceBase[] sources = new MediaSourceBase[uris.length];
            int index = 0;
            while (index < uris.length) {
                sources[index] = this.buildMediaSource(uris[index]);
                ++index;
            }
            source = new MergedSource(sources);
        }
        this.player.setMediaSource(source);
        // Counts the adapter once, however often it is given uris, as release decrements once.
        if (!this.counted) activeCount.incrementAndGet();
        this.counted = true;
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, SourcePeriodId periodId, LoadData loadData) {
    }

    @Override
    public final void setListener(AdapterListener adapterListener) {
        this.listener = adapterListener;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        AdapterListener current = this.listener;
        if (current != null) {
            current.onStateChanged(state);
        }
    }

    @Override
    public final void release() {
        // A second call finds player null and does nothing, so activeCount drops at most once per
        // counted adapter.
        PlayerCore core = this.player;
        if (core != null) {
            core.removeListener(this);
            this.player.release();
            this.player = null;
            if (this.counted) activeCount.decrementAndGet();
        }
    }

    @Override
    public final void setSurface(Surface surface, boolean blocking) throws IOException {
        if (this.player == null) {
            return;
        }
        // The surface travels to the video renderer as message type 1. With blocking the caller
        // waits for delivery, and an interrupt restores the thread's interrupt flag before the
        // call fails with IOException.
        RendererMessage message = this.player.createMessage(this.videoRenderer);
        message.setType(1);
        message.setPayload(surface);
        message.send();
        if (blocking) {
            try {
                message.blockUntilDelivered();
            }
            catch (InterruptedException interruptedException) {
                Thread.currentThread().interrupt();
                throw new IOException("Google3ExoPlayerAdapter InterruptedException for MSG_SET_VIDEO_OUTPUT message.");
            }
        }
    }

    @Override
    public final void onLoadCanceled(int windowIndex, SourcePeriodId periodId, LoadInfo loadInfo, LoadData loadData) {
    }

    @Override
    public final void setVolume(float volume) {
        if (this.player == null) {
            return;
        }
        // Volume travels to the audio renderer as message type 2, without waiting for delivery.
        RendererMessage message = this.player.createMessage(this.audioRenderer);
        message.setType(2);
        message.setPayload(Float.valueOf(volume));
        message.send();
    }

    @Override
    public final void onVideoCodecError(Exception exception) {
    }

    @Override
    public final void prepare() {
        // Like setPlayWhenReady and the plain getters, this needs a player that has not been
        // released.
        this.player.prepare();
    }

    @Override
    public final void onAudioEnabled(DecoderStats stats) {
    }

    @Override
    public final void seekTo(long position) {
        PlayerBase base = this.player;
        // Seeks within the window the player is on now.
        base.seekTo(base.getCurrentWindowIndex(), position);
    }

    @Override
    public final void setMaxBufferMs(int ms) {
        BufferController controller = this.loadControl;
        synchronized (controller) {
            // Same locking and ms to us conversion as setMinBufferMs.
            controller.maxBufferUs = ((long)ms) * 1000;
        }
    }

    @Override
    public final void setPlaybackBufferMs(int ms) {
        BufferController controller = this.loadControl;
        synchronized (controller) {
            controller.playbackBufferUs = ((long)ms) * 1000;
        }
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public final void notifyObservers(int value) {
        HashSet hashSet = this.weakListeners;
        // Cleared references are skipped but stay in the set.
        for (WeakReference weakReference : (HashSet<WeakReference>) hashSet) {
            AdapterObserver observer = (AdapterObserver)weakReference.get();
            if (observer == null) continue;
            observer.onValue(value);
        }
    }

    @Override
    public final void onBytesTransferred(DataRequest request, boolean isNetwork, int bytes) {
        // Adds every transfer, whatever isNetwork says.
        this.bufferedPosition += bytes;
    }

    @Override
    public final boolean isInitialized() {
        // False after release, which clears player.
        return this.player != null;
    }

    @Override
    public final void onVideoSizeChanged(FrameSize size) {
        AdapterListener current = this.listener;
        if (current != null) {
            current.onSizeChanged(size.width, size.height);
        }
    }

    @Override
    public final int getPlaybackState() {
        return this.player.playbackInfo.playbackState;
    }

    @Override
    public final long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }

    @Override
    public final void setPlayWhenReady(boolean playWhenReady) {
        this.player.setPlayWhenReady(playWhenReady);
    }

    /**
     * Builds the player and the data factory chain eagerly and counts the instance in
     * instanceCount, while activeCount waits for the first setUrisWithBuffer.
     */
    public ExoPlayerAdapter(Context context, PlayerConfig playerConfig, VideoHost host) {
        this.context = context;
        this.config = playerConfig;
        this.listenerRef = new WeakReference<VideoHost>(host);
        this.loadControl = new BufferController(1);
        MainHandler handler = Threads.mainHandler;
        this.videoRenderer = new VideoRenderer(context, handler, this);
        this.audioRenderer = new AudioRenderer(context, handler, this);
        this.trackSelector = new TrackSelectorImpl(SelectorParameters.DEFAULT, new SelectionFactory(0));
        if (AdsUtils.isVerboseEnabled()) {
            String string = String.valueOf(this);
            int length = string.length();
            StringBuilder stringBuilder = new StringBuilder(36 + length);
            stringBuilder.append("OfficialExoPlayerAdapter initialize ");
            stringBuilder.append(string);
            AdsUtils.logVerbose(stringBuilder.toString());
        }

        instanceCount.incrementAndGet();

        // Array order fixes the renderer indexes, audio 0 and video 1, which setTracksEnabled
        // depends on.
        MediaRenderer[] renderers = new MediaRenderer[]{this.audioRenderer, this.videoRenderer};
        new TrackSelectorImpl(context);
        MediaFactory mediaFactory = new MediaFactory(new ContextDataFactory(context), new DefaultExtractors());
        // Validates the default buffer durations against each other.
        ArgChecks.assertAtLeast(2500, 0, "bufferForPlaybackMs", "0");
        ArgChecks.assertAtLeast(5000, 0, "bufferForPlaybackAfterRebufferMs", "0");
        ArgChecks.assertAtLeast(50000, 2500, "minBufferMs", "bufferForPlaybackMs");
        ArgChecks.assertAtLeast(50000, 5000, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        ArgChecks.assertAtLeast(50000, 50000, "maxBufferMs", "minBufferMs");
        ArgChecks.assertAtLeast(0, 0, "backBufferDurationMs", "0");
        TimeUtil.msToUs(50000L);
        TimeUtil.msToUs(2500L);
        TimeUtil.msToUs(5000L);
        TimeUtil.msToUs(0L);
        BandwidthEstimator bandwidthEstimator = BandwidthEstimator.getInstance(context);
        Looper looper = LooperUtil.currentOrMainLooper();

        // The player shares loadControl and trackSelector with the adapter, so the buffer setters
        // and setTracksEnabled act on it later.
        this.player = new PlayerCore(
                renderers, this.trackSelector, mediaFactory,
                this.loadControl, bandwidthEstimator, null, SeekSettings.DEFAULT, new SpeedControl(TimeUtil.msToUs(20L), TimeUtil.msToUs(500L)),
                Clocks.SYSTEM, looper, null, PlayerOptions.DEFAULT);

        // Registered before any media is set, so state and error callbacks reach this adapter from
        // the start.
        this.player.addListener(this);
        this.bufferedPosition = 0;
        this.loadedBytes = 0L;
        this.chunkCount = 0;
        this.pendingLoads = Collections.synchronizedList(new ArrayList<>());
        this.cacheInfo = null;
        // A null host gives an empty session id, owner id 0 and an empty version in the user
        // agent.
        String string = host != null && host.getSessionId() != null ? host.getSessionId() : "";
        this.sessionId = string;
        this.ownerId = host != null ? host.getOwnerId() : 0;
        String userAgent = SdkServices.instance.utilities.getUserAgent(context, host != null ? host.getVersionInfo().versionName : "");
        DataFactory dataSource = null;
        if (this.hasBuffer && this.metadataBuffer.limit() > 0) {
            byte[] bytes = new byte[this.metadataBuffer.limit()];
            this.metadataBuffer.get(bytes);
            ByteArrayFactory byteFactory = new ByteArrayFactory(bytes);
            dataSource = byteFactory;
        } else {
            boolean bl = false;
            // Bypass is set when the config disables caching, or when the bypass and reporting
            // flags are both on, since && binds tighter than ||.
            if (SdkConfig.instance.flags.read(ConfigFlags.cacheBypass).booleanValue() && SdkConfig.instance.flags.read(ConfigFlags.metadataReporting).booleanValue() || !this.config.cacheEnabled) {
                bl = true;
            }
            // A positive cacheThreshold picks the cached factory, otherwise the network factory;
            // both receive the adapter, the user agent and the bypass choice.
            if (this.config.cacheThreshold > 0) {
                CachedDataFactory cachedFactory = new CachedDataFactory(this, userAgent, bl);
                dataSource = cachedFactory;
            } else {
                NetworkDataFactory networkFactory = new NetworkDataFactory(this, userAgent, bl);
                dataSource = networkFactory;
            }
            // With caching enabled, the chosen factory is paired with the adapter in an
            // ObjectPair, which then stands as the data source.
            if (this.config.cacheEnabled) {
                ObjectPair wrapped = new ObjectPair(this, dataSource);
                dataSource = wrapped;
            }
            if (this.metadataBuffer != null && this.metadataBuffer.limit() > 0) {
                byte[] bytes = new byte[this.metadataBuffer.limit()];
                this.metadataBuffer.get(bytes);
                PrefixedDataFactory prefixed = new PrefixedDataFactory(dataSource, bytes);
                dataSource = prefixed;
            }
        }
        // The alternateExtractors flag selects the standard extractor provider; when it is off,
        // the fallback provider is used.
        ExtractorProvider extractorProvider = SdkConfig.instance.flags.read(ConfigFlags.alternateExtractors).booleanValue() ? ExtractorProviders.standard : ExtractorProviders.fallbackProvider;
        // Built last, once the data source is settled, and shared by every buildMediaSource call.
        this.mediaSource = new SourceFactory(dataSource, extractorProvider);
    }
}
