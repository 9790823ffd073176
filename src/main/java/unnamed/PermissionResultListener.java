package unnamed;

/**
 * Told once per PermissionRequester2 request: onComplete when everything is granted, else
 * onDenied with the names of the refused permissions.
 */
public interface PermissionResultListener {
    void onDenied(String rationale);

    void onComplete();
}
