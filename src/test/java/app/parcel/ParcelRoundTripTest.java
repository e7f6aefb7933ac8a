/*
 * Round-trip tests for ParcelWriter. The first two tests write fields into one object with
 * ParcelWriter, rewind the parcel and read the fields back with SafeParcelReader. They check each
 * value, that field ids come back in the order written, and that reading ends exactly at the
 * object's end. The third test marshalls a LocationResult to bytes and checks that
 * ParcelUnmarshaller rebuilds an equal object from those bytes and from an Intent extra. open must
 * run once after writing and before any read. After that, each header call consumes the next field
 * header, so the calls must follow the write order.
 */
package app.parcel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelRoundTripTest {

    /**
     * Longitude, provider and time are fixed, so two calls with the same latitude build Locations
     * that assertEquals can compare.
     */
    private static Location location(double latitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(14.4);
        location.setTime(1000L);
        return location;
    }

    // Rewinds the parcel, checks the object header and returns its end position.
    private static int open(Parcel parcel) {
        parcel.setDataPosition(0);
        return SafeParcelReader.validateObjectHeader(parcel);
    }

    /**
     * Returns the whole header rather than just the id, because the SafeParcelReader read and
     * create calls need it to know the field's size.
     */
    private static int header(Parcel parcel, int expectedId) {
        int header = SafeParcelReader.readHeader(parcel);
        assertEquals(expectedId, SafeParcelReader.getFieldId(header));
        return header;
    }

    @Test
    public void valueFieldsReadBackThroughSafeParcelReader() {
        Parcel parcel = Parcel.obtain();
        // The returned position is what finishObjectHeader later needs to patch in the object's
        // length, so every write in between becomes part of one object.
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, -7);
        ParcelWriter.writeString(parcel, 2, "dawn", false);
        ParcelWriter.writeString(parcel, 3, null, false);
        ParcelWriter.writeLongObject(parcel, 4, null, true);
        ParcelWriter.writeBoolean(parcel, 5, true);
        // 1L << 40 is 1099511627776, which is beyond int range, so any truncation to 32 bits would
        // fail the read-back check.
        ParcelWriter.writeLong(parcel, 6, 1L << 40);
        ParcelWriter.writeDouble(parcel, 7, 50.08);
        ParcelWriter.writeFloat(parcel, 8, 1.5f);
        ParcelWriter.writeShort(parcel, 9, (short) -2);
        ParcelWriter.writeIntArray(parcel, 10, new int[]{3, 4}, false);
        ParcelWriter.writeStringList(parcel, 11, Arrays.asList("a", "b"), false);
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        ParcelWriter.writeBundle(parcel, 12, bundle, false);
        ParcelWriter.finishObjectHeader(parcel, start);

        int end = open(parcel);
        // The end returned by validateObjectHeader must equal the parcel's data size, which checks
        // the length that finishObjectHeader wrote.
        assertEquals(parcel.dataSize(), end);
        assertEquals(-7, SafeParcelReader.readInt(parcel, header(parcel, 1)));
        assertEquals("dawn", SafeParcelReader.createString(parcel, header(parcel, 2)));
        // The null string without nullable left no field; the nullable null Long is an empty one.
        assertNull(SafeParcelReader.readLongObject(parcel, header(parcel, 4)));
        assertTrue(SafeParcelReader.readBoolean(parcel, header(parcel, 5)));
        assertEquals(1L << 40, SafeParcelReader.readLong(parcel, header(parcel, 6)));
        assertEquals(50.08, SafeParcelReader.readDouble(parcel, header(parcel, 7)), 0);
        assertEquals(1.5f, SafeParcelReader.readFloat(parcel, header(parcel, 8)), 0);
        assertEquals(-2, SafeParcelReader.readShort(parcel, header(parcel, 9)));
        assertArrayEquals(new int[]{3, 4}, SafeParcelReader.createIntArray(parcel, header(parcel, 10)));
        assertEquals(Arrays.asList("a", "b"), SafeParcelReader.createStringList(parcel, header(parcel, 11)));
        assertEquals("v", SafeParcelReader.createBundle(parcel, header(parcel, 12)).getString("k"));
        // Throws if the reads stopped short of or ran past the object's end, so it confirms every
        // written field was consumed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        parcel.recycle();
    }

    @Test
    public void nestedParcelablesReadBackThroughSafeParcelReader() {
        Parcel parcel = Parcel.obtain();
        int start = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, location(1), 0, false);
        // The list and the array each hold one null element in a different position, so the test
        // also checks that nulls come back in place.
        ParcelWriter.writeParcelableList(parcel, 2, Arrays.asList(location(2), null), false);
        ParcelWriter.writeParcelableArray(parcel, 3, new Location[]{null, location(3)}, 0, false);
        ParcelWriter.finishObjectHeader(parcel, start);

        int end = open(parcel);
        assertEquals(location(1), SafeParcelReader.createParcelable(parcel, header(parcel, 1), Location.CREATOR));
        assertEquals(Arrays.asList(location(2), null), SafeParcelReader.createTypedList(parcel, header(parcel, 2), Location.CREATOR));
        assertArrayEquals(new Location[]{null, location(3)}, SafeParcelReader.createTypedArray(parcel, header(parcel, 3), Location.CREATOR));
        SafeParcelReader.ensureAtEnd(parcel, end);
        parcel.recycle();
    }

    @Test
    public void unmarshallsLocationResultFromBytesAndIntent() {
        List<Location> locations = Arrays.asList(location(50.1), location(50.2));
        LocationResult result = LocationResult.create(locations);
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // From here on only the byte array is used, so the parcel can be recycled right away.
        byte[] bytes = parcel.marshall();
        parcel.recycle();

        LocationResult read = ParcelUnmarshaller.unmarshall(bytes, LocationResult.CREATOR);
        assertEquals(locations, read.getLocations());
        // The bytes are stored as a byte-array extra under the key result. The lookup under
        // another key must give null rather than throw.
        Intent intent = new Intent().putExtra("result", bytes);
        assertEquals(result, ParcelUnmarshaller.unmarshallFromIntent(intent, "result", LocationResult.CREATOR));
        assertNull(ParcelUnmarshaller.unmarshallFromIntent(intent, "missing", LocationResult.CREATOR));
    }
}
