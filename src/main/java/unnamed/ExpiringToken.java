/*
 * Mutable holder for a named token's value, an integer code and an expiry time that is compared
 * against System.currentTimeMillis.
 */
package unnamed;

public class ExpiringToken {
    public long expiresAt;
    public String value;
    public String name;
    public int code;

    public ExpiringToken(String name) {
        this.name = name;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns true while expiresAt is later than the current time; after resetExpiry it returns
     * false.
     */
    public boolean isExpired() {
        return expiresAt > System.currentTimeMillis();
    }

    public void resetExpiry() {
        this.expiresAt = 0;
    }

}
