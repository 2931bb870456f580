/*
 * Fixed set of flags, each with an index, an enabled bit and a deprecated bit; FLAGS lists them so
 * that FLAGS[i].index equals i.
 */
package app.state;

public class Flag {

    public static final Flag FLAG_0 = new Flag(0, true, false);

    @Deprecated
    public static final Flag FLAG_1 = new Flag(1, true, true);


    public static final Flag FLAG_2 = new Flag(2, false, false);
    public static final Flag FLAG_3 = new Flag(3, true, false);
    public static final Flag FLAG_4 = new Flag(4, true, false);

    public final int index;
    public final boolean enabled;
    public final boolean deprecated;

    public static final Flag[] FLAGS = {FLAG_0, FLAG_1, FLAG_2, FLAG_3, FLAG_4};

    public Flag(int index, boolean valid, boolean deprecated) {
        this.index = index;
        // The valid argument is stored as enabled.
        this.enabled = valid;
        this.deprecated = deprecated;
    }
}
