// Stand-in for the Mobile Ads initialization status
package session;

public class SessionManager {
    public static final SessionManager DEFAULT = new SessionManager();
}
