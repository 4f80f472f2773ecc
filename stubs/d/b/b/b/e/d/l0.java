package d.b.b.b.e.d;

/** Stand-in for an enum of the Google Mobile Ads SDK under its shrunk name; only its type is used. */
public enum l0 {
}
