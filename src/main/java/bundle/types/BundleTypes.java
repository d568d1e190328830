/*
 * Builds, once at class load, a fixed list of classes, including primitive and array types, such
 * as int.class, String[].class, Bundle, Parcelable, Serializable, SparseArray, Size and SizeF.
 */
package bundle.types;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class BundleTypes {

    /**
     * Holds the 29 classes in declaration order; primitive types appear as class literals like
     * boolean.class.
     */
    public static final ArrayList<Class<?>> bundleTypes;

    static {
        final Class<?>[] declaredClassLiterals = new Class<?>[] {
            boolean.class,
            boolean[].class,
            double.class,
            double[].class,
            int.class,
            int[].class,
            long.class,
            long[].class,
            String.class,
            String[].class,
            Binder.class,
            Bundle.class,
            byte.class,
            byte[].class,
            char.class,
            char[].class,
            CharSequence.class,
            CharSequence[].class,
            ArrayList.class,
            float.class,
            float[].class,
            Parcelable.class,
            Parcelable[].class,
            Serializable.class,
            short.class,
            short[].class,
            SparseArray.class,
            Size.class,
            SizeF.class
        };

        // Sized to the array length up front, since each literal is copied across.
        bundleTypes = new ArrayList<>(declaredClassLiterals.length);

        for (Class<?> classLiteral : declaredClassLiterals) {
            if (classLiteral != null) {
                bundleTypes.add(classLiteral);
            }
        }
    }
}
