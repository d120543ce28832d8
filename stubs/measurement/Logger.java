// Stand-in for the measurement SDK's logger
package measurement;

public class Logger {
    public final Channel info = new Channel();
    public final Channel error = new Channel();
    public final Channel verbose = new Channel();

    public static class Channel {
        public void log(String message) {
        }

        public void logWithValue(String message, Object value) {
        }

        public void log(String message, Object value) {
        }
    }
}
