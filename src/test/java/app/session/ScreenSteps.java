package app.session;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ralvotia.android.R;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowDialog;

/** What the screen tests do between clicks: let the main looper run, lay a list out, read a row. */
public final class ScreenSteps {
    private ScreenSteps() {}

    /** Hosts the screens as the main screen does: one fragment container, flContent. */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat views pick it up.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(R.id.flContent);
            setContentView(content);
        }
    }

    public static void idle() {
        // Five passes, so work posted during one pass also runs.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idle();
    }

    /** For work that runs on an IO thread before it comes back to the main thread. */
    public static void idleUntil(BooleanSupplier done) {
        // At most 300 rounds with a 10 ms sleep each, about 3 s, before the assertion fails.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption fails the test instead of being ignored.
                throw new AssertionError(e);
            }
        }
        // One more idle runs callbacks posted after the condition turned true.
        idle();
        assertTrue(done.getAsBoolean());
    }

    public static View row(RecyclerView list, int position) {
        // The list is laid out 100,000 px tall so the row is bound; unlaid rows return a null
        // holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100_000);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    public static AlertDialog latestDialog() {
        // The cast fails if the latest dialog is not a platform AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
