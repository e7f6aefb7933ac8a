/*
 * Rebuilds a SafeParcelable from its marshalled bytes. The bytes are loaded into a pooled Parcel,
 * which is rewound and handed to the given creator, and then the Parcel is recycled. The Intent
 * variant first reads a named byte-array extra and returns null when that extra is absent.
 */
package app.parcel;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import com.google.android.gms.common.internal.Preconditions;

public final class ParcelUnmarshaller {

    public static <T extends SafeParcelable> T unmarshall(byte[] data, Parcelable.Creator<T> creator) {
        Preconditions.checkNotNull(creator);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(data, 0, data.length);
        // Reads must start at offset 0, so the position is reset after the bytes are loaded.
        parcel.setDataPosition(0);
        T safeParcelable = creator.createFromParcel(parcel);
        parcel.recycle();
        return safeParcelable;
    }

    public static <T extends SafeParcelable> T unmarshallFromIntent(Intent intent, String intentExtra, Parcelable.Creator<T> creator) {
        byte[] byteArrayExtra = intent.getByteArrayExtra(intentExtra);
        if (byteArrayExtra == null)
            return null;
        return unmarshall(byteArrayExtra, creator);
    }
}
