// Stand-in for a Mobile Ads task dispatcher
package dispatch;

import stage.Stage;
import task.Task;

public class Dispatcher {
    public static final Dispatcher DEFAULT = new Dispatcher();

    public void post(Task task, Stage stage) {
    }
}
