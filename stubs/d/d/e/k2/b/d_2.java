package d.d.e.k2.b;

/** Stand-in for an adapter of the mediation SDK under its shrunk name; a is one entry's size and offset. */
public class d_2 {

    public class a {
        public final int size;
        public final int offset;

        public a(int size, int offset) {
            this.size = size;
            this.offset = offset;
        }
    }
}
