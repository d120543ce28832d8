// Stand-in for a Firebase Auth internal model (MultiFactorAssertion)
package authmodel;

public class MultiFactorAssertion {
}
