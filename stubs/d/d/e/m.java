package d.d.e;

/** Stand-in for the mediation SDK's controller under its shrunk name: k_2 is true while the app is in front. */
public class m {
    public Boolean k_2;
}
