package d.b.b.b.c;

import android.os.IBinder;
import android.os.IInterface;

/** Stand-in for the Google Play services object wrapper interface under its shrunk name. */
public interface a extends IInterface {

    String DESCRIPTOR = "d.b.b.b.c.a";

    abstract class a_2 {
        /** The local object for the binder, or a wrapper of a remote one; null for no binder. */
        public static a X0(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
