// Stand-in for Firebase Auth's internal API client
package app.auth.service;

public class AuthServiceClient {
}
