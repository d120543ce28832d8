// Stand-in: compile-only type of ExoPlayer's internals that ads/StringPairParcelable.java uses.
package ads;

public class StringPairCreator implements android.os.Parcelable.Creator<StringPairParcelable> {
    @Override
    public StringPairParcelable createFromParcel(android.os.Parcel parcel) {
        return new StringPairParcelable(parcel);
    }

    @Override
    public StringPairParcelable[] newArray(int size) {
        return new StringPairParcelable[size];
    }
}
