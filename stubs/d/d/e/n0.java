package d.d.e;

/** Stand-in for the mediation SDK's ad units under their shrunk name. */
public enum n0 {
    INTERSTITIAL
}
