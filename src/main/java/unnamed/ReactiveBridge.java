/*
 * Declares no members of its own and only extends u4 under another name.
 */
package unnamed;

public interface ReactiveBridge extends u4 {
}
