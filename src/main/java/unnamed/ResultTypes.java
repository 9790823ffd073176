/*
 * Two int type codes, 1000 and 1001, for primary and secondary results.
 */
package unnamed;

public class ResultTypes {
    public static final int TYPE_PRIMARY = 1000;
    public static final int TYPE_SECONDARY = 1001;
}
