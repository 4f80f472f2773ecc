package app.mediation.sdk.model;

/** Stand-in for the mediation SDK's ad placement. */
public class Placement {
    public final String name;

    public Placement(String name) {
        this.name = name;
    }
}
