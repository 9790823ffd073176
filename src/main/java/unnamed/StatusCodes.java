/*
 * Integer constants under numbered names, several with equal values: CODE_3 and CODE_4 are 2,
 * CODE_6 and CODE_9 are 1, CODE_1 and CODE_14 are -1, so a value alone cannot tell them apart.
 */
package unnamed;

public class StatusCodes {
    public final static int CODE_1 = -1;
    public final static int CODE_2 = 16;
    public final static int CODE_3 = 2;
    public final static int CODE_4 = 2;
    public final static int CODE_5 = 8;
    public final static int CODE_6 = 1;
    public final static int CODE_7 = 4;
    public final static int CODE_8 = -3;
    public final static int CODE_9 = 1;
    public final static int CODE_10 = -4;
    public final static int CODE_11 = -5;
    public final static int CODE_12 = 3;
    public final static int CODE_13 = -2;
    public final static int CODE_14 = -1;
}
