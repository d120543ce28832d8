/*
 * The static null checks throw NullPointerException with the stack trimmed to start at the caller,
 * by cutting every frame up to the last one from this class. The same class, tagged by type (5 by
 * default), also serves as a KeyFactory lookup, a JSON converter, an SMS retriever failure logger
 * and a builder of a standings table for a game.
 */
package ads;

import android.util.Log;

import app.util.collections.ListUtils;

import com.ralvotia.android.R;
import com.ralvotia.android.ui.TQApplication;

import kotlin.UninitializedPropertyAccessException;

import io.realm.RealmList;

import logging.AppLogger;

import app.model.GameRecord;
import app.model.StandingRecord;

import com.google.android.gms.tasks.OnFailureListener;

import sms.SmsCallback;
import sms.SmsRetrieverHelper;

import strings.StringHelper;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;

import org.bson.BsonMaxKey;
import org.bson.json.Converter;
import org.bson.json.StrictCharacterStreamJsonWriter;
import org.bson.json.StrictJsonWriter;

public final class Intrinsics implements KeyFactoryProvider, SmsCallback, OnFailureListener, Converter {
    public final int type;

    public Intrinsics() {
        this.type = 5;
    }

    public Intrinsics(int type) {
        this.type = type;
    }

    public static void checkNotNull(Object parameter) {
        if (parameter == null) {
            NullPointerException exception = new NullPointerException();
            // Trimming removes the checkNotNull frame so the trace starts where the null value
            // came from.
            throw (NullPointerException) sanitizeStackTrace(exception, Intrinsics.class.getName());
        }
    }

    public static void checkNotNullExpressionValue(Object parameter, String message) {
        if (parameter == null) {
            NullPointerException exception1 = new NullPointerException(
                    StringHelper.concat(message, " must not be null"));
            throw (NullPointerException) sanitizeStackTrace(exception1, Intrinsics.class.getName());
        }
    }

    public static void checkNotNullParameter(Object parameter, String name) {
        if (parameter == null) {
            // The frame at index 2 of the current thread's stack supplies the class and method
            // named in the message.
            StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[2];
            NullPointerException exception = new NullPointerException(
                    "Parameter specified as non-null is null: method " + stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + ", parameter " + name);
            throw (NullPointerException) sanitizeStackTrace(exception, Intrinsics.class.getName());
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Keeps only the frames after the last one whose class name equals startClassName; for
     * example, [Intrinsics, Intrinsics, Foo.bar, Main] becomes [Foo.bar, Main]. With no match,
     * indexFrame stays -1 and the whole trace is kept. The throwable is changed in place and
     * returned, so callers can throw it in one expression.
     */
    public static Throwable sanitizeStackTrace(Throwable throwable, String startClassName) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();
        int startElementTrace = stackTrace.length;
        int indexFrame = -1;
        for (int i = 0; i < startElementTrace; i++) {
            if (startClassName.equals(stackTrace[i].getClassName())) {
                indexFrame = i;
            }
        }
        stackTrace = Arrays.copyOfRange(stackTrace, indexFrame + 1, startElementTrace);
        throwable.setStackTrace(stackTrace);
        return throwable;
    }

    public static void throwUninitializedPropertyAccessException(String property) {
        String message = text.TextHelper.join("lateinit property ", property, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        throw (UninitializedPropertyAccessException) sanitizeStackTrace(exception, Intrinsics.class.getName());
    }

    public static String stringPlus(String prefix, Object value) {
        // This is Java string concatenation, so a null value or prefix is written as "null".
        return prefix + value;
    }

    @Override
    public final Object getInstance(String algorithm, Provider provider)
            throws NoSuchAlgorithmException {
        // A null provider falls back to the default lookup.
        return provider == null ? KeyFactory.getInstance(algorithm)
                : KeyFactory.getInstance(algorithm, provider);
    }

    // Type 8 writes a double in extended JSON form; every other type writes the MaxKey marker.
    @Override
    public final void convert(Object value, StrictJsonWriter writer) {
        switch (this.type) {
            case 8:
                {
                    // The casts require a Double for type 8, a BsonMaxKey otherwise, and a
                    // StrictCharacterStreamJsonWriter in both cases. For example, 1.5 is written
                    // as an object whose $numberDouble member is the string "1.5".
                    Double number = (Double) value;
                    StrictCharacterStreamJsonWriter jsonWriter = (StrictCharacterStreamJsonWriter) writer;
                    jsonWriter.writeStartObject();
                    jsonWriter.writeName("$numberDouble");
                    jsonWriter.writeString(Double.toString(number.doubleValue()));
                    jsonWriter.writeEndObject();
                    return;
                }
            default:
                {
                    BsonMaxKey maxKey = (BsonMaxKey) value;
                    ((StrictCharacterStreamJsonWriter) writer).writeRaw("MaxKey");
                    return;
                }
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        AppLogger logger = SmsRetrieverHelper.LOGGER;
        // String.valueOf turns a null message into "null", so only an empty message logs the bare
        // prefix.
        String message = String.valueOf(exception.getMessage());
        logger.log(message.length() != 0 ? "SmsRetrieverClient failed to start: ".concat(message)
                : new String("SmsRetrieverClient failed to start: "));
    }

    /**
     * Builds one standing per team, split into as many groups as the first entry of the game's
     * group counts, or 0 groups if there is none.
     */
    public final RealmList<StandingRecord> createTable(GameRecord settings) {
        RealmList<StandingRecord> standings = new RealmList<>();
        int teamCount = settings.getNumberOfTeams();
        Integer firstGroupCount = (Integer) ListUtils.getOrNull(settings.getNumberOfGroups(), 0);
        int groupCount;
        if (firstGroupCount == null) {
            groupCount = 0;
        } else {
            groupCount = firstGroupCount;
        }

        // Spread the teams evenly over the groups; the first groups take the remainder.
        int[] groupSizes;
        // For example, 10 teams in 3 groups give remainder 1, so the sizes are [4, 3, 3]. Fewer
        // than 2 teams or no groups leaves the array empty.
        if (teamCount < 2 || groupCount < 1) {
            groupSizes = new int[0];
        } else {
            groupSizes = new int[groupCount];
            int remainder = teamCount % groupCount;
            for (int group = 0; group < groupCount; group++) {
                int extra;
                if (remainder > 0) {
                    remainder--;
                    extra = 1;
                } else {
                    extra = 0;
                }
                groupSizes[group] = teamCount / groupCount + extra;
            }
        }

        // Slots are filled group by group, so teams 0 to 3 get group 0 with positions 0 to 3,
        // teams 4 to 6 get group 1, and so on. Slots never filled stay at group 0, position 0.
        int[] groupIndices = new int[teamCount];
        int[] positions = new int[teamCount];
        int slot = 0;
        for (int group = 0; group < groupCount; group++) {
            Integer size = null;
            // Guards the case where groupSizes is empty but groupCount is at least 1.
            if (group >= 0 && group <= groupSizes.length - 1) {
                size = groupSizes[group];
            }
            int groupSize = size == null ? 0 : size.intValue();
            for (int position = 0; position < groupSize; position++) {
                groupIndices[slot] = group;
                positions[slot] = position;
                slot++;
            }
        }

        int index = 0;
        while (index < teamCount) {
            try {
                StandingRecord record = new StandingRecord();
                record.setSettingsId(settings.getId());
                record.setGroup(groupIndices[index]);
                record.setGroupPosition(positions[index]);
                // Team ids are 0-based, but the increment before setName makes the names 1-based,
                // so team 0 is named with the label and 1.
                record.setTeamId(index);
                String teamLabel = TQApplication.Companion.getInstance().getString(R.string.team);
                index++;
                record.setName(teamLabel + " " + index);
                standings.add(record);
                continue;
            } catch (Exception e) {
                Log.d("Create Table", stringPlus("Exception: ", e));
            }
            break;
        }
        return standings;
    }
}
