/*
 * Collects static helpers for ad logging, text shingling, media parsing, crypto parameter checks
 * and referee scheduling, and gives several single-method interfaces minimal bodies. Every logging
 * helper goes through isLoggable with the tag "Ads", so warning and error levels pass while lower
 * levels depend on the tag's configured level. Shingles are built by buildShingle, hashed by
 * rollingHash and powMod under the shared modulus 1073807359, and kept in a bounded PriorityQueue
 * by addShingle. Media helpers read a sampling frequency from a bit reader, check a FLAC frame
 * header through getBlockSize and a CRC-8, and fill MediaFormat keys. assignReferees walks Realm
 * match records in order, writing referee fields and a per-team duty count as it goes.
 */
package ads;

import android.content.Context;
import android.media.MediaFormat;
import android.provider.Settings;
import android.util.Log;

import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;

import org.bson.BsonBinary;
import org.bson.json.Converter;
import org.bson.json.StrictCharacterStreamJsonWriter;
import org.bson.json.StrictJsonWriter;

import kotlin.jvm.internal.Intrinsics;

import app.model.GameRecord;
import app.model.SessionRecord;
import app.model.StandingRecord;
import app.session.ScheduleFactory;
import app.tournament.ranking.TeamEntry;
import app.model3.MatchRound;
import app.util.collections.ListUtils;
import components.ComponentLookup;
import components.ComponentProvider;
import crypto.CurveSpecs;
import crypto.CurveTypeNames;
import crypto.HashTypeNames;
import debug.DebugLogUpdater;
import encoding.Base64Codec;
import flags.Components;
import format.PointFormatNames;
import flags.KeyDataProvider;
import parsing.ParseInput;
import parsing.ValueParser;
import proto.DemValidator;
import proto.EcKeyParams;
import proto.FormatParseException;
import services.ServiceHolder;
import services.ServiceRegistry;
import text.Concat;
import text.StringBuilders;

public final class AdsUtils implements KeyFactoryProvider, Releasable, AdResultSource, ValueParser, Converter, KeyDataProvider, ComponentProvider {
    public static final byte[] START_CODE = new byte[]{0, 0, 0, 1};
    /**
     * Indexed by the 4-bit sampling-frequency index read in readSamplingFrequency; it has 13
     * entries, so valid indices are 0 to 12, and index 4 gives 44100.
     */
    public static final int[] SAMPLE_RATES = new int[]{96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000,
            12000, 11025, 8000, 7350};
    public static final int[] CHANNEL_CONFIG_MAP = new int[]{0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};
    public static final AdCallback AD_CALLBACK = new AdCallback();
    public static final AdCallbackSet AD_CALLBACK_SET = new AdCallbackSet(2);
    public static final AdsUtils INSTANCE = new AdsUtils();
    public static final AdEventHandler AD_EVENT_HANDLER = new AdEventHandler(0);
    public static final AdTaskHandler AD_TASK_HANDLER = new AdTaskHandler(2);
    public static final AdsUtils SECOND_INSTANCE = new AdsUtils();
    public static final AdsUtils THIRD_INSTANCE = new AdsUtils();
    public static final AdsUtils FOURTH_INSTANCE = new AdsUtils();

    public AdsUtils() {
    }

    public AdsUtils(Object ignored) {
    }

    /**
     * Joins count words from index start with single spaces; if start + count runs past the array
     * it returns an empty string and logs an error instead. For example, words {a, b, c, d} with
     * start 1 and count 2 give "b c".
     */
    public static String buildShingle(String[] words, int start, int count) {
        String empty = "";
        int end = count + start;
        String message;
        if (words.length < end) {
            message = "Unable to construct shingle";
            String result = empty;
            if (isLoggable(6)) {
                Log.e("Ads", message);
                result = empty;
            }

            return result;
        } else {
            StringBuilder builder = new StringBuilder();
            // After the decrement, end is the last index to include, so the loop writes every
            // earlier word followed by a space and the last word is added alone, leaving no
            // trailing space.
            --end;

            while (start < end) {
                builder.append(words[start]);
                builder.append(' ');
                ++start;
            }

            builder.append(words[end]);
            return builder.toString();
        }
    }

    /**
     * Each element must be a byte[]; the buffer at position i is stored under the key "csd-"
     * followed by i, so the list order sets the key order.
     */
    public static void setCodecSpecificData(MediaFormat format, List buffers) {
        for (int index = 0; index < buffers.size(); ++index) {
            format.setByteBuffer(Concat.of(15, "csd-", index), ByteBuffer.wrap((byte[]) buffers.get(index)));
        }
    }

    /**
     * Both conditions must hold: the "Ads" tag must be loggable at verbose level and the
     * verboseLogging flag must be set.
     */
    public static boolean isVerboseEnabled() {
        return isLoggable(2) && LoggingFlags.verboseLogging.get();
    }

    /**
     * Polynomial hash over the first count words, reducing every term modulo 1073807359 with the
     * multiplier 16785407. With two words, writing hi for (StringHashes.hash(wi) + 2147483647) %
     * 1073807359, the result is (h0 * 16785407 % 1073807359 + h1) % 1073807359. words[0] is read
     * even when count is 0.
     */
    public static long rollingHash(String[] words, int count) {
        long hash = (StringHashes.hash(words[0]) + 2147483647L) % 1073807359L;

        for (int index = 1; index < count; ++index) {
            // hash is below 1073807359 (about 2^30) and the multiplier is about 2^24, so the
            // product stays near 2^54 and fits in a long before reduction.
            long shifted = hash * 16785407L % 1073807359L;
            hash = ((StringHashes.hash(words[index]) + 2147483647L) % 1073807359L + shifted) % 1073807359L;
        }

        return hash;
    }

    /**
     * Lenient %s formatting: each argument is turned into a string first, then substituted in
     * order. Fewer arguments than placeholders leaves the extra "%s" in the text, and more
     * arguments are appended in brackets, so ("x=%s", 1, null) gives "x=1 [null]".
     */
    public static String formatMessage(String template, Object... args) {
        for (int index = 0; index < args.length; ++index) {
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // When toString throws, the argument is shown as "<ClassName@identityHash
                    // threw ExceptionClass>" and the exception is logged at WARNING, so formatting
                    // itself does not fail.
                    String className = arg.getClass().getName();
                    String identityHash = Integer.toHexString(System.identityHashCode(arg));
                    String objectString = new StringBuilder(className.length() + 1 + String.valueOf(identityHash).length())
                            .append(className).append('@').append(identityHash).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    String description = String.valueOf(objectString);
                    logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            description.length() != 0 ? "Exception during lenientFormat for ".concat(description)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder builder = new StringBuilder(String.valueOf(objectString).length() + 9 + exceptionName.length());
                    StringBuilders.appendAll(builder, "<", objectString, " threw ", exceptionName);
                    arg = builder.append(">").toString();
                }
            }

            // The converted string is written back into the caller's args array, so the varargs
            // array is changed in place.
            args[index] = arg;
        }

        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int templateStart = 0;

        // Each pass copies the template text up to the next "%s" and then one argument, moving
        // templateStart two characters past the placeholder.
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, templateStart, placeholder);
            builder.append(args[argIndex]);
            templateStart = placeholder + 2;
            ++argIndex;
        }

        builder.append(template, templateStart, template.length());
        // Arguments left over after the template runs out of placeholders are listed as " [a, b,
        // ...]" after the template's remaining text.
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);

            for (int index = argIndex + 1; index < args.length; ++index) {
                builder.append(", ");
                builder.append(args[index]);
            }

            builder.append(']');
        }

        return builder.toString();
    }

    /**
     * Levels 5 and above (WARN, ERROR) are always loggable; lower levels such as DEBUG (3) or INFO
     * (4) depend on Log.isLoggable for the "Ads" tag.
     */
    public static boolean isLoggable(int level) {
        return level >= 5 || Log.isLoggable("Ads", level);
    }

    public static boolean isNullOrEmpty(CharSequence sequence) {
        return sequence == null || sequence.length() == 0;
    }

    public static void logVerbose(String message) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message);
        }

    }

    public static void logDebug(String message) {
        if (isLoggable(3)) {
            Log.d("Ads", message);
        }

    }

    public static void logInfo(String message) {
        if (isLoggable(4)) {
            Log.i("Ads", message);
        }

    }

    public static void logWarning(String message) {
        if (isLoggable(5)) {
            Log.w("Ads", message);
        }

    }

    public static void logError(String message) {
        if (isLoggable(6)) {
            Log.e("Ads", message);
        }

    }

    public static void logError(String message, Throwable error) {
        if (isLoggable(6)) {
            Log.e("Ads", message, error);
        }

    }

    public static void logWarningWithThrowable(String message, Throwable error) {
        if (isLoggable(5)) {
            Log.w("Ads", message, error);
        }

    }

    /**
     * Appends " @" and the line number of stack frame index 3, the frame three calls up from
     * getStackTrace. A trace with fewer than 4 frames leaves the message unchanged.
     */
    public static String appendCallerLine(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            int lineNumber = stackTrace[3].getLineNumber();
            // The extra 13 characters cover " @" plus the longest int in decimal, 11 characters
            // with its sign.
            StringBuilder builder = new StringBuilder(message.length() + 13);
            builder.append(message);
            builder.append(" @");
            builder.append(lineNumber);
            message = builder.toString();
        }

        return message;
    }

    public static void logVerbose(String message, Throwable error) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message, error);
        }

    }

    public static void logDebug(String message, Throwable error) {
        if (isLoggable(3)) {
            Log.d("Ads", message, error);
        }

    }

    /**
     * Adds the caller's line number to the message and passes the throwable along only when one is
     * given.
     */
    public static void logWarningWithCaller(String message, Throwable error) {
        if (isLoggable(5)) {
            if (error != null) {
                logWarningWithThrowable(appendCallerLine(message), error);
            } else {
                logWarning(appendCallerLine(message));
            }
        }

    }

    @Override
    public Object parseOrNull(ParseInput input) {
        return null;
    }

    /**
     * Assigns a referee to each match. With team referees, FIRST and SECOND round matches pick
     * the best candidate team and count how often each team has been picked. Every other match
     * gets the competition's referee name. The counts persist across matches via duties, keyed
     * by team id and starting at 0.
     */
    public static final void assignReferees(GameRecord settings, RealmResults<SessionRecord> matches) {
        // Duty counts per team id, set to 0 for every standing before any match is read.
        LinkedHashMap<Integer, Integer> duties = new LinkedHashMap<>();
        RealmList<StandingRecord> standings = settings.getStandings();

        for (StandingRecord s : standings) {
            duties.put(s.getTeamId(), 0);
        }

        // One list is reused across matches and cleared before each referee pick.
        ArrayList<TeamEntry> candidates = new ArrayList<>();
        Iterator<SessionRecord> matchIterator = matches.iterator();

        for (; matchIterator.hasNext(); ) {
            SessionRecord match = (SessionRecord) matchIterator.next();
            MatchRound round = null;

            String roundName = match.getRound();
            if (roundName != null) {
                // A switch on the hash and then equals matches the label exactly. Unknown or null
                // labels leave round null.
                switch (roundName.hashCode()) {
                    case -1852950412:
                        if (roundName.equals("SECOND")) {
                            round = MatchRound.SECOND;
                        }
                        break;
                    case -869526939:
                        if (roundName.equals("ELIMINATION")) {
                            round = MatchRound.ELIMINATION;
                        }
                        break;
                    case 66902672:
                        if (roundName.equals("FIRST")) {
                            round = MatchRound.FIRST;
                        }
                        break;
                    default:
                        break;
                }
            }

            // Standings for the stage named by round; round stays null for labels other than
            // FIRST, SECOND and ELIMINATION.
            RealmResults<StandingRecord> teams = ScheduleFactory.standings(settings, round, 1);
            // Only FIRST and SECOND matches pick a referee team, and only when team referees are
            // enabled; ELIMINATION and every other label take the else branch.
            if (settings.isTeamReferees() && (Intrinsics.areEqual(match.getRound(), "FIRST") || Intrinsics.areEqual(match.getRound(), "SECOND"))) {
                candidates.clear();
                Iterator<StandingRecord> teamIterator = teams.iterator();
                while (teamIterator.hasNext()) {
                    StandingRecord team = (StandingRecord) teamIterator.next();
                    TeamEntry entry = new TeamEntry();
                    entry.teamKey = team.getTeamId();
                    // A team counts as playing that day if any match on the same date lists it as
                    // team1 or team2, and this includes the match being assigned.
                    RealmQuery teamOneQuery = matches.where();
                    teamOneQuery.equalTo("date", match.getDate());
                    teamOneQuery.and();
                    teamOneQuery.equalTo("team1id", team.getTeamId());
                    boolean playsAsTeam1 = !teamOneQuery.findAll().isEmpty();
                    RealmQuery teamTwoQuery = matches.where();
                    teamTwoQuery.equalTo("date", match.getDate());
                    teamTwoQuery.and();
                    teamTwoQuery.equalTo("team2id", team.getTeamId());
                    boolean playsAsTeam2 = !teamTwoQuery.findAll().isEmpty();
                    if (playsAsTeam1 || playsAsTeam2) {
                        entry.played = 1;
                    }
                    // seeded is set when the team's group position equals the match's maxRanking.
                    if (match.getMaxRanking() == team.getGroupPosition()) {
                        entry.seeded = 1;
                    }
                    Object count = duties.get(team.getTeamId());
                    // Every standing returned must have a key seeded from settings.getStandings()
                    // above; otherwise this throws.
                    Intrinsics.checkNotNull(count);
                    entry.roundCount = ((Number) count).intValue();
                    candidates.add(entry);
                }
                // A TeamEntry instance acts as the comparator, and the first entry after sorting
                // is taken as the referee.
                Collections.sort(candidates, new TeamEntry());
                TeamEntry best = ListUtils.firstOrNull(candidates);
                Integer key = best == null ? null : (Integer) best.teamKey;
                // With no candidate the method returns at once, so the remaining matches in the
                // iteration get no referee at all.
                if (key == null) {
                    return;
                }
                int keyValue = key;
                // The team key is looked up among the stage's standings, where it names one team.
                StandingRecord referee = (StandingRecord) teams.where().equalTo("teamId", keyValue).findFirst();
                String refereeName = referee == null ? null : referee.getName();
                match.setReferee(refereeName);

                // The same teamId query runs a second time to read the team code for setRefereeId.
                StandingRecord refereeTeam = (StandingRecord) teams.where().equalTo("teamId", keyValue).findFirst();
                String refereeCode = refereeTeam == null ? null : refereeTeam.getTeamCode();
                match.setRefereeId(refereeCode);

                // The chosen team's count goes up by one, so its next roundCount is higher. A team
                // id that was never seeded stores null here.
                Integer oldCount = (Integer) duties.get(keyValue);
                Integer newCount = oldCount == null ? null : oldCount + 1;
                duties.put(keyValue, newCount);
            } else {
                // Every other match gets the single referee string from the settings.
                match.setReferee(settings.getRefereeString());
            }
        }
    }

    /**
     * Waits on future.get, retrying whenever the wait is interrupted. The interrupt flag is
     * restored before returning or rethrowing, so callers still see the interruption.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;

        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }

                return result;
            } catch (InterruptedException e) {
                // The interruption is only recorded here, and the loop calls get again.
                interrupted = true;
            } catch (Throwable e) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }

                throw e;
            }
        }
    }

    /**
     * Runs the curve, hash and DEM conversions only for the exceptions they throw; their results
     * are discarded.
     */
    public static void validateEcPublicKey(EcKeyParams params) throws GeneralSecurityException {
        CurveSpecs.getCurveSpec(toCurveType(params.getKemParams().getCurveType()));
        toHmacAlgorithm(params.getKemParams().getHashType());
        // A raw point format of 1 is rejected here; any other value goes on to the DEM key
        // template check.
        if (params.getPointFormat() == 1) {
            throw new GeneralSecurityException("unknown EC point format");
        } else {
            DemValidator.validate(params.getDemParams().getKeyTemplate());
        }
    }

    /**
     * Maps raw curve enum values 2, 3 and 4 to 1, 2 and 3; 0 throws NullPointerException and any
     * other value throws GeneralSecurityException naming the type.
     */
    public static int toCurveType(int curveType) throws GeneralSecurityException {
        switch (curveType) {
            case 0:
                throw new NullPointerException();
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                String name = CurveTypeNames.nameOf(curveType);
                // The 20 extra characters are exactly the length of "unknown curve type: ".
                StringBuilder builder = new StringBuilder(name.length() + 20);
                builder.append("unknown curve type: ");
                builder.append(name);
                throw new GeneralSecurityException(builder.toString());
        }
    }

    /**
     * Same mapping shape as toCurveType: 2, 3 and 4 become 1, 2 and 3, 0 throws
     * NullPointerException, and anything else throws with the format name.
     */
    public static int toEcPointFormat(int pointFormat) throws GeneralSecurityException {
        switch (pointFormat) {
            case 0:
                throw new NullPointerException();
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                String name = PointFormatNames.nameOf(pointFormat);
                StringBuilder builder = new StringBuilder(name.length() + 22);
                builder.append("unknown point format: ");
                builder.append(name);
                throw new GeneralSecurityException(builder.toString());
        }
    }

    /**
     * Maps hash enum values 2 to 6 to HMAC algorithm names; 0 throws NullPointerException and any
     * other value throws NoSuchAlgorithmException.
     */
    public static String toHmacAlgorithm(int hashType) throws NoSuchAlgorithmException {
        String algorithm;
        switch (hashType) {
            case 0:
                throw new NullPointerException();
            case 2:
                algorithm = "HmacSha1";
                return algorithm;
            case 3:
                algorithm = "HmacSha384";
                return algorithm;
            case 4:
                algorithm = "HmacSha256";
                return algorithm;
            case 5:
                algorithm = "HmacSha512";
                return algorithm;
            case 6:
                algorithm = "HmacSha224";
                return algorithm;
            default:
                String name = HashTypeNames.nameOf(hashType);
                // 27 is the length of "hash unsupported for HMAC: ".
                StringBuilder builder = new StringBuilder(name.length() + 27);
                builder.append("hash unsupported for HMAC: ");
                builder.append(name);
                throw new NoSuchAlgorithmException(builder.toString());
        }
    }

    /**
     * A 4-bit index of 15 is an escape followed by an explicit 24-bit rate; otherwise the index
     * must be below 13, the length of SAMPLE_RATES, and is looked up there.
     */
    public static int readSamplingFrequency(BitReader reader) {
        int frequency = reader.readBits(4);
        if (frequency == 15) {
            frequency = reader.readBits(24);
        } else {
            Checks.checkArgument(frequency < 13);
            frequency = SAMPLE_RATES[frequency];
        }

        return frequency;
    }

    /**
     * -1 means the value is unknown, and that key is then left unset in the format.
     */
    public static void setOptionalInteger(MediaFormat format, String key, int value) {
        if (value != -1) {
            format.setInteger(key, value);
        }
    }

    @Override
    public Object create(ComponentLookup lookup) {
        return FirebaseInstallationsRegistrar._lambda$getComponents$0(lookup);
    }

    /**
     * Checks only the first count elements; the same array is returned.
     */
    public static Object[] requireNonNullElements(Object[] elements, int count) {
        for (int index = 0; index < count; ++index) {
            requireNonNullAt(elements[index], index);
        }

        return elements;
    }

    public static Object requireNonNullAt(Object element, int index) {
        if (element == null) {
            throw new NullPointerException(Concat.of(20, "at index ", index));
        } else {
            return element;
        }
    }

    /**
     * Loads the class by name with a null loader and without initializing it; any exception, such
     * as ClassNotFoundException off Android, yields false.
     */
    public static boolean isAndroidAvailable() {
        boolean available = false;

        try {
            Class.forName("android.app.Application", false, null);
            available = true;
        } catch (Exception e) {
        }

        return available;
    }

    /**
     * Checks that a FLAC frame header starts at data.position and agrees with streamInfo, storing
     * the frame's first sample number in sampleNumberHolder. Reads advance data.position and are
     * not rewound, whether the result is true or false.
     */
    public static boolean readFrameHeader(ByteBuffer2 data, FlacStreamInfo streamInfo, int frameStartMarker,
            SampleNumberHolder sampleNumberHolder) {
        int position = data.position;
        long headerBytes = data.readUnsignedInt();
        long marker = headerBytes >>> 16;
        if (marker != frameStartMarker) {
            return false;
        }
        // When the low bit of the 16-bit marker is 0, the coded number is multiplied by
        // maxBlockSize below; when it is 1, the number is used directly.
        int fixedBlockSize = (marker & 1L) == 1L ? 1 : 0;
        // In the 32 bits read, bits 12–15 hold the block size key, 8–11 the sample rate key, 4–7
        // the channel assignment, 1–3 the sample size key, and bit 0 must be 0.
        int blockSizeKey = (int) (headerBytes >> 12 & 0xfL);
        int sampleRateKey = (int) (headerBytes >> 8 & 0xfL);
        int channelAssignment = (int) (0xfL & headerBytes >> 4);
        int bitsPerSampleKey = (int) (headerBytes >> 1 & 7L);
        // Assignments 0 to 7 must equal channels - 1, so assignment 1 needs 2 channels; 8 to 10
        // need exactly 2 channels; anything above 10 fails. A sample size key of 0 matches any
        // stream.
        if ((channelAssignment <= 7 ? channelAssignment == streamInfo.channels - 1
                : channelAssignment <= 10 && streamInfo.channels == 2)
                && (bitsPerSampleKey == 0 || bitsPerSampleKey == streamInfo.bitsPerSampleKey) && (headerBytes & 1L) != 1L) {
            boolean sampleNumberRead = false;
            readNumber: {
                long number;
                try {
                    number = data.readUtf8EncodedLong();
                } catch (NumberFormatException e) {
                    break readNumber;
                }
                // For example, number 3 with the low marker bit 0 and maxBlockSize 4096 gives
                // sample number 12288.
                sampleNumberHolder.sampleNumber = fixedBlockSize == 0 ? number * streamInfo.maxBlockSize : number;
                sampleNumberRead = true;
            }
            if (sampleNumberRead) {
                int blockSize = getBlockSize(data, blockSizeKey);
                // -1 from getBlockSize (key 0) and any size above the stream maximum both reject
                // the header.
                if (blockSize != -1 && blockSize <= streamInfo.maxBlockSize) {
                    int sampleRate = streamInfo.sampleRate;
                    // Key 0 uses the stream's rate. Keys 1–11 must equal streamInfo.sampleRateKey,
                    // 12 reads a byte in kHz (44 gives 44000), 13 reads a short in Hz, 14 reads a
                    // short in tens of Hz, and 15 fails.
                    if (sampleRateKey != 0) {
                        if (sampleRateKey <= 11) {
                            if (sampleRateKey != streamInfo.sampleRateKey) {
                                return false;
                            }
                        } else if (sampleRateKey == 12) {
                            if (data.readUnsignedByte() * 1000 != sampleRate) {
                                return false;
                            }
                        } else {
                            if (sampleRateKey > 14) {
                                return false;
                            }
                            int rate = data.readUnsignedShort();
                            if ((sampleRateKey == 14 ? rate * 10 : rate) != sampleRate) {
                                return false;
                            }
                        }
                    }
                    // The CRC byte is read last, so the CRC loop covers every header byte from the
                    // saved start position up to, but not including, this byte.
                    int expectedCrc = data.readUnsignedByte();
                    int endPosition = data.position;
                    byte[] bytes = data.data;
                    int crcEnd = endPosition - 1;
                    int apiLevel = PlatformUtil.apiLevel;
                    int crc = 0;
                    // CRC-8 over the header bytes, excluding the CRC byte itself
                    for (; position < crcEnd; position++) {
                        crc = PlatformUtil.CRC8_TABLE[crc ^ bytes[position] & 0xff];
                    }
                    if (expectedCrc == crc) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Some keys read extra bytes from data, so this must be called at the point in the header
     * where those bytes follow. Keys 2–5 give 576 << (key - 2), so key 3 gives 1152; keys 8–15
     * give 256 << (key - 8), so key 10 gives 1024; key 6 with byte 255 gives 256.
     */
    public static int getBlockSize(ByteBuffer2 data, int blockSizeKey) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                return 576 << blockSizeKey - 2;
            case 6:
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                return 256 << blockSizeKey - 8;
            default:
                return -1;
        }
    }

    /**
     * Logs a message that includes the cause's text under the tag type, but builds the returned
     * exception's message without it, passing the cause as the exception's cause instead.
     */
    public static FormatParseException parseFailure(Exception error, String type, String value) {
        String message = error.getMessage();
        int capacity = androidx.appcompat.widget.StringCapacity.sum(type.length(), 47, String.valueOf(value).length(),
                String.valueOf(message).length());
        StringBuilder builder = new StringBuilder(capacity);
        StringBuilders.appendAll(builder, "Failed to parse ", type, " for string [", value);
        Log.e(type, builder.append("] with exception: ").append(message).toString());
        StringBuilder resultBuilder = new StringBuilder(type.length() + 30 + String.valueOf(value).length());
        StringBuilders.appendAll(resultBuilder, "Failed to parse ", type, " for string [", value);
        String result = resultBuilder.append("]").toString();
        return new FormatParseException(result, error);
    }

    /**
     * Starts an update only when the developer-settings check flag is on, the global
     * development_settings_enabled value is non-zero, and debug logging is not already enabled. A
     * failed settings read is logged and treated as disabled.
     */
    public static void updateDebugLogging(Context context) {
        Object lock = DebugLogState.lock;
        boolean alreadyEnabled;
        int developmentEnabled = 0;
        if (DebugFlags.developerSettingsCheck.get()) {
            try {
                if (Settings.Global.getInt(context.getContentResolver(), "development_settings_enabled", 0) != 0) {
                    developmentEnabled = 1;
                }
            } catch (Exception e) {
                logWarningWithThrowable("Fail to determine debug setting.", e);
            }
        }

        if (developmentEnabled != 0) {
            // Only the read of the enabled flag is done under the lock; the update is started
            // outside it.
            synchronized (DebugLogState.lock) {
                alreadyEnabled = DebugLogState.enabled;
            }
            if (!alreadyEnabled) {
                PendingUpdate update = new DebugLogUpdater(context).update();
                logInfo("Updating ad debug logging enablement.");
                // The update's failure is reported through TaskLogger under this label rather than
                // thrown to the caller.
                TaskLogger.logOnFailure(update, "AdDebugLogUpdater.updateEnablement");
            }

        }
    }

    /**
     * With a null provider the default provider lookup is used; otherwise the algorithm must come
     * from the given provider.
     */
    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        return provider == null ? KeyFactory.getInstance(algorithm) : KeyFactory.getInstance(algorithm, provider);
    }

    /**
     * Writes a BsonBinary as the raw text new BinData(subtype, "base64data") rather than as a JSON
     * string.
     */
    @Override
    public void convert(Object value, StrictJsonWriter writer) {
        BsonBinary binary = (BsonBinary) value;
        // Masking with 255 prints the subtype as unsigned, so a subtype byte of -128 is written as
        // 128.
        String json = String.format("new BinData(%s, \"%s\")", Integer.toString(binary.getType() & 255),
                Base64Codec.encode(binary.getData()));
        ((StrictCharacterStreamJsonWriter) writer).writeRaw(json);
    }

    @Override
    public void release(Object resource) {
        ((AdResource) resource).destroy();
    }

    @Override
    public Object getRowCount() {
        List entries = Components.entries;
        // The value comes from the current ServiceRegistry holder, not from the entries list read
        // above.
        return ((ServiceHolder) ServiceRegistry.current.get()).getLong();
    }

    /**
     * A null or empty array gives a new empty list; otherwise each element is read with getString
     * in index order.
     */
    public static List toStringList(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList<>();
        if (array != null && array.length() != 0) {
            for (int index = 0; index < array.length(); index++) {
                list.add(array.getString(index));
            }
        }
        return list;
    }

    /**
     * Keeps at most maxSize distinct shingle entries in queue, where the head is the entry the
     * queue's ordering ranks lowest.
     */
    public static void addShingle(int maxSize, long hash, String text, int position, PriorityQueue queue) {
        ShingleEntry entry = new ShingleEntry(hash, text, position);
        // A full queue only accepts entries that rank above its head
        if (queue.size() == maxSize
                && (((ShingleEntry) queue.peek()).position > position || ((ShingleEntry) queue.peek()).hash > hash)) {
            return;
        }
        // An entry the queue already contains is not added a second time.
        if (queue.contains(entry)) {
            return;
        }
        queue.add(entry);
        // Adding to a full queue makes it one larger than maxSize, so poll drops the head to bring
        // the size back to maxSize.
        if (queue.size() > maxSize) {
            queue.poll();
        }
    }

    /**
     * Square-and-multiply power modulo 1073807359; exponent must be at least 1, which is the base
     * case. For example, powMod(3, 5) = powMod(9, 2) * 3 = powMod(81, 1) * 3 = 243.
     */
    public static long powMod(long base, int exponent) {
        if (exponent == 1) {
            return base;
        }
        if ((exponent & 1) == 0) {
            // base * base stays within a long only when base is already below the modulus, since
            // the square is then under about 2^60.
            return powMod(base * base % 1073807359L, exponent >> 1) % 1073807359L;
        }
        return powMod(base * base % 1073807359L, exponent >> 1) % 1073807359L * base % 1073807359L;
    }

    /**
     * Assumes min <= max; for example clamp(15, 0, 10) returns 10 and clamp(-2, 0, 10) returns 0.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    @Override
    public AdResult getResult() {
        return null;
    }
}
