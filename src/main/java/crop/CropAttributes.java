/*
 * Holds two shared arrays of fixed int constants, three and thirteen entries long, and declares
 * nothing else.
 */
package crop;

public abstract class CropAttributes {

    public static final int[] cropAttrs = {2130904386, 2130904387, 2130904388};
    public static final int[] ratioAttrs = {2130904389, 2130904390, 2130904391, 2130904392, 2130904393, 2130904394, 2130904395,
            2130904396, 2130904397, 2130904398, 2130904399, 2130904400, 2130904401};
}
