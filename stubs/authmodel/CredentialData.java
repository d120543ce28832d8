// Stand-in for a Firebase Auth internal model (CredentialData)
package authmodel;

public class CredentialData {
}
