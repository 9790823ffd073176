/*
 * Plain mutable holder for a title, a summary and an order value; both constructors leave every
 * field at its default, and the int argument is ignored.
 */
package unnamed;

public class ConfigEntry {
    public String title;
    public String summary;
    public int order;

    public ConfigEntry() {}

    public ConfigEntry(int i) {}
}
