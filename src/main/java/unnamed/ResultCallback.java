/*
 * Single-method callback that hands back a boolean flag together with an integer result.
 */
package unnamed;

public interface ResultCallback {

    void onResult(boolean flag, int result);

}
