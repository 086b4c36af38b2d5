/*
 * Serializes request and response objects as SafeParcels. write puts each argument under id 1, 2,
 * ... by position, and the creator reads each id back into array slot id-1 and passes that array
 * to a constructor lambda. The order of write's arguments and of creator's kinds is therefore the
 * whole schema.
 */
package authapi;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.function.Function;
import java.util.function.IntFunction;

/**
 * Writes a value's fields as a SafeParcel under ids 1, 2, ... in order, and builds the creator that reads
 * them back. A field is a String, Boolean, Long or Parcelable; the creator is told each field's kind.
 */
public final class SafeParcels {
    private SafeParcels() {
    }

    public static void write(Parcel out, Object... fields) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        for (int i = 0; i < fields.length; i++) {
            Object field = fields[i];
            // Varargs boxes primitive long and boolean arguments, which is what these instanceof
            // tests see. Any other type, such as Integer, falls through to the String cast and
            // throws ClassCastException.
            if (field instanceof Boolean) {
                SafeParcelWriter.writeBoolean(out, i + 1, (Boolean) field);
            } else if (field instanceof Long) {
                SafeParcelWriter.writeLong(out, i + 1, (Long) field);
            } else if (field instanceof Parcelable) {
                SafeParcelWriter.writeParcelable(out, i + 1, (Parcelable) field, 0, false);
            } else {
                // A null of any kind is not an instance of the tested types and lands here.
                // writeString with writeNull false then leaves that id out of the parcel.
                SafeParcelWriter.writeString(out, i + 1, (String) field, false);
            }
        }
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    /** kinds: String.class, Boolean.class, Long.class, or the Parcelable.Creator of a parcelable field. */
    public static <T> Parcelable.Creator<T> creator(Function<Object[], T> make, IntFunction<T[]> arrays, Object... kinds) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                Object[] fields = new Object[kinds.length];
                int end = SafeParcelReader.validateObjectHeader(in);
                while (in.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(in);
                    int id = SafeParcelReader.getFieldId(header);
                    // Ids outside 1..kinds.length are skipped, so extra fields from a longer
                    // writer are ignored.
                    Object kind = id >= 1 && id <= kinds.length ? kinds[id - 1] : null;
                    if (kind == null) {
                        SafeParcelReader.skipUnknownField(in, header);
                    } else if (kind == Boolean.class) {
                        fields[id - 1] = SafeParcelReader.readBoolean(in, header);
                    } else if (kind == Long.class) {
                        fields[id - 1] = SafeParcelReader.readLong(in, header);
                    } else if (kind == String.class) {
                        fields[id - 1] = SafeParcelReader.createString(in, header);
                    } else {
                        // Any kind that is not one of the three classes is treated as a
                        // Parcelable.Creator for a nested object.
                        fields[id - 1] = SafeParcelReader.createParcelable(in, header, (Parcelable.Creator) kind);
                    }
                }
                // Throws if reading did not stop exactly at the header's end. Fields never seen
                // stay null, and a repeated id keeps its last value.
                SafeParcelReader.ensureAtEnd(in, end);
                return make.apply(fields);
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
