// Stand-in: compile-only type of ExoPlayer's internals that ads/ParamSet.java uses.
package ads;

public class ParamValues {
    public Object[] values;
}
