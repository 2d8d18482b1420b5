package oblanex;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Helper methods for {@link android.os.Parcel}. */
public final class ParcelHelper {

  public static final int flags;

  static {
    flags = 0;
    ParcelHelper.class.getClassLoader();
  }

  /** Reads a {@link Bundle} from parcel, or returns null if none was written. */
  public static Parcelable readParcelable(Parcel parcel) {
    Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
    // A leading int of 0 means no Bundle follows; any other value means a Bundle is written next.
    return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
  }
}
