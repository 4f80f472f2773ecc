package d.d.g.q;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Stand-in for the mediation SDK's request helper under its shrunk name: b encodes a value for a URL. */
public final class f_2 {
    public static String b(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
