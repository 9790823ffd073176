/*
 * Helpers for flag enums and java.util.regex. They fold flag values into an int and back, wrap a
 * successful Matcher in qc, and pass match offsets to yl0.ൟ. Several methods only delegate to
 * another one.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Set;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;

public final class RegexKt {
    public static final <T extends Enum<T> & u23f> Set<T> enumSetFromFlags(Class<T> enumClass, int i) {
        // With i = 5, a constant whose Ϳ() and getValue() are both 4 passes the test (5 & 4 = 4),
        // while one whose Ϳ() and getValue() are both 2 fails (5 & 2 = 0). The result is an
        // unmodifiable view.
        EnumSet noneOf = EnumSet.allOf(enumClass);
        // Filters the constants by whether the masked bits of i equal their value
        u6c9.ࢍ(noneOf, (u101a<T, Boolean>) e -> (i & e.Ϳ()) == e.getValue());
        Set unmodifiableSet = Collections.unmodifiableSet(noneOf);
        return unmodifiableSet;
    }

    public static final int combineFlags(Iterable<? extends u23f> iterable) {
        // ORs together every getValue(). An empty iterable gives 0, and repeated or overlapping
        // bits merge, so values 1 and 4 give 5.
        int i = 0;
        Iterator<? extends u23f> it = iterable.iterator();
        while (it.hasNext()) {
            i |= it.next().getValue();
        }
        return i;
    }

    public static final int flagsOf(Iterable iterable) {
        return combineFlags(iterable);
    }

    public static final RegexMatchResult matchEntire(Matcher matcher, CharSequence charSequence) {
        // matches() needs the whole input to match, unlike findFrom. No match returns null.
        if (!matcher.matches()) {
            return null;
        }
        return new qc(matcher, charSequence);
    }

    public static final RegexMatchResult match(Matcher matcher, CharSequence charSequence) {
        return matchEntire(matcher, charSequence);
    }

    public static final f0 rangeOf(MatchResult matchResult) {
        return RegexKt.groupRange(matchResult);
    }

    public static final f0 rangeOfGroup(MatchResult matchResult, int i) {
        return RegexKt.groupRangeAt(matchResult, i);
    }

    public static final f0 groupRange(MatchResult matchResult) {
        return yl0.ൟ(matchResult.start(), matchResult.end());
    }

    public static final f0 groupRangeAt(MatchResult matchResult, int i) {
        return yl0.ൟ(matchResult.start(i), matchResult.end(i));
    }

    public static final RegexMatchResult find(Matcher matcher, int i, CharSequence charSequence) {
        return findFrom(matcher, i, charSequence);
    }

    public static final RegexMatchResult findFrom(Matcher matcher, int i, CharSequence charSequence) {
        // find(i) resets the matcher and searches from index i. An i below 0 or past the input
        // length throws IndexOutOfBoundsException.
        if (!matcher.find(i)) {
            return null;
        }
        return new qc(matcher, charSequence);
    }

}
