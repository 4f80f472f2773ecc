package d.b.c.a.a;

/** Stand-in for the listenable-future type under its shrunk name: a result that is or will be there. */
public interface a {
    Object get();
}
