// Stand-in for a Mobile Ads pending action
package ads;

public interface PendingAction {
    void perform();
}
