package compat.colors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

@SuppressLint("RestrictedAPI")
public final class ColorStateListLoader {
    /**
     * One TypedValue per thread, so getValue can reuse it without locking.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
    /**
     * Weak keys let a Context be collected together with its cached lists.
     */
    public static final WeakHashMap<Context, SparseArray<CacheEntry>>
            colorStateListCache = new WeakHashMap<>(0);
    /**
     * Guards both reads and writes of the cache. Inflation runs outside the lock, so two threads
     * may inflate the same id; the later append replaces the earlier entry.
     */
    public static final Object cacheLock = new Object();

    /**
     * Pre-23 only: results are cached per Context and resource id, and an entry is valid only for
     * the Configuration it was inflated under.
     */
    public static ColorStateList loadColorStateList(Context context, int id) {
        // Handle inflation of ColorStateList for pre-23, otherwise use getColorStateList() on
        // the context
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColorStateList(id);
        }

        ColorStateList list = null;

        synchronized (cacheLock) {
            SparseArray<CacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                CacheEntry entry = entries.get(id);
                if (entry != null) {
                    Configuration config = context.getResources().getConfiguration();
                    // Any configuration change invalidates the entry, and the stale entry is
                    // removed rather than returned.
                    if (entry.configuration.equals(config)) {
                        list = entry.colorStateList;
                    } else {
                        // Discard the entry
                        entries.remove(id);
                    }
                }
            }
        }
        if (list != null) {
            // If we found a valid ColorStateList in the cache, return it
            return list;
        }

        final Resources resources = context.getResources();
        final TypedValue value = getTypedValue();

        // Resolving references means the type reflects the final resource, not an intermediate
        // reference.
        resources.getValue(id, value, true);

        // Plain color ints skip XML inflation, leave list null and fall through to the framework
        // path at the end.
        boolean isColorInt = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT;

        if (!isColorInt) {
            final XmlResourceParser rp = resources.getXml(id);
            try {
                // On any exception the error is logged and list stays null, so the framework path
                // handles this id.
                list = ColorStateListInflaterCompat.createFromXml(resources, rp, context.getTheme());
            } catch (Exception e) {
                Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            }
        }

        // Cache the inflated list for the current configuration
        if (list != null) {
            synchronized (cacheLock) {
                SparseArray<CacheEntry> entries = colorStateListCache.get(context);
                if (entries == null) {
                    entries = new SparseArray<>();
                    colorStateListCache.put(context, entries);
                }
                // Records a copy of the configuration at caching time so the check above can compare
                // against it; the live object changes in place with the configuration.
                entries.append(id, new CacheEntry(list, new Configuration(context.getResources().getConfiguration())));
            }
            return list;
        }

        // If we reached here then we couldn't inflate/load a ColorStateList from an xml file,
        // so we leave it to the framework
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * Returns the thread's shared instance. A caller must not keep it across calls.
     */
    private static TypedValue getTypedValue() {
        TypedValue tv = typedValueCache.get();
        if (tv == null) {
            tv = new TypedValue();
            typedValueCache.set(tv);
        }
        return tv;
    }
    public static Drawable getDrawable(Context context, int resId) {
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }

    /**
     * Pairs an inflated list with the configuration it was built for.
     */
    public static class CacheEntry {
        public final ColorStateList colorStateList;
        public final Configuration configuration;

        public CacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
