package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends KeyedParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairCreator();
    public final String firstValue;
    public final String secondValue;

    public StringPairParcelable(String str, String str2) {
        super(str);
        // The first value is always null with this constructor, whatever is passed.
        this.firstValue = null;
        this.secondValue = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StringPairParcelable.class != obj.getClass()) {
            return false;
        }
        StringPairParcelable stringPairParcelable = (StringPairParcelable) obj;
        // key must be non-null, and the value fields may be null.
        return this.key.equals(stringPairParcelable.key) && NullSafe.equal(this.firstValue, stringPairParcelable.firstValue) && NullSafe.equal(this.secondValue, stringPairParcelable.secondValue);
    }

    @Override
    public final int hashCode() {
        int f = hashing.Hashes.combine(this.key, 527, 31);
        String str = this.firstValue;
        int hashCode = str != null ? str.hashCode() : 0;
        String str2 = this.secondValue;
        // Uses the standard 31 multiplier, with null strings contributing zero.
        return ((f + hashCode) * 31) + (str2 != null ? str2.hashCode() : 0);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // Write order must match the read order in the Parcel constructor: key, first, second.
        parcel.writeString(this.key);
        parcel.writeString(this.firstValue);
        parcel.writeString(this.secondValue);
    }

    public StringPairParcelable(Parcel parcel) {
        // Reads fields in the order writeToParcel writes them.
        super(parcel.readString());
        this.firstValue = parcel.readString();
        this.secondValue = parcel.readString();
    }
}
