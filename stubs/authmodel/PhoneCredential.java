// Stand-in for a Firebase Auth internal model (PhoneCredential)
package authmodel;

public class PhoneCredential {
    public String verificationId;
    public String verificationCode;
}
