/*
 * Keyed parcelable with two optional strings. It is written to a parcel as key, first, second, and
 * the parcel constructor reads it back in that order.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends KeyedParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new StringPairCreator();
    public final String firstValue;
    public final String secondValue;

    /**
     * This form sets only secondValue; firstValue stays null and is written as a null string.
     */
    public StringPairParcelable(String key, String secondValue) {
        super(key);
        this.firstValue = null;
        this.secondValue = secondValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || StringPairParcelable.class != other.getClass()) {
            return false;
        }
        StringPairParcelable that = (StringPairParcelable) other;
        // key must be non-null because equals is called on it; the two values compare null-safely.
        return this.key.equals(that.key) && NullSafe.equal(this.firstValue, that.firstValue) && NullSafe.equal(this.secondValue, that.secondValue);
    }

    @Override
    public final int hashCode() {
        // Hashes.combine folds the key in with 527 and 31; the first value's hash is added, and
        // the sum times 31 plus the second value's hash gives the result, with 0 for a null value.
        int keyHash = hashing.Hashes.combine(this.key, 527, 31);
        String first = this.firstValue;
        int hashCode = first != null ? first.hashCode() : 0;
        String second = this.secondValue;
        return ((keyHash + hashCode) * 31) + (second != null ? second.hashCode() : 0);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.firstValue);
        parcel.writeString(this.secondValue);
    }

    public StringPairParcelable(Parcel parcel) {
        // Reads must follow the order of writeToParcel: key, then first, then second.
        super(parcel.readString());
        this.firstValue = parcel.readString();
        this.secondValue = parcel.readString();
    }
}
