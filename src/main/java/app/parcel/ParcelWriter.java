/*
 * Writes fields into a Parcel as id-tagged records, each starting with a header int whose low 16
 * bits hold the id and whose upper 16 bits hold the payload size. Fixed-size values put their size
 * directly in the header. Variable-size values use a 0xFFFF size marker followed by a length int,
 * which is patched once the payload has been written. An object is bracketed by beginObjectHeader
 * and finishObjectHeader, and its field writes must happen between the two. For a null value, a
 * nullable field gets a zero-size header; otherwise nothing is written and the field is absent.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {

    /**
     * Opens the enclosing object under the fixed id 20293 in variable form. The returned position
     * must be passed to finishObjectHeader after every field has been written.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return beginVariableHeader(parcel, 20293);
    }

    /**
     * Fills in the object's total payload length, so it must follow the last field write for the
     * matching beginObjectHeader.
     */
    public static void finishObjectHeader(Parcel parcel, int headerPosition) {
        finishVariableHeader(parcel, headerPosition);
    }

    /**
     * A boolean takes a full 4-byte int, 1 for true and 0 for false.
     */
    public static void writeBoolean(Parcel parcel, int parcelableId, boolean value) {
        writeHeader(parcel, parcelableId, 4);
        parcel.writeInt(value ? 1 : 0);
    }

    /**
     * For a null bundle, nullable gives a zero-size header so a reader sees the field as present
     * but empty. Without nullable the field is left out entirely. The other nullable writers below
     * follow the same rule.
     */
    public static void writeBundle(Parcel parcel, int parcelableId, Bundle bundle, boolean nullable) {
        if (bundle == null) {
            if (nullable)
                writeHeader(parcel, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(parcel, parcelableId);
        parcel.writeBundle(bundle);
        finishVariableHeader(parcel, header);
    }

    /**
     * Doubles and longs declare a fixed size of 8 bytes in the header.
     */
    public static void writeDouble(Parcel parcel, int parcelableId, double value) {
        writeHeader(parcel, parcelableId, 8);
        parcel.writeDouble(value);
    }

    public static void writeFloat(Parcel parcel, int parcelableId, float value) {
        writeHeader(parcel, parcelableId, 4);
        parcel.writeFloat(value);
    }

    public static void writeBinder(Parcel parcel, int parcelableId, IBinder binder, boolean nullable) {
        if (binder == null) {
            if (nullable)
                writeHeader(parcel, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(parcel, parcelableId);
        parcel.writeStrongBinder(binder);
        finishVariableHeader(parcel, header);
    }

    public static void writeInt(Parcel parcel, int parcelableId, int value) {
        writeHeader(parcel, parcelableId, 4);
        parcel.writeInt(value);
    }

    public static void writeIntArray(Parcel parcel, int parcelableId, int[] array, boolean nullable) {
        if (array == null) {
            if (nullable)
                writeHeader(parcel, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(parcel, parcelableId);
        parcel.writeIntArray(array);
        finishVariableHeader(parcel, header);
    }

    public static void writeLong(Parcel parcel, int parcelableId, long value) {
        writeHeader(parcel, parcelableId, 8);
        parcel.writeLong(value);
    }

    /**
     * Boxed counterpart of writeLong: a non-null value gets the same 8-byte header and payload.
     */
    public static void writeLongObject(Parcel parcel, int parcelableId, Long value, boolean nullable) {
        if (value == null) {
            if (nullable)
                writeHeader(parcel, parcelableId, 0);
            return;
        }
        writeHeader(parcel, parcelableId, 8);
        parcel.writeLong(value);
    }

    /**
     * Copies all of value's data, from offset 0 up to its dataSize, whatever value's current
     * position is.
     */
    public static void writeParcel(Parcel parcel, int parcelableId, Parcel value, boolean nullable) {
        if (value == null) {
            if (nullable)
                writeHeader(parcel, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(parcel, parcelableId);
        parcel.appendFrom(value, 0, value.dataSize());
        finishVariableHeader(parcel, header);
    }

    public static void writeParcelable(Parcel parcel, int parcelableId, Parcelable value, int flags, boolean nullable) {
        if (value == null) {
            if (nullable)
                writeHeader(parcel, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(parcel, parcelableId);
        value.writeToParcel(parcel, flags);
        finishVariableHeader(parcel, header);
    }

    /**
     * The short is widened and stored as a 4-byte int, so its header declares size 4, not 2.
     */
    public static void writeShort(Parcel parcel, int parcelableId, short value) {
        writeHeader(parcel, parcelableId, 4);
        parcel.writeInt(value);
    }

    public static void writeString(Parcel parcel, int parcelableId, String value, boolean nullable) {
        if (value == null) {
            if (nullable) writeHeader(parcel, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(parcel, parcelableId);
        parcel.writeString(value);
        finishVariableHeader(parcel, header);
    }

    public static void writeStringArray(Parcel parcel, int parcelableId, String[] array, boolean nullable) {
        if (array == null) {
            if (nullable)
                writeHeader(parcel, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(parcel, parcelableId);
        parcel.writeStringArray(array);
        finishVariableHeader(parcel, header);
    }

    public static void writeStringList(Parcel parcel, int parcelableId, List<String> list, boolean nullable) {
        if (list == null) {
            if (nullable)
                writeHeader(parcel, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(parcel, parcelableId);
        parcel.writeStringList(list);
        finishVariableHeader(parcel, header);
    }

    /**
     * The payload is an element count followed by each element in order. A null entry is a single
     * 0 int; any other entry is a size-prefixed item from writeNestedParcelable.
     */
    public static <T extends Parcelable> void writeParcelableArray(Parcel out, int parcelableId, T[] array, int flags, boolean nullable) {
        if (array == null) {
            if (nullable)
                writeHeader(out, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(out, parcelableId);
        int count = array.length;
        out.writeInt(count);
        for (int i = 0; i < count; i++) {
            T item = array[i];
            if (item == null) {
                out.writeInt(0);
            } else {
                writeNestedParcelable(out, item, flags);
            }
        }
        finishVariableHeader(out, header);
    }

    /**
     * Same layout as writeParcelableArray, except that every element is written with flags 0.
     */
    public static <T extends Parcelable> void writeParcelableList(Parcel out, int parcelableId, List<T> list, boolean nullable) {
        if (list == null) {
            if (nullable)
                writeHeader(out, parcelableId, 0);
            return;
        }
        int header = beginVariableHeader(out, parcelableId);
        int count = list.size();
        out.writeInt(count);
        for (int i = 0; i < count; i++) {
            T item = list.get(i);
            if (item == null) {
                out.writeInt(0);
            } else {
                writeNestedParcelable(out, item, 0);
            }
        }
        finishVariableHeader(out, header);
    }

    // Writes the id with the 0xFFFF size marker and a placeholder length, returns the payload start
    private static int beginVariableHeader(Parcel parcel, int parcelableId) {
        // The id must fit in 16 bits, or it would spill into the 0xFFFF marker bits. For example,
        // id 5 gives the header 0xFFFF0005.
        parcel.writeInt(0xFFFF0000 | parcelableId);
        parcel.writeInt(0);
        // The returned position is the payload start, just past the placeholder length.
        return parcel.dataPosition();
    }

    // Goes back and fills in the payload length written by beginVariableHeader
    private static void finishVariableHeader(Parcel parcel, int prevPos) {
        int pos = parcel.dataPosition();
        // prevPos - 4 is the placeholder int. For example, a payload start of 108 and an end of
        // 140 writes 32 there. The position then returns to 140 so later writes append.
        parcel.setDataPosition(prevPos - 4);
        parcel.writeInt(pos - prevPos);
        parcel.setDataPosition(pos);
    }

    // Packs the payload size into the upper 16 bits of the header
    private static void writeHeader(Parcel parcel, int parcelableId, int size) {
        // For example, id 3 with size 8 packs to 0x00080003. Every caller here passes a size of 0,
        // 4 or 8.
        int header = parcelableId | size << 16;
        parcel.writeInt(header);
    }

    // Writes a non-null marker, then replaces it with the size of the written item
    private static <T extends Parcelable> void writeNestedParcelable(Parcel out, T parcelable, int flags) {
        int sizePos = out.dataPosition();
        // This int holds a slot that is overwritten below with the item's byte length, so the
        // recorded size excludes the slot itself.
        out.writeInt(1);
        int startPos = out.dataPosition();
        parcelable.writeToParcel(out, flags);
        int endPos = out.dataPosition();
        // Seeks back to fill the slot, then returns to endPos so the next element follows this
        // one.
        out.setDataPosition(sizePos);
        out.writeInt(endPos - startPos);
        out.setDataPosition(endPos);
    }
}
