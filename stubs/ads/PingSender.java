// Stand-in: compile-only type of the ad SDK's offline ping sender that app/lifecycle/ModeTask.java uses.
package ads;

public class PingSender {
}
