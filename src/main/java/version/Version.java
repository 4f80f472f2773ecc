/*
 * An immutable major.minor.patch version in which each component must lie in 0..255. The three
 * components are packed into one int code, and that code drives hashing, ordering and equality.
 */
package version;

import version.runtime.internal.Checks;

public final class Version implements Comparable {
    /**
     * 1.3.72 packs to 65536 + 768 + 72 = 66376.
     */
    public static final Version CURRENT = new Version(1, 3, 72);
    public final int code;
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        boolean inRange;
        // The labeled block sets inRange to true only when all six bounds hold; any failed test
        // falls out to false.
        check: {
            this.major = major;
            this.minor = minor;
            this.patch = patch;
            if (0 <= major) {
                if (255 >= major) {
                    if (0 <= minor) {
                        if (255 >= minor) {
                            if (0 <= patch) {
                                if (255 >= patch) {
                                    inRange = true;
                                    break check;
                                }
                            }
                        }
                    }
                }
            }

            inRange = false;
        }

        if (!inRange) {
            throw new IllegalArgumentException("Version components are out of range: " + major + '.' + minor + '.' + patch);
        } else {
            // Eight bits per component keep the codes distinct, so equal codes mean equal triples.
            this.code = (major << 16) + (minor << 8) + patch;
        }
    }

    @Override
    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    public int hashCode() {
        return this.code;
    }

    @Override
    public int compareTo(Object other) {
        Version version = (Version) other;
        // A null argument makes checkNotNullParameter throw, so the throw null below is never
        // reached.
        if (version == null) {
            Checks.checkNotNullParameter("other");
            throw null;
        }
        // Codes stay within 0..16777215, so the subtraction cannot overflow and its sign gives the
        // order.
        return this.code - version.code;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Arguments that are not a Version, including null, become null here and compare
            // unequal.
            Version that = (Version) (!(other instanceof Version) ? null : other);
            if (that != null) {
                return this.code == that.code;
            } else {
                return false;
            }
        }
    }
}
