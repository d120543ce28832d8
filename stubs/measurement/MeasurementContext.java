// Stand-in: compile-only type of Google Analytics for Firebase's internals that ads/ResponseAdapter.java uses.
package measurement;

public class MeasurementContext {
    public android.content.Context mContext;

    public Logger logger() {
        return new Logger();
    }

    public Scheduler scheduler() {
        return new Scheduler();
    }

    public static class Logger {
        public final Channel error = new Channel();
        public final Channel warning = new Channel();
        public final Channel info = new Channel();
        public final Channel debug = new Channel();
        public final Channel failure = new Channel();
    }

    public static class Channel {
        public void log(String message) {
        }

        public void logWith(String message, Object value) {
        }
    }

    public static class Scheduler {
        public void checkOnWorkerThread() {
        }
    }
}
