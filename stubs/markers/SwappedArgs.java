// Stand-in for a decompiler marker for a constructor with swapped arguments
package markers;

public final class SwappedArgs {
}
