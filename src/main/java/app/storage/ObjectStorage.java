/*
 * Both calls use Java serialization and never throw: failures go to the log, so a failed save is
 * silent and a failed load shows only as null.
 */
package app.storage;

import android.content.Context;
import android.util.Log;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps one serializable object in a private file of the app: the rules screens save the
 * generated teams, and the preview screens load them back.
 */
public final class ObjectStorage {

    private ObjectStorage() {
    }

    public static void save(Context context, Object object, String fileName) {
        // MODE_PRIVATE overwrites an earlier file of the same name; the stream is closed even if
        // writeObject fails, for instance on a non-serializable object.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(fileName, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (Exception e) {
            Log.e("ObjectStorage", "Could not save " + fileName, e);
        }
    }

    /** Returns the object saved under this name, or null when there is none or it can't be read. */
    public static Object load(Context context, String fileName) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(fileName))) {
            // The caller casts the result to the type it saved.
            return in.readObject();
        } catch (Exception e) {
            Log.e("ObjectStorage", "Could not load " + fileName, e);
            return null;
        }
    }
}
