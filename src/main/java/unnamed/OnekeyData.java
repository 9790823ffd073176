/*
 * Plain value holder for one preset: thirteen public int fields, each set once by the constructor
 * from the parameter of the same name and then free for callers to read or change. Every argument
 * is an int, so two swapped arguments in a call still compile. The parameter order must therefore
 * follow the field order exactly: skins, face, makeup pair, filter pair.
 */
package unnamed;

/**
 * One one-key preset: the eight skin values 2001 to 2008, face item 5012, and one makeup and one
 * filter with their values.
 */
public class OnekeyData {
    public int skinValue2001;
    public int skinValue2002;
    public int skinValue2003;
    public int skinValue2004;
    public int skinValue2005;
    public int skinValue2006;
    public int skinValue2007;
    public int skinValue2008;
    public int faceValue5012;
    public int makeupId;
    public int makeupValue;
    public int filterId;
    public int filterValue;

    public OnekeyData(int skinValue2001, int skinValue2002, int skinValue2003, int skinValue2004,
                      int skinValue2005, int skinValue2006, int skinValue2007, int skinValue2008,
                      int faceValue5012, int makeupId, int makeupValue, int filterId, int filterValue) {
        this.skinValue2001 = skinValue2001;
        this.skinValue2002 = skinValue2002;
        this.skinValue2003 = skinValue2003;
        this.skinValue2004 = skinValue2004;
        this.skinValue2005 = skinValue2005;
        this.skinValue2006 = skinValue2006;
        this.skinValue2007 = skinValue2007;
        this.skinValue2008 = skinValue2008;
        this.faceValue5012 = faceValue5012;
        this.makeupId = makeupId;
        this.makeupValue = makeupValue;
        this.filterId = filterId;
        this.filterValue = filterValue;
    }
}
