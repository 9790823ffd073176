/*
 * Content-receiving behavior that passes each incoming ContentInfoCompat to ViewCompat.Ϳ and
 * returns that call's result unchanged.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiver implements OnReceiveContentViewBehavior {
    public ContentReceiver() {}

    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat content) {
        return ViewCompat.Ϳ(content);
    }

    /**
     * The int argument is ignored; the receiver holds no state either way.
     */
    public ContentReceiver(int i) {}
}
