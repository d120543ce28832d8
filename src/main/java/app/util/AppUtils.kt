/*
 * Collects unrelated helpers: character comparison, Realm lookups by primary key, resuming a
 * continuation with a task's result, reading a token's lifetime, file and directory handling,
 * describing locales, and little-endian 32-bit packing. The object also serves as a
 * KeyDataProvider whose provide() returns the current flag values. The helpers keep no state of
 * their own and can be called in any order. The directory helpers chain: resolveFile creates the
 * subfolder through getOrCreateDirectory and prepareDirectory before it returns a File inside it.
 */
package app.util

import android.text.TextUtils
import android.util.Base64
import app.auth.service.SeparatorMatcher
import app.auth.service.TokenClaims
import app.model.GameRecord
import app.model.Organization
import checks.Checks
import continuation.ResumeTarget
import continuation.TaskContext
import coroutine.CompletionContexts
import coroutine.QueuedTask
import coroutine.UndispatchedCompletion
import coroutineinternal.DispatchedWrapper
import coroutineinternal.ThreadContexts
import flags.FlagSupplier
import flags.FlagValues
import io.realm.Realm
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.util.Locale
import monitor.Monitor
import monitor.MonitorSet
import monitorlist.MonitorList
import platform.PlatformSupport
import provider.KeyDataProvider
import provider.ProviderRegistry
import result.ResultFactory
import separator.SeparatorStrategy
import splitter.TokenSplitter
import streams.StreamCloser

object AppUtils : KeyDataProvider {
    /**
     * A shared zero-length array, so every caller gets the same instance.
     */
    val EMPTY_BYTES: ByteArray = ByteArray(0)

    /**
     * With ignoreCase, the uppercase forms are compared first, then their lowercase forms, which
     * also matches characters whose uppercase mappings differ. For example, 'a' and 'A' match on
     * the uppercase check.
     */
    fun charsMatch(firstChar: Char, secondChar: Char, ignoreCase: Boolean): Boolean {
        if (firstChar == secondChar) {
            return true
        }

        if (!ignoreCase) {
            return false
        }

        val firstUpper = firstChar.uppercaseChar()
        val secondUpper = secondChar.uppercaseChar()
        return firstUpper == secondUpper || firstUpper.lowercaseChar() == secondUpper.lowercaseChar()
    }

    /**
     * Wraps a list copy of the vararg array in a MonitorList. A call with no arguments gives an
     * empty set.
     */
    fun combine(vararg monitors: Monitor): MonitorSet {
        val monitorList = monitors.toList()
        return MonitorList(monitorList)
    }

    /**
     * Extension on Realm. Returns the first GameRecord whose "_id" equals gameId, or null when
     * none matches.
     */
    fun Realm.findGameById(gameId: String?): GameRecord? {
        return where(GameRecord::class.java)
            .equalTo("_id", gameId)
            .findFirst()
    }

    /**
     * Same lookup as findGameById, but for Organization.
     */
    fun Realm.findTournamentById(tournamentId: String?): Organization? {
        return where(Organization::class.java)
            .equalTo("_id", tournamentId)
            .findFirst()
    }

    fun resumeContinuation(result: QueuedTask, continuation: ResumeTarget<Any?>, executeImmediate: Boolean){
        // The state is taken once, and the same value feeds both the exception check and the
        // success mapping.
        val value = result.takeState()
        val exception = result.exceptionalResult(value)
        val resumedValue = if (exception == null) result.successfulResult(value) else ResultFactory.failure(exception)

        // On this path the continuation must be a DispatchedWrapper, or the cast throws. Its
        // thread context is installed for the call and then restored.
        if(executeImmediate){
            val ref: DispatchedWrapper<Any?> = continuation as DispatchedWrapper<Any?>
            val context: TaskContext = ref.continuation.context
            val expect: Any? = ref.threadState
            val oldValue: Any? = ThreadContexts.updateThreadContext(context, expect)
            // An undispatched completion is tracked only when the context update returned
            // something other than the no-elements marker.
            val job: UndispatchedCompletion<*>? = if (oldValue !== ThreadContexts.NO_THREAD_ELEMENTS) CompletionContexts.updateUndispatchedCompletion(ref.continuation, context, oldValue) else null
            try {
                ref.continuation.resumeWith(resumedValue)
            } finally {
                // Restores the context when no completion is tracked, or when clearing that
                // completion says the restore is still this call's job.
                if (job == null || job.clearThreadContext()) {
                    ThreadContexts.restoreThreadContext(context, oldValue)
                }
            }
        } else {
            // Without executeImmediate, the continuation resumes directly with no thread-context
            // changes.
            continuation.resumeWith(resumedValue)
        }
    }

    /**
     * Splits the token, Base64-decodes the second part as UTF-8 claims JSON, and returns expiresAt
     * minus issuedAt in the units TokenClaims uses. For example, issuedAt 1000 and expiresAt 4600
     * give 3600.
     */
    fun getTokenDuration(idToken: String): Long {
        Checks.checkNotEmpty(idToken)
        val separator: SeparatorMatcher = SeparatorMatcher()
        val createSignerParser: TokenSplitter = TokenSplitter(SeparatorStrategy(separator))
        val tokenParts = createSignerParser.split(idToken)
        // With fewer than two parts there is no claims segment, so this throws instead of indexing
        // past the end.
        if (tokenParts.size < 2) {
            throw RuntimeException(if (idToken.isNotEmpty()) "Invalid idToken $idToken" else "Invalid idToken ")
        }
        else {
            val claimsJson: String?
            val tokenObj = tokenParts[1] as String?

            try {
                // 11 = URL-safe alphabet, no line wrapping, no padding
                claimsJson = String(Base64.decode(tokenObj, 11), charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("Unable to decode token", e)
            }

            val jwt: TokenClaims = TokenClaims.parse(claimsJson)
            return jwt.expiresAt - jwt.issuedAt
        }
    }

    override fun provide(): Any? {
        // reading the registry makes sure it is initialised
        val registered = ProviderRegistry.entries
        // The cast fails if the supplier yields anything other than FlagValues.
        return (FlagSupplier.INSTANCE.get() as FlagValues).current()
    }

    /**
     * Returns null when either name is null or empty. Otherwise the subfolder is created first,
     * but the file itself is not created.
     */
    fun resolveFile(subFolder: String?, fileName: String?, parent: File?): File? {
       return if (!TextUtils.isEmpty(subFolder) && !TextUtils.isEmpty(fileName))
            File(getOrCreateDirectory(subFolder, parent), fileName)
        else {
            null
        }
    }

    /**
     * For example, a French-France default gives "fr-FR, en-US", while a US default gives only
     * "en-US".
     */
    fun describeLocales(): String {
        val locale = Locale.getDefault()
        val sb = StringBuilder()
        appendLocale(sb, locale)
        val usLocale = Locale.US
        if (locale != usLocale) {
            if (sb.length > 0) {
                sb.append(", ")
            }
            appendLocale(sb, usLocale)
        }
        return sb.toString()
    }

    /**
     * Appends the language, a hyphen and the country. A locale with an empty country still gets
     * the hyphen, giving for example "en-".
     */
    fun appendLocale(sb: StringBuilder, locale: Locale) {
        val language = locale.language
        if (language != null) {
            sb.append(language)
            val country = locale.country
            if (country != null) {
                sb.append("-").append(country)
            }
        }
    }

    /**
     * Overwrites the file with the bytes and returns false on any IOException, including failure
     * to open. The finally block passes the stream, which may still be null, to closeQuietly.
     */
    fun writeBytes(file: File, bytes: ByteArray): Boolean {
        var outputStream: FileOutputStream? = null

        try {
            outputStream = FileOutputStream(file)
            outputStream.write(bytes)
            outputStream.flush()
        } catch (ignore: IOException) {
            return false
        } finally {
            StreamCloser.closeQuietly(outputStream)
        }

        return true
    }

    /**
     * Returns null for a null or empty path. Otherwise it makes the directory if missing and
     * returns the File without checking whether mkdirs succeeded.
     */
    fun getOrCreateDirectory(directoryPath: String?, parentDir: File?): File? {
        return if (TextUtils.isEmpty(directoryPath)) {
            null
        }
        else {
            val newDir = File(parentDir, directoryPath)
            prepareDirectory(newDir, false)
            newDir
        }
    }

    /**
     * With shouldReplaceFile, a plain file at the path is deleted first so that the directory can
     * take its place. Without it, an existing file stays and blocks the directory.
     */
    fun prepareDirectory(existingDir: File, shouldReplaceFile: Boolean): File {
        if (shouldReplaceFile && existingDir.exists() && !existingDir.isDirectory) {
            existingDir.delete()
        }

        if (!existingDir.exists()) {
            existingDir.mkdirs()
        }

        return existingDir
    }

    /**
     * Deletes children depth-first, then the item itself, and treats a missing path as success. It
     * returns false if any child or the item could not be deleted.
     */
    fun deleteRecursively(fileOrDirectory: File): Boolean {
        if (!fileOrDirectory.exists()) {
            return true
        }
        else {
            var result = true
            val children = fileOrDirectory.listFiles()
            if (children != null) {
                for (child in children) {
                    // Once a child fails, result stays false, because the true branch also
                    // requires result to be true. Later children are still deleted.
                    if (child != null && deleteRecursively(child) && result) {
                        result = true
                    }
                    else {
                        result = false
                    }
                }
            }

            // The infix and evaluates both sides, so the item's own delete is tried even after a
            // child failed.
            return result and fileOrDirectory.delete()
        }
    }

    fun Throwable.addSuppressed(exception: Throwable) {
        // Skips adding an exception to itself, and otherwise passes the pair to the platform
        // helper.
        if (this !== exception) {
            PlatformSupport.current.addSuppressed(this, exception)
        }
    }

    fun isStateOneOrTwo(state: Int): Boolean {
        return state == 1 || state == 2
    }

    // little-endian, four bytes
    fun readUnsignedInt(bytes: ByteArray, start: Int): Long = ((bytes[start].toInt() and 255) or
            ((bytes[start + 1].toInt() and 255) shl 8) or
            ((bytes[start + 2].toInt() and 255) shl 16) or
            ((bytes[start + 3].toInt() and 255) shl 24)).toLong() and 4294967295L

    fun hasAndroidApplication() = try {
        // Looks the class up by name without initialising it, using the bootstrap loader (null).
        // Any Exception gives false.
        Class.forName("android.app.Application", false, null)
        true
    }
    catch (e: Exception){
        false
    }

    // little-endian, four bytes
    fun writeUnsignedInt(bytes: ByteArray, value: Long, start: Int) {
        // Writes the low byte first and shifts right by 8 each round. For example, 0x01020304 at
        // start 0 gives bytes 04 03 02 01. Bits above the low 32 are dropped, and start+3 must lie
        // inside the array.
        var currentValue = value
        for (index in 0..3) {
            bytes[start + index] = (currentValue and 255L).toByte()
            currentValue = currentValue shr 8
        }
    }
}
