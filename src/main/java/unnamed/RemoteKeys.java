/*
 * Class initialization builds an ApiClient and then uses it to create pendingRequest; this order
 * is required because the second field reads the first.
 */
package unnamed;

public class RemoteKeys {
    public static final ApiClient converter = ApiClient.create(EndpointStrings.get(""));
    public static ApiCall<Void> pendingRequest = RemoteKeys.converter.call(SpStore.get(""), String.class);
}
