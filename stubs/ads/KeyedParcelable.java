// Stand-in: compile-only type of ExoPlayer's internals that ads/StringPairParcelable.java uses.
package ads;

public abstract class KeyedParcelable implements android.os.Parcelable {
    public final String key;

    public KeyedParcelable(String key) {
        this.key = key;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
