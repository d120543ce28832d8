// Stand-in for a Firebase Auth API request payload (AssertionPayload)
package app.auth.service;

import authmodel.MultiFactorAssertion;

public class AssertionPayload {
    public AssertionPayload(MultiFactorAssertion a0, String a1, String a2) {
    }
}
