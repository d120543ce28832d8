// Stand-in for a Mobile Ads dispatched task
package task;

public class Task {
}
