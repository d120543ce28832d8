// Stand-in: compile-only type of the ad SDK's offline ping buffer that app/lifecycle/ModeTask.java uses.
package ads;

import android.database.sqlite.SQLiteDatabase;

public class OfflinePings {
    public static int state;

    public static void flush(SQLiteDatabase db, PingSender sender) {
    }
}
