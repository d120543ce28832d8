// Stand-in: compile-only type of Tink's internals that ads/AdsUtils.java uses, under the package it
// names: the capacity of a string builder for four parts.
package androidx.appcompat.widget;

public class StringCapacity {
    public static int sum(int a, int b, int c, int d) {
        return a + b + c + d;
    }
}
