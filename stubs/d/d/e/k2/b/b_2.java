package d.d.e.k2.b;

/** Stand-in for a key type of the mediation SDK under its shrunk name. */
public class b_2 {
}
