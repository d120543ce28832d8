// Stand-in for a Firebase Auth API request payload (AddFactorPayload)
package app.auth.service;

public class AddFactorPayload {
    public AddFactorPayload(String a0, String a1, String a2, String a3) {
    }
}
