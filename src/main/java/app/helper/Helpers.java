/*
 * Static helpers, each folding a short run of calls into one: building strings with StringBuilder,
 * small integer arithmetic, one-entry map inserts, passing built text to a listener or sender, and
 * reading a binder from a Parcel. The methods share no state. Those that take a StringBuilder
 * append into the caller's builder, so anything already in it stays in every result and the
 * builder stays changed afterward.
 */
package app.helper;

import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Button;

import com.solrotec.tambolatickets.Ticket;

import d.b.b.b.e.a.be0;
import d.b.b.b.e.d.l0;
import d.d.e.k2.b.b_2;
import d.d.e.k2.b.d_2;
import d.d.e.n0;
import d.d.g.q.f_2;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;

/**
 * Small shared helpers for string building and other one-line operations.
 */
public class Helpers {

    /**
     * The int argument only sets the builder's initial capacity and is never appended. For
     * example, buildStringInt(16, "id=", 5) returns "id=5". The same holds for the first int in
     * buildStringMixed, buildStringLong and newBuilderMixed.
     */
    public static String buildStringInt(int a, String b, int c) {
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static String buildStringMixed(int a, String b, int c, String d, int e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e).toString();
    }

    public static String buildStringLong(int a, String b, long c, String d) {
        return new StringBuilder(a).append(b).append(c).append(d).toString();
    }

    public static int sumFour(int a, int b, int c, int d) {
        return a + b + c + d;
    }

    /**
     * Integer division truncates before the add: (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. A c
     * of zero throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static String concatTwo(String a, String b) {
        return a + b;
    }

    public static String concatThree(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns the whole contents of the builder, so text already in sb leads the returned string.
     */
    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendThree(StringBuilder sb, String a, String b, String c) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    public static String appendFour(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        sb.append(d);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String text) {
        sb.append(parser.getPositionDescription());
        sb.append(text);
        return sb.toString();
    }

    public static StringBuilder newBuilderMixed(int a, String b, int c, String d, int e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static StringBuilder newBuilderWith(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static HashMap singletonMap(String k, String v) {
        HashMap map = new HashMap();
        map.put(k, v);
        return map;
    }

    /**
     * The bound is b - (base + a) + c and must be positive, or nextInt throws
     * IllegalArgumentException. For example, base 1, a 2, b 10 and c 1 give a bound of 8 and
     * results from 0 to 7.
     */
    public static int randomBelow(int base, int a, int b, int c, Random rng) {
        return rng.nextInt(b - (base + a) + c);
    }

    /**
     * Creates an instance of the inner class a bound to the given adapter and stores it under key,
     * replacing any earlier entry for that key.
     */
    public static void putAdapterEntry(d_2 adapter, int size, int offset, Map map, b_2 key) {
        map.put(key, adapter.new a(size, offset));
    }
    public static void setButtonForeground(Ticket ticket, int drawableResId, Button button) {
        button.setForeground(ticket.getResources().getDrawable(drawableResId));
    }

    /**
     * The last parameter is passed first to L, and the text is tag1, tag2 and msg joined in that
     * order.
     */
    public static void logConcatenated(String tag1, String tag2, String msg, String tag) {
        d.c.a.a.a.h.a.L(tag, tag1 + tag2 + msg);
    }
    /**
     * Calls toString on value before encoding, so a null value throws NullPointerException before
     * the map is touched.
     */
    public static void putEncodedEntry(String value, HashMap map, String key) {
        map.put(key, f_2.b(value.toString()));
    }
    public static void appendAndLogEvent(StringBuilder sb, n0 type, d.d.e.p2.b_2 listener) {
        sb.append(type);
        listener.l(sb.toString());
    }
    public static void appendLongParts(StringBuilder sb, String start, long middle, String end) {
        sb.append(start);
        sb.append(middle);
        sb.append(end);
    }

    public static void appendAndSendOne(StringBuilder sb, String msg, d.d.e.p2.b_2 sender) {
        sb.append(msg);
        sender.k(sb.toString());
    }
    public static void appendAndSendTwo(StringBuilder sb, String first, String second, d.d.e.p2.b_2 sender) {
        sb.append(first);
        sb.append(second);
        sender.k(sb.toString());
    }
    public static void appendFourParts(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Logs through zzg and then returns a RemoteException that carries neither msg nor cause;
     * nothing is thrown here.
     */
    public static RemoteException remoteErrorOf(String msg, Throwable cause) {
        be0.zzg(msg, cause);
        return new RemoteException();
    }
    /**
     * The binder is read before recycle, so the caller must not use the parcel after this returns.
     */
    public static d.b.b.b.c.a readCallbackBinder(Parcel parcel) {
        d.b.b.b.c.a callback = d.b.b.b.c.a.a_2.X0(parcel.readStrongBinder());
        parcel.recycle();
        return callback;
    }

    /**
     * Calls u0 first and then returns list.get(index), which throws IndexOutOfBoundsException for
     * an index outside the list.
     */
    public static Object listGetLogged(l0 listPopulator, int size, List list, int index) {
        d.b.b.b.b.k.f_2.u0(listPopulator.name(), size, list);
        return list.get(index);
    }

}
