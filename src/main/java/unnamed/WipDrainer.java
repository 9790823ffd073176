/*
 * Extends DrainBase with one AtomicInteger field, wip, which starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class WipDrainer extends DrainBase {
    public final AtomicInteger wip = new AtomicInteger();

    public WipDrainer() {
        super(0);
    }
}
