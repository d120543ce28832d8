/*
 * Pairs a type tag with one held value behind many unrelated callback interfaces; each method
 * casts value to the class its role needs, so an instance must be built with a matching value or
 * the call fails with ClassCastException. The roles cover one-time setup of the ads flag store,
 * setting a string on a proto builder, starting a controller's request under its lock, wiring and
 * answering auth URI calls, binding the install referrer service, converting between JSON and
 * plain Java values, and peeking ID3 tags from media input. Only fetchInstallReferrer branches on
 * type, and it relies on isPlayStoreCompatible.
 */
package ads;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.RemoteException;
import android.util.Log;

import java.io.EOFException;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.common.stats.ConnectionTracker;
import com.google.android.gms.common.wrappers.PackageManagerWrapper;
import com.google.android.gms.common.wrappers.Wrappers;

import app.tasks.LifecycleRunnable;
import client.ClientHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import measurement.MeasurementContext;
import measurement.ReferrerConnection;
import strings.StringConcat;
import tasks.TaskCompletion;

public class ResponseAdapter implements AdsTask, BuilderStep, ByteViewFactory, RequestStarter, FileProvider, RequestProvider, Releasable, app.auth.service.AuthCallback, app.lifecycle.RemoteInvocation {
    public final int type;
    public final Object value;

    /**
     * Sets up the shared FlagStore with double-checked locking on flagStore.initialized. The
     * unlocked check lets later calls return at once, and the locked check stops a thread that
     * waited on the lock from repeating the work. The method always returns null.
     */
    @Override
    public Object initAdsFlags() {
        Context context = (Context) value;
        Flag flag = FlagRegistry.initial;
        FlagStore flagStore = ClientSingletons.instance.flagStore;
        if (!flagStore.initialized) {
            synchronized (flagStore.lock) {
                if (!flagStore.initialized) {
                    if (!flagStore.initializing) {
                        flagStore.initializing = true;
                    }
                    // Keeps the application context, or the given context when
                    // getApplicationContext returns null.
                    flagStore.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    try {
                        // Flag 128 asks for the manifest metadata; a missing package or a null
                        // result only leaves metaData unset, and setup continues.
                        flagStore.metaData = Wrappers.packageManager(flagStore.context).getApplicationInfo(flagStore.context.getPackageName(), 128).metaData;
                    } catch (PackageManager.NameNotFoundException | NullPointerException unused) {
                    }
                    try {
                        // Preferences are opened through the remote context when one is returned,
                        // else the application context, else the context passed in.
                        Context remoteContext = GooglePlayServicesUtilLight.getRemoteContext(context);
                        if (remoteContext != null || (remoteContext = context.getApplicationContext()) != null) {
                            context = remoteContext;
                        }
                        FlagSource flagSource = ClientSingletons.instance.flagSource;
                        SharedPreferences sharedPreferences = context.getSharedPreferences("google_ads_flags", 0);
                        flagStore.prefs = sharedPreferences;
                        if (sharedPreferences != null) {
                            // The store itself is the listener, so later edits to these
                            // preferences reach it.
                            sharedPreferences.registerOnSharedPreferenceChangeListener(flagStore);
                        }
                        FlagLookup flagLookup = new FlagLookup(flagStore);
                        // A FlagLookup over the store is published through FlagHolder.current
                        // before the values are reloaded; initialized becomes true only after both
                        // steps succeed.
                        FlagHolder.current.set(flagLookup);
                        flagStore.reload();
                        flagStore.initialized = true;
                        return null;
                    } finally {
                        flagStore.initializing = false;
                        flagStore.ready.open();
                    }
                }
            }
        }
        return null;
    }

    public ResponseAdapter(Object obj, int i) {
        this.type = i;
        this.value = obj;
    }

    /**
     * Type 8, holding an empty LinkedHashMap whose initial capacity NumberUtils.mapCapacity
     * derives from the expected entry count i.
     */
    public ResponseAdapter(int i) {
        this.type = 8;
        this.value = new LinkedHashMap(NumberUtils.mapCapacity(i));
    }

    /**
     * Type 9 holds a 10-byte buffer, the size of the ID3 header that peekId3Data peeks into. Type
     * 13 holds a timestamp formatter. Any other type holds an empty WeakHashMap.
     */
    public ResponseAdapter(int i, DefaultConstructorMarker marker) {
        this.type = i;
        if (i == 9) {
            this.value = new ByteBuffer2(10);
        } else if (i != 13) {
            this.value = new WeakHashMap();
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            this.value = simpleDateFormat;
            // The pattern writes a literal Z, which matches the text only because the zone is set
            // to UTC here.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
    }

    public ResponseAdapter(Object obj, Object obj2, int i) {
        this.type = i;
        this.value = obj2;
    }

    @Override
    public final void applyTo(ProtoBuilder builder) {
        String str = (String) value;
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ProtoMessage.setValue(builder.instance, str);
    }

    @Override
    public PendingResult startRequest(SignalParams params) {
        String str = params.requestId;
        RequestController controller = (RequestController) ((ClientHolder) value).controller;
        synchronized (controller.lock) {
            int i = controller.state;
            if (i != 1) {
                if (i != 3) {
                    RequestFailure failure = new RequestFailure(2);
                    return new CompletedResult<>(failure);
                }
            }
            // Once started, later calls receive the same future, and their requestId is ignored.
            if (controller.started) {
                return controller.future;
            }
            // State, started flag and request id are set before connect, so any caller that gets
            // the lock afterwards takes the early return above. The LifecycleRunnable is attached
            // to the future and runs on the shared executor pool.
            controller.state = 3;
            controller.started = true;
            controller.requestId = str;
            controller.client.connect();
            controller.future.addListener(new LifecycleRunnable(controller, 3), ExecutorPool.shared);
            return controller.future;
        }
    }

    @Override
    public File getFile() {
        return (File) value;
    }

    @Override
    public RequestInfo getRequest() throws RequestException {
        // A null wrapper throws NullPointerException before the try. Inside it, any Throwable from
        // fetch, errors included, is rethrown wrapped in RequestException.
        RequestWrapper wrapper = (RequestWrapper) value;
        Objects.requireNonNull(wrapper);
        try {
            return wrapper.delegate.fetch();
        } catch (Throwable e) {
            throw new RequestException(e);
        }
    }

    @Override
    public ByteView wrapBytes() {
        return new ArrayByteView((byte[]) value);
    }

    @Override
    public void bindAuthRequest(Object obj, Object obj2) {
        // A TaskCallback linking the call to the completion is installed before the remote
        // createAuthUri is invoked, so it is in place when a response comes back.
        app.auth.service.CreateAuthUriCall call = (app.auth.service.CreateAuthUriCall) value;
        app.auth.service.AuthClient authClient = (app.auth.service.AuthClient) obj;
        TaskCompletion completion = (TaskCompletion) obj2;
        Objects.requireNonNull(call);
        call.callback = new app.auth.service.TaskCallback(call, completion);
        authClient.getService().createAuthUri(call.request, call.callbacks);
    }

    @Override
    public void sendAuthUriResponse(Object obj) {
        app.auth.service.CreateAuthUriResponse response = (app.auth.service.CreateAuthUriResponse) obj;
        app.auth.service.CallbackForwarder forwarder = (app.auth.service.CallbackForwarder) value;
        Objects.requireNonNull(forwarder);
        // A RemoteException from the remote callbacks is only logged, so the caller gets no error
        // and the response is dropped.
        try {
            forwarder.remoteCallbacks.onCreateAuthUriResponse(response);
        } catch (RemoteException e) {
            forwarder.logger.error("RemoteException when sending create auth uri response.", e);
        }
    }

    @Override
    public void release(Object obj) {
        Session session = (Session) value;
        ((SessionListener) obj).onSession((SessionTarget) session.target, session.name);
    }

    @Override
    public void fetchInstallReferrer(String str) {
        // Type 10 treats value as a CallbackForwarder and reports a failure status parsed from
        // str. Every other type treats value as a MeasurementContext and str as an app package
        // name, which must be non-empty.
        int i = this.type;
        if (i == 10) {
            ((app.auth.service.CallbackForwarder) value).onFailure(app.launcher.Rounds.parseStatus(str));
        } else if (str == null || str.isEmpty()) {
            ((MeasurementContext) value).logger().error.log("Install Referrer Reporter was called with invalid app package name");
        } else {
            ((MeasurementContext) value).scheduler().checkOnWorkerThread();
            // Each check below that fails logs a message and stops. They cover an incompatible
            // store version, a missing package manager, no resolvable service, or a resolved
            // service outside the store package.
            if (!isPlayStoreCompatible()) {
                ((MeasurementContext) value).logger().info.log("Install Referrer Reporter is not available");
                return;
            }
            // The connection keeps this adapter and the package name for use once the service is
            // bound.
            ReferrerConnection connection = new ReferrerConnection(this, str);
            ((MeasurementContext) value).scheduler().checkOnWorkerThread();
            Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
            intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
            PackageManager packageManager = ((MeasurementContext) value).mContext.getPackageManager();
            if (packageManager == null) {
                ((MeasurementContext) value).logger().error.log("Failed to obtain Package Manager to verify binding conditions for Install Referrer");
                return;
            }
            List<ResolveInfo> queryIntentServices = packageManager.queryIntentServices(intent, 0);
            // queryIntentServices may return null or an empty list when nothing on the device
            // handles the intent; both cases count as unavailable.
            if (queryIntentServices == null || queryIntentServices.isEmpty()) {
                ((MeasurementContext) value).logger().info.log("Play Service for fetching Install Referrer is unavailable on device");
                return;
            }
            // Only the first resolved service is examined. It must have a name and belong to the
            // store package, and the store version is checked again before binding. A null
            // serviceInfo ends the call with nothing logged.
            ResolveInfo resolveInfo = queryIntentServices.get(0);
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            if (serviceInfo != null) {
                String str2 = serviceInfo.packageName;
                if (serviceInfo.name != null && "com.android.vending".equals(str2) && isPlayStoreCompatible()) {
                    // Binds with a copy of the intent; flag 1 is Context.BIND_AUTO_CREATE, so the
                    // service is created if it is not running. Exceptions during binding are
                    // logged, not propagated.
                    Intent intent2 = new Intent(intent);
                    try {
                        boolean bound = ConnectionTracker.getInstance().bindService(((MeasurementContext) value).mContext, intent2, connection, 1);
                        ((MeasurementContext) value).logger().debug.logWith("Install Referrer Service is", bound ? "available" : "not available");
                    } catch (Exception e) {
                        ((MeasurementContext) value).logger().failure.logWith("Exception occurred while binding to Install Referrer Service", e.getMessage());
                    }
                } else {
                    ((MeasurementContext) value).logger().warning.log("Play Store version 8.3.73 or higher required for Install Referrer");
                }
            }
        }
    }

    /**
     * Turns values read by org.json into plain Java values. Numbers, strings and booleans pass
     * through, a JSONObject becomes a HashMap, a JSONArray becomes an ArrayList with elements
     * decoded recursively, and JSONObject.NULL becomes null. Any other input throws
     * IllegalArgumentException.
     */
    public final Object fromJson(Object obj) {
        if (obj instanceof Number) {
            return obj;
        }
        if (obj instanceof String) {
            return obj;
        }
        if (obj instanceof Boolean) {
            return obj;
        }
        if (obj instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) obj;
            // An object whose @type is Int64Value or UInt64Value is the wrapper toJson writes for
            // Long values. For example, {"@type":
            // "type.googleapis.com/google.protobuf.Int64Value", "value": "42"} decodes to 42L, and
            // non-numeric value text raises IllegalArgumentException. An object with any other
            // @type falls through to plain map decoding, its @type key included.
            if (jSONObject.has("@type")) {
                String optString = jSONObject.optString("@type");
                String optString2 = jSONObject.optString("value");
                if (optString.equals("type.googleapis.com/google.protobuf.Int64Value")) {
                    try {
                        return Long.valueOf(Long.parseLong(optString2));
                    } catch (NumberFormatException unused) {
                        throw new IllegalArgumentException(StringConcat.join("Invalid Long format:", optString2));
                    }
                } else if (optString.equals("type.googleapis.com/google.protobuf.UInt64Value")) {
                    try {
                        return Long.valueOf(Long.parseLong(optString2));
                    } catch (NumberFormatException unused2) {
                        throw new IllegalArgumentException(StringConcat.join("Invalid Long format:", optString2));
                    }
                }
            }
            HashMap hashMap = new HashMap();
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                hashMap.put(next, fromJson(jSONObject.opt(next)));
            }
            return hashMap;
        } else if (obj instanceof JSONArray) {
            ArrayList arrayList = new ArrayList();
            int i = 0;
            while (true) {
                JSONArray jSONArray = (JSONArray) obj;
                if (i >= jSONArray.length()) {
                    return arrayList;
                }
                arrayList.add(fromJson(jSONArray.opt(i)));
                i++;
            }
        } else if (obj == JSONObject.NULL) {
            return null;
        } else {
            throw new IllegalArgumentException("Object cannot be decoded from JSON: " + obj);
        }
    }

    /**
     * Turns a Java value into something org.json can hold; null and JSONObject.NULL both become
     * JSONObject.NULL.
     */
    public final Object toJson(Object obj) {
        if (obj != null && obj != JSONObject.NULL) {
            // Long is tested before Number, so 42L becomes the typed object {"@type":
            // "type.googleapis.com/google.protobuf.Int64Value", "value": "42"}, which fromJson
            // turns back into 42L. Integer, Double and other numbers pass through unchanged.
            if (obj instanceof Long) {
                JSONObject jSONObject = new JSONObject();
                try {
                    jSONObject.put("@type", "type.googleapis.com/google.protobuf.Int64Value");
                    jSONObject.put("value", obj.toString());
                    return jSONObject;
                } catch (JSONException e) {
                    throw new RuntimeException("Error encoding Long.", e);
                }
            }
            if (obj instanceof Number) {
                return obj;
            }
            if (obj instanceof String) {
                return obj;
            }
            if (obj instanceof Boolean) {
                return obj;
            }
            // Values that are already JSONObject or JSONArray are returned as they are, without
            // encoding their contents again.
            boolean isObject = obj instanceof JSONObject;
            if (isObject) {
                return obj;
            }
            boolean isArray = obj instanceof JSONArray;
            if (isArray) {
                return obj;
            }
            // Every map key must be a String or IllegalArgumentException is thrown. Values are
            // encoded recursively, so a Long nested in a map also gets the typed wrapper.
            if (obj instanceof Map) {
                JSONObject jSONObject = new JSONObject();
                Map map = (Map) obj;
                for (Object key : map.keySet()) {
                    if (!(key instanceof String)) {
                        throw new IllegalArgumentException("Object keys must be strings.");
                    }
                    String str = (String) key;
                    Object encoded = toJson(map.get(key));
                    try {
                        jSONObject.put(str, encoded);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                return jSONObject;
            }
            // Each list element is encoded recursively, so a null element becomes JSONObject.NULL
            // inside the array.
            if (obj instanceof List) {
                JSONArray jSONArray = new JSONArray();
                for (Object item : (List) obj) {
                    jSONArray.put(toJson(item));
                }
                return jSONArray;
            }
            if (isObject) {
                JSONObject jSONObject = new JSONObject();
                JSONObject source = (JSONObject) obj;
                Iterator<String> keys = source.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    if (next == null) {
                        throw new IllegalArgumentException("Object keys cannot be null.");
                    }
                    Object encoded = toJson(source.opt(next));
                    try {
                        jSONObject.put(next, encoded);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }
                return jSONObject;
            }
            // Any remaining type, such as a Set or an arbitrary object, ends here with
            // IllegalArgumentException.
            if (!isArray) {
                throw new IllegalArgumentException("Object cannot be encoded in JSON: " + obj);
            }
            JSONArray jSONArray = new JSONArray();
            JSONArray source = (JSONArray) obj;
            for (int i = 0; i < source.length(); i++) {
                jSONArray.put(toJson(source.opt(i)));
            }
            return jSONArray;
        }
        return JSONObject.NULL;
    }

    /**
     * Peeks the run of consecutive ID3 tags at the current input position and decodes the first
     * one that parses into TagMetadata. The loop stops at end of input or when the next 10 bytes
     * do not begin with the ID3 marker. framePredicate is handed to every frame decode.
     */
    public final TagMetadata peekId3Data(MediaInput input, FramePredicate framePredicate) {
        TagMetadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            int frameHeaderSize;
            try {
                // keeps the EOFException catch legal; the end of input is reported through it
                if (false) {
                    throw (EOFException) null;
                }
                byte[] headerBytes = ((ByteBuffer2) value).data;
                BufferedMediaInput bufferedInput = (BufferedMediaInput) input;
                // frameHeaderSize starts at 10 on every pass and changes to 6 only for a version 2
                // tag below.
                frameHeaderSize = 10;
                bufferedInput.peekFully(headerBytes, 0, 10, false);
            } catch (EOFException e) {
                break;
            }
            ((ByteBuffer2) value).setPosition(0);
            // 4801587 is the "ID3" tag marker
            if (((ByteBuffer2) value).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteBuffer2) value).skip(3);
            int tagSize = ((ByteBuffer2) value).readSynchsafeInt();
            // For example, tagSize 1000 gives a 1010-byte tag, and that total is added to
            // peekedBytes.
            int totalSize = tagSize + 10;
            decode: {
                // Only a tag met while metadata is still null gets decoded; later tags are skipped
                // by advancing the peek by tagSize. When decoding yields null, metadata stays null
                // and the next tag is tried.
                if (metadata == null) {
                    // tagData receives the 10 header bytes already peeked plus the tagSize bytes
                    // peeked after them, so it holds the whole tag.
                    byte[] tagData = new byte[totalSize];
                    System.arraycopy(((ByteBuffer2) value).data, 0, tagData, 0, 10);
                    ((BufferedMediaInput) input).peekFully(tagData, 10, tagSize, false);
                    ArrayList frames = new ArrayList();
                    ByteBuffer2 tag = new ByteBuffer2(tagData, totalSize);
                    int remaining = tag.limit - tag.position;
                    boolean frameSizeHack = true;
                    Id3Header header;
                    parseHeader: {
                        if (remaining < 10) {
                            Log.w("Id3Decoder", "Data too short to be an ID3 tag");
                            header = null;
                        } else {
                            int marker = tag.readUnsignedInt24();
                            if (marker == 4801587) {
                                int majorVersion = tag.readUnsignedByte();
                                tag.skip(1);
                                int flags = tag.readUnsignedByte();
                                int framesSize = tag.readSynchsafeInt();
                                if (majorVersion == 2) {
                                    if ((flags & 0x40) != 0) {
                                        Log.w("Id3Decoder",
                                                "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                                        header = null;
                                        break parseHeader;
                                    }
                                } else if (majorVersion == 3) {
                                    // In version 3 the extended header size read by readInt leaves
                                    // out its own four bytes. Skipping it and subtracting size
                                    // plus 4 leaves framesSize covering only frames; for example,
                                    // size 6 removes 10 bytes.
                                    if ((flags & 0x40) != 0) {
                                        int extendedHeaderSize = tag.readInt();
                                        tag.skip(extendedHeaderSize);
                                        framesSize -= extendedHeaderSize + 4;
                                    }
                                } else {
                                    if (majorVersion != 4) {
                                        Logs.logWarning(57, "Skipped ID3 tag with unsupported majorVersion=", majorVersion, "Id3Decoder");
                                        header = null;
                                        break parseHeader;
                                    }
                                    // In version 4 the extended header size is synchsafe and
                                    // counts its own four bytes, which were just read, hence skip
                                    // size minus 4 and subtract size. Flag 0x10 marks a 10-byte
                                    // footer, which is also subtracted.
                                    if ((flags & 0x40) != 0) {
                                        int extendedHeaderSize = tag.readSynchsafeInt();
                                        tag.skip(extendedHeaderSize - 4);
                                        framesSize -= extendedHeaderSize;
                                    }
                                    if ((flags & 0x10) != 0) {
                                        framesSize -= 10;
                                    }
                                }
                                // Unsynchronization of the whole tag is applied only below version
                                // 4; version 4 tags always get false here.
                                boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                                header = new Id3Header(majorVersion, unsynchronized, framesSize);
                            } else {
                                String hex = String.valueOf(String.format("%06X", Integer.valueOf(marker)));
                                Log.w("Id3Decoder",
                                        hex.length() != 0 ? "Unexpected first three bytes of ID3 tag header: 0x".concat(hex)
                                        : new String("Unexpected first three bytes of ID3 tag header: 0x"));
                                header = null;
                            }
                        }
                    }
                    if (header != null) {
                        // Frames start at the current position. The limit confines frame decoding
                        // to framesSize bytes, counted after unsynchronization is removed.
                        int start = tag.position;
                        if (header.majorVersion == 2) {
                            frameHeaderSize = 6;
                        }
                        int framesSize = header.framesSize;
                        if (header.unsynchronized) {
                            framesSize = Id3Frames.removeUnsynchronization(tag, framesSize);
                        }
                        tag.setLimit(start + framesSize);
                        // Frames are first validated with the frame size hack off. On failure,
                        // only version 4 tags are retried with it on, and a tag failing both
                        // yields null metadata. A first-pass success turns the hack off for
                        // decoding; after a successful retry it stays on.
                        if (!Id3Frames.validateFrames(tag, header.majorVersion, frameHeaderSize, false)) {
                            if (header.majorVersion != 4 || !Id3Frames.validateFrames(tag, 4, frameHeaderSize, true)) {
                                Logs.logWarning(56, "Failed to validate ID3 tag with majorVersion=", header.majorVersion, "Id3Decoder");
                                metadata = null;
                                break decode;
                            }
                        } else {
                            frameSizeHack = false;
                        }
                        // Decodes frames while a full frame header still fits; a null result from
                        // decodeFrame is left out of the list.
                        while (tag.limit - tag.position >= frameHeaderSize) {
                            Id3Frame frame = Id3Frames.decodeFrame(header.majorVersion, tag, frameSizeHack, frameHeaderSize, framePredicate);
                            if (frame != null) {
                                frames.add(frame);
                            }
                        }
                        metadata = new TagMetadata(frames);
                    } else {
                        metadata = null;
                    }
                } else {
                    ((BufferedMediaInput) input).advancePeek(tagSize, false);
                }
            }
            peekedBytes += totalSize;
        }
        // Resets the peek, then advances it by peekedBytes, the size of every tag seen, whether
        // decoded, skipped or rejected.
        input.resetPeek();
        ((BufferedMediaInput) input).advancePeek(peekedBytes, false);
        return metadata;
    }

    /**
     * Returns true only when the store package is installed with a version code at or above the
     * required minimum. A null wrapper, a missing package or any other exception yields false with
     * a debug log.
     */
    public boolean isPlayStoreCompatible() {
        try {
            PackageManagerWrapper helper = Wrappers.packageManager(((MeasurementContext) value).mContext);
            if (helper == null) {
                ((MeasurementContext) value).logger().debug.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            return helper.getPackageInfo("com.android.vending", 128).versionCode >= 80837300;
        } catch (Exception e) {
            ((MeasurementContext) value).logger().debug.logWith("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
