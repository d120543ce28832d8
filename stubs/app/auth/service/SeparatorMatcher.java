// Compile-only stand-in for a Guava CharMatcher (the JWT separator) merged into app.util.AppUtils
package app.auth.service;

public class SeparatorMatcher {
}
