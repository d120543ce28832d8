// Stand-in for the Mobile Ads initialization event log
package ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitEventLog {
    public final List<Map> pendingEvents = new ArrayList<>();
    public Sink sink;
    public boolean reported;

    public Map baseParams() {
        return new HashMap();
    }

    public interface Sink {
        void send(Map event);
    }
}
