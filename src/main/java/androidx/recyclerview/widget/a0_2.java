/*
 * Static, stateless building blocks called from many places. a and h build the pieces of hashCode
 * and toString, e and f concatenate strings, g closes resources, and b decodes a binder reply. The
 * private constructor means the class has no instances.
 */
package androidx.recyclerview.widget;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The app's shared helpers that the code shrinker moved under this name: the steps of the
 * models' hashCode and toString, string joins, closing, and reading a binder reply.
 */
public final class a0_2 {

    private a0_2() {
    }

    /** One step of a model's hashCode: adds the text's hash and multiplies by the factor. */
    public static int a(int hash, int factor, String text) {
        // Chained per field as hash = a(hash, 31, name). A null text throws NullPointerException.
        return (text.hashCode() + hash) * factor;
    }

    /** Reads the object wrapper a map binder call replies with, then recycles the reply. */
    public static IObjectWrapper b(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled right after the read, so callers must not touch the reply parcel
        // afterwards.
        reply.recycle();
        return wrapper;
    }

    public static String e(String first, String second) {
        return first + second;
    }

    public static String f(String first, String second, String third) {
        return first + second + third;
    }

    public static void g(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    /** Appends a number, a label, a second number and the next label to a model's toString. */
    public static void h(StringBuilder builder, int first, String label, int second, String nextLabel) {
        // Appends in order: (b, 3, ", id=", 7, ", name=") adds "3, id=7, name=". Callers keep
        // chaining with the next label already in place.
        builder.append(first);
        builder.append(label);
        builder.append(second);
        builder.append(nextLabel);
    }
}
