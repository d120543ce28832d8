/*
 * Holds a mix of static helpers and interface implementations on one class. The companion converts
 * ad size snapshots to and from profile state and routes uncaught coroutine exceptions. It also
 * finds a ZIP end-of-central-directory record, maps numeric codes to curve, HMAC and point-format
 * values, formats strings leniently, and loads a keyset once into keysetHandle. ensureKeysetLoaded
 * and validateNewKey both act on KeyRegistry, and keysetHandle is the shared state that lets later
 * loads return at once. Instance methods check Realm session connectivity, build a tournament sync
 * configuration, look up key pair generators, write BSON undefined as JSON, create extractors,
 * read a service value and release resources.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads

import app.session.SessionManager
import android.content.Context
import android.util.Pair
import com.google.android.gms.ads.AdSize
import com.ralvotia.android.realm.TournamentModule
import crypto.CurveSpecs
import crypto.CurveTypeNames
import crypto.HashTypeNames
import encoding.TextCodec
import flags.Components
import flags.KeyDataProvider
import format.PointFormatNames
import io.realm.mongodb.sync.SyncConfiguration
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.internal.handleUncaughtCoroutineException
import org.bson.BsonUndefined
import org.bson.json.Converter
import org.bson.json.StrictCharacterStreamJsonWriter
import org.bson.json.StrictJsonWriter
import services.ServiceHolder
import services.ServiceRegistry

class CryptoUtils : KeyFactoryProvider, Converter<Any?>, ExtractorSource, Releasable, KeyDataProvider {

    companion object {
        /**
         * Null until ensureKeysetLoaded builds a handle. Once it is set, every later
         * ensureKeysetLoaded call returns true without reading the flag again.
         */
        @JvmField
        var keysetHandle: KeysetPrimitive? = null

        /**
         * Each of these four instance fields holds its own object from the no-argument
         * constructor.
         */
        @JvmField
        val fallbackInstance: CryptoUtils = CryptoUtils()

        @JvmField
        val defaultInstance: CryptoUtils = CryptoUtils()

        @JvmField
        val sharedState: SharedState = SharedState()

        @JvmField
        val sharedRegistry: SharedRegistry = SharedRegistry()

        @JvmField
        val sessionInstance: CryptoUtils = CryptoUtils()

        @JvmField
        val tinkInstance: CryptoUtils = CryptoUtils()

        /**
         * Three entries, all false at start.
         */
        @JvmField
        var flags: BooleanArray = BooleanArray(3) { false }

        /**
         * Builds one AdSize per snapshot, keeping list order. A fluid snapshot becomes
         * AdSize.FLUID whatever its width and height. For example, [(320, 50, false), (-3, 0,
         * true)] gives [AdSize(320, 50), AdSize.FLUID].
         */
        @JvmStatic
        fun buildParams(context: Context, list: List<*>): ProfileState {
            val list1 = ArrayList<AdSize>()
            // The cast does not check the elements. An element that is not a ProfileSnapshot
            // throws ClassCastException only when the loop reaches it.
            @Suppress("UNCHECKED_CAST")
            for (snapshot in list as List<ProfileSnapshot>) {
                if (snapshot.isFluid) {
                    list1.add(AdSize.FLUID)
                    continue
                }
                list1.add(AdSize(snapshot.width, snapshot.height))
            }
            val sizes = list1.toTypedArray<AdSize>()
            return ProfileState(context, sizes)
        }

        @JvmStatic
        fun toStateSnapshot(profileState: ProfileState): ProfileSnapshot {
            // A fluid state ignores its own dimensions and yields width -3, height 0 and the fluid
            // flag. Any other state has its width and height copied with the flag false.
            if (profileState.isFluid) {
                return ProfileSnapshot(-3, 0, true)
            }
            return ProfileSnapshot(profileState.width, profileState.height, false)
        }

        @JvmStatic
        fun handleUncaught(ctx: CoroutineContext, exception: Throwable) {
            try {
                // The handler in the context takes priority. Only when there is none does the
                // exception go to the global kotlinx coroutine handling.
                val handler = ctx[CoroutineExceptionHandler]
                if (handler != null) {
                    handler.handleException(ctx, exception)
                    return
                }
            } catch (handlerError: Throwable) {
                var current = exception
                // If the handler simply rethrew the same exception, it is passed on unchanged.
                // Otherwise the handler's failure becomes the cause and the original is added as
                // suppressed, so neither stack trace is lost.
                if (exception !== handlerError) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerError)
                    wrapped.addSuppressed(exception)
                    current = wrapped
                }
                handleUncaughtCoroutineException(ctx, current)
                return
            }
            handleUncaughtCoroutineException(ctx, exception)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findEndOfCentralDirectory(file: RandomAccessFile, maxCommentLength: Int): Pair<ByteBuffer, Long>? {
            val length = file.length()
            // 22 bytes is the fixed size of a ZIP end-of-central-directory record with an empty
            // comment. A shorter file cannot hold one.
            if (length < 22L) {
                return null
            }
            // Reads only the file's tail: the record plus at most maxCommentLength comment bytes,
            // capped by the file length. For a 100-byte file with maxCommentLength 65535 this
            // gives min(65535, 78) + 22 = 100, so the whole file is read. A negative
            // maxCommentLength below -22 makes allocate throw. Between -22 and 0 the search below
            // is skipped and null is returned.
            val requestedSize = Math.min(maxCommentLength.toLong(), length - 22L) + 22L
            val buffer = ByteBuffer.allocate(requestedSize.toInt())
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val readStart = length - buffer.capacity()
            file.seek(readStart)
            file.readFully(buffer.array(), buffer.arrayOffset(), buffer.capacity())
            // The order was set on the line above, so this check always passes here.
            requireLittleEndian(buffer)
            // Scans backwards for the record signature whose comment length matches its distance from the end
            val recordOffset: Int = run search@{
                // Each candidate assumes a comment of commentLength bytes. The record then starts
                // at capacity - 22 - commentLength. For example, with capacity 100 and
                // commentLength 10 the candidate is 68, and the 16-bit comment length at candidate
                // + 20 must read 10. The 0xFFFF mask reads that field as unsigned. The loop stops
                // at 65535, the largest value the field can hold.
                var capacity = buffer.capacity()
                if (capacity >= 22) {
                    capacity -= 22
                    val min = Math.min(capacity, 65535)
                    for (commentLength in 0..min) {
                        val candidate = capacity - commentLength
                        if (buffer.getInt(candidate) == 0x06054b50 &&
                            (buffer.getShort(candidate + 20).toInt() and 0xFFFF) == commentLength
                        ) {
                            return@search candidate
                        }
                    }
                }
                -1
            }
            if (recordOffset == -1) {
                return null
            }
            (buffer as Buffer).position(recordOffset)
            val record = buffer.slice()
            // A slice starts in big-endian order, so little-endian must be set again.
            record.order(ByteOrder.LITTLE_ENDIAN)
            // The second value is the record's absolute offset in the file, not its offset in the
            // buffer.
            return Pair.create(record, readStart + recordOffset)
        }

        @JvmStatic
        fun requireLittleEndian(buffer: ByteBuffer) {
            if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
                throw IllegalArgumentException("ByteBuffer byte order must be little endian")
            }
        }

        @JvmStatic
        fun compareNullable(left: Comparable<Any?>?, right: Comparable<Any?>?): Int {
            // Identical references, including two nulls, compare equal. Otherwise null sorts
            // before any value.
            if (left === right) {
                return 0
            }
            if (left == null) {
                return -1
            }
            if (right == null) {
                return 1
            }
            return left.compareTo(right)
        }

        @JvmStatic
        fun hasFlag(value: Int, flag: Int): Boolean {
            // True only when every bit of flag is set in value. A flag of 0 is always true. For
            // value 0b110, flag 0b100 gives true and flag 0b101 gives false.
            return (value and flag) == flag
        }

        @JvmStatic
        fun indexOfMatch(target: Int): Int {
            val items = intArrayOf(1, 2, 3, 4, 5)
            for (index in 0 until items.size) {
                val value = items[index]
                val shifted = value - 1
                val match = when (value) {
                    0 -> throw NullPointerException()
                    1 -> shifted == target
                    2 -> shifted == target
                    3 -> shifted == target
                    4 -> shifted == target
                    5 -> shifted == target
                    else -> false
                }
                if (match) {
                    return value
                }
            }
            return 1
        }

        @JvmStatic
        fun curveTypeToCode(code: Int): Int {
            try {
                val shifted = when (code) {
                    0 -> throw NullPointerException()
                    1 -> code - 1
                    2 -> code - 1
                    3 -> 2
                    else -> code - 1
                }
                return when (shifted) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> {
                        val s = CurveTypeNames.nameOf(code)
                        val size = s.length + 20
                        val s1 = StringBuilder(size).append("unknown curve type: ").append(s).toString()
                        throw GeneralSecurityException(s1)
                    }
                }
            } catch (undeclared: Throwable) {
                throw rethrowUnchecked(undeclared)
            }
        }

        @JvmStatic
        fun hmacAlgorithmName(code: Int): String {
            try {
                val shifted = when (code) {
                    0 -> throw NullPointerException()
                    else -> code - 1
                }
                when (shifted) {
                    1 -> return "HmacSha1"
                    2 -> return "HmacSha384"
                    3 -> return "HmacSha256"
                    4 -> return "HmacSha512"
                    5 -> return "HmacSha224"
                    else -> {}
                }
                val s = HashTypeNames.nameOf(code)
                val size = s.length + 27
                val s1 = StringBuilder(size).append("hash unsupported for HMAC: ").append(s).toString()
                throw NoSuchAlgorithmException(s1)
            } catch (undeclared: Throwable) {
                throw rethrowUnchecked(undeclared)
            }
        }

        @JvmStatic
        fun pointFormatToCode(code: Int): Int {
            try {
                val shifted = when (code) {
                    0 -> throw NullPointerException()
                    1 -> code - 1
                    2 -> code - 1
                    3 -> code - 1
                    else -> code - 1
                }
                return when (shifted) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> {
                        val s = PointFormatNames.nameOf(code)
                        val size = s.length + 22
                        val s1 = StringBuilder(size).append("unknown point format: ").append(s).toString()
                        throw GeneralSecurityException(s1)
                    }
                }
            } catch (undeclared: Throwable) {
                throw rethrowUnchecked(undeclared)
            }
        }

        @JvmStatic
        fun checkEntryNotNull(key: Any?, value: Any?) {
            // The key is checked first. When both are null the message reports a null key, with
            // the text "null" for the value.
            if (key == null) {
                val s = value.toString()
                val builderSize = s.length + 24
                val s1 = StringBuilder(builderSize).append("null key in entry: null=").append(s).toString()
                throw NullPointerException(s1)
            }
            if (value == null) {
                val s = key.toString()
                val builderSize = s.length + 26
                val s1 = StringBuilder(builderSize).append("null value in entry: ").append(s).append("=null").toString()
                throw NullPointerException(s1)
            }
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, InvocationTargetException::class)
        fun ensureKeysetLoaded(loader: ReflectionLoader?): Boolean {
            // This short-circuit is what makes repeated calls cheap after one success.
            if (keysetHandle != null) {
                return true
            }
            val flag = Flags.keysetFlag
            // The keyset comes from the flag, else from a reflectively resolved method
            var s: String? = FlagRegistry.instance.store.read(flag)
            // An empty flag value counts as missing, so the loader fallback is tried.
            if (s == null || s.length == 0) {
                s = null
                if (loader != null) {
                    // The method found is invoked with a null receiver, so it must be static. A
                    // result that is not a String fails the cast. Reflection errors from invoke
                    // propagate to the caller rather than returning false.
                    val method = loader.findMethod(
                        "gRg4fCi0LCTpnQrV3PsNLy90ZesL/QRa6YWri3+gAi7rRcznZqsXWOYXHOmcY7vO",
                        "3pkKTVgLDXVJJ5N8zGXuZSULCDRtq3PN/ITUaJE7BOs="
                    )
                    if (method != null) {
                        s = method.invoke(null) as String?
                    }
                }
                if (s == null) {
                    return false
                }
            }
            val bs: ByteArray
            try {
                // Text that cannot be decoded makes the load fail quietly with false.
                bs = TextCodec.decode(s, true)
            } catch (e: IllegalArgumentException) {
                return false
            }
            try {
                val keysetData = KeysetReader.read(bs)
                // Every entry needs a non-empty type url, primitive name and catalogue name. The
                // first entry missing one aborts the loop, and the catch below turns that into
                // false. Registrations already made for earlier entries stay in place.
                for (entry in RegistryConfig.LATEST.entryList()) {
                    if (entry.typeUrl().isEmpty()) {
                        throw GeneralSecurityException("Missing type_url.")
                    }
                    if (entry.primitiveName().isEmpty()) {
                        throw GeneralSecurityException("Missing primitive_name.")
                    }
                    if (entry.catalogueName().isEmpty()) {
                        throw GeneralSecurityException("Missing catalogue_name.")
                    }
                    // Entries naming one of these eight catalogues are skipped. Only other
                    // catalogues have their wrapper and key manager registered.
                    if (!entry.catalogueName().equals("TinkAead") && !entry.catalogueName().equals("TinkMac") &&
                        !entry.catalogueName().equals("TinkHybridDecrypt") &&
                        !entry.catalogueName().equals("TinkHybridEncrypt") &&
                        !entry.catalogueName().equals("TinkPublicKeySign") &&
                        !entry.catalogueName().equals("TinkPublicKeyVerify") &&
                        !entry.catalogueName().equals("TinkStreamingAead") &&
                        !entry.catalogueName().equals("TinkDeterministicAead")
                    ) {
                        val catalogue = KeyRegistry.getCatalogue(entry.catalogueName())
                        KeyRegistry.registerPrimitiveWrapper(catalogue.primitiveWrapper())
                        KeyRegistry.registerKeyManager(catalogue.keyManager(), entry.newKeyAllowed())
                    }
                }
                // A null result leaves keysetHandle unset, so the next call retries the whole
                // load.
                keysetHandle = CipherFactory.create(keysetData)
                if (keysetHandle != null) {
                    return true
                }
            } catch (e: GeneralSecurityException) {
                // keyset could not be loaded
            }
            return false
        }

        @JvmStatic
        fun validateNewKey(format: EcKeyFormat) {
            try {
                CurveSpecs.getCurveSpec(curveTypeToCode(format.kemParams().curveType()))
                hmacAlgorithmName(format.kemParams().hashType())
                // Point format code 1 is rejected here, just as pointFormatToCode treats code 1 as
                // unknown.
                if (format.pointFormat() == 1) {
                    throw GeneralSecurityException("unknown EC point format")
                }
                val template = format.demParams().keyTemplate()
                val logger = KeyRegistry.logger
                // Holding the KeyRegistry class lock keeps the key manager lookup, the permission
                // check and key creation in one locked step.
                synchronized(KeyRegistry::class.java) {
                    val keyFactory = KeyRegistry.keyManagerFor(template.typeUrl()).factory()
                    // A type url missing from newKeyAllowed gives null, and the cast to Boolean
                    // then throws.
                    val allowed = KeyRegistry.newKeyAllowed.get(template.typeUrl()) as Boolean
                    if (!allowed) {
                        val s1: String? = template.typeUrl()
                        throw GeneralSecurityException("newKey-operation not permitted for key type " + s1)
                    }
                    keyFactory.newKey(template.value())
                }
            } catch (undeclared: Throwable) {
                throw rethrowUnchecked(undeclared)
            }
        }

        @JvmStatic
        fun nullToEmpty(s: String?): String {
            val marker = StringsPlatform.marker
            // Non-null input is returned unchanged.
            return if (s == null) "" else s
        }

        @JvmStatic
        fun zigZagDecode(value: Long): Long {
            // Decodes a zig-zag value: 0, 1, 2, 3 map to 0, -1, 1, -2. For example, 5 gives -1 xor
            // 2 = -3, and 4 gives 0 xor 2 = 2. ushr keeps the sign bit from spreading during the
            // shift.
            return (-(value and 1L)) xor (value ushr 1)
        }

        @JvmStatic
        fun zigZagDecodeInt(value: Int): Int {
            return (-(value and 1)) xor (value ushr 1)
        }

        @JvmStatic
        fun checkNonNegative(value: Int, s: String): Int {
            // Zero passes. The value is returned unchanged so the check can wrap an expression
            // inline.
            if (value < 0) {
                val capacity = s.length + 40
                val s1 = StringBuilder(capacity).append(s).append(" cannot be negative but was: ").append(value).toString()
                throw IllegalArgumentException(s1)
            }
            return value
        }

        @JvmStatic
        fun formatTemplate(s: String, vararg os: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val args = os as Array<Any?>
            var argIndex = 0
            var valueIndex = 0
            while (valueIndex < args.size) {
                val item: Any? = args[valueIndex]
                val o: Any
                // Each argument is replaced by its string before formatting. A toString that
                // throws is logged at WARNING and shown as "<Class@hexHash threw ExceptionClass>"
                // rather than failing the call.
                if (item == null) {
                    o = "null"
                } else {
                    o = try {
                        item.toString()
                    } catch (e: Exception) {
                        val className = item.javaClass.name
                        val s1 = Integer.toHexString(System.identityHashCode(item))
                        val length = className.length
                        val length2 = s1.length
                        val s2 = StringBuilder(length + 1 + length2).append(className).append('@').append(s1).toString()
                        val logger = Logger.getLogger("com.google.common.base.Strings")
                        val level = Level.WARNING
                        val s3 = s2
                        logger.logp(
                            level, "com.google.common.base.Strings", "lenientToString",
                            if (s3.length != 0) "Exception during lenientFormat for ".plus(s3) else "Exception during lenientFormat for ",
                            e
                        )
                        val exceptionName = e.javaClass.name
                        val length3 = s2.length
                        val length4 = exceptionName.length
                        val builder = StringBuilder(length3 + 9 + length4)
                        builder.append("<").append(s2).append(" threw ").append(exceptionName)
                        builder.append(">").toString()
                    }
                }
                args[valueIndex] = o
                valueIndex++
            }
            // The capacity is only a size estimate of 16 characters per argument; the builder
            // grows if needed.
            val builder = StringBuilder(args.size * 16 + s.length)
            var searchFrom = 0
            val totalArgs = args.size
            while (argIndex < totalArgs) {
                val indexOf = s.indexOf("%s", searchFrom)
                if (indexOf == -1) {
                    break
                }
                builder.append(s, searchFrom, indexOf)
                builder.append(args[argIndex])
                searchFrom = indexOf + 2
                argIndex++
            }
            builder.append(s, searchFrom, s.length)
            if (argIndex < totalArgs) {
                builder.append(" [")
                builder.append(args[argIndex])
                for (i3 in argIndex + 1 until args.size) {
                    builder.append(", ")
                    builder.append(args[i3])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        /**
         * Never returns: it throws its argument itself. The caller's throw never runs, and the
         * original exception, checked or not, reaches the caller unchanged.
         */
        private fun rethrowUnchecked(thrown: Throwable): RuntimeException {
            throw thrown
        }
    }

    /**
     * Reads isConnected for every session concurrently in scope and returns true only if all are
     * connected. An empty session list returns true. A failure in any async read makes awaitAll
     * throw.
     */
    suspend fun allSessionsSynced(scope: CoroutineScope): Boolean {
        val allSessions = SessionManager.app.sync.allSessions
        val list = allSessions.map { session ->
            scope.async { session.isConnected }
        }
        val results = list.awaitAll()
        for (item in results) {
            if (!item) {
                return false
            }
        }
        return true
    }

    fun openTournamentRealm(s: String?): SyncConfiguration {
        // A null s gives the partition value "tournament=null".
        val realmKey = "tournament=" + s
        // Uses the current user, with the schema limited to TournamentModule.
        val builder = SyncConfiguration.Builder(SessionManager.app.currentUser(), realmKey)
        builder.modules(TournamentModule())
        return builder.build()
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(s: String, provider: Provider?): KeyPairGenerator {
        // A null provider falls back to the default provider lookup by algorithm name. Either path
        // throws NoSuchAlgorithmException when the algorithm is unavailable.
        val keyPairGenerator: KeyPairGenerator =
            if (provider == null) {
                KeyPairGenerator.getInstance(s)
            } else {
                KeyPairGenerator.getInstance(s, provider)
            }
        return keyPairGenerator
    }

    override fun convert(value: Any?, writer: StrictJsonWriter) {
        // value must be a BsonUndefined and writer a StrictCharacterStreamJsonWriter, or a
        // ClassCastException is thrown.
        val undefinedValue = value as BsonUndefined
        val jsonWriter = writer as StrictCharacterStreamJsonWriter
        // Writes the fixed object {"$undefined": true}.
        jsonWriter.writeStartObject()
        jsonWriter.writeName("\$undefined")
        jsonWriter.writeBoolean(true)
        jsonWriter.writeEndObject()
    }

    override fun createProviders(): Array<Extractor2> {
        val count = ExtractorRegistry.COUNT
        // Returns a new array on each call, with StreamExtractor first and ChunkExtractor second.
        return arrayOf<Extractor2>(StreamExtractor(), ChunkExtractor())
    }

    override fun getRowCount(): Any {
        val components = Components.entries
        // The object in ServiceRegistry.current must be a ServiceHolder, or the cast throws. The
        // Long is returned boxed as Any.
        return (ServiceRegistry.current.get() as ServiceHolder).getLong()
    }

    override fun release(resource: Any?) {
        (resource as ReleasableResource).release()
    }
}
