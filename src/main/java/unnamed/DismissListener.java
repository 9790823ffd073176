/*
 * Single-method callback invoked when a dismissal happens.
 */
package unnamed;

public interface DismissListener {

    /**
     * 消失
     */
    void onDismiss();
}
