// Stand-in for a Firebase Auth internal model (PhoneFactorInfo)
package authmodel;

public class PhoneFactorInfo {
    public String uid;
    public String phoneNumber;
}
