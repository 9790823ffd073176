package unnamed;

import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

/**
 * Predicate that checks a {@link Uri} with the IntentSanitizer builder.
 */
public final class UriSanitizePredicate implements Predicate {
    public UriSanitizePredicate() {
    }

    /**
     * The argument is cast to Uri; any other type throws ClassCastException.
     */
    @Override
    public final boolean test(Object uri) {
        return IntentSanitizer.Builder.֏((Uri) uri);
    }

    public UriSanitizePredicate(int i) {
    }
}
