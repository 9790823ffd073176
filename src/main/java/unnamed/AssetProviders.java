/*
 * Holds static handles made from one shared root registry: a provider of asset managers and a
 * typed store declared for integers.
 */
package unnamed;

import android.content.res.AssetManager;

public class AssetProviders {
    public static final ApiClient ROOT_REGISTRY = ApiClient.create(ConfigKeys.of(""));
    public static KeyProvider<AssetManager> assetManagerProvider = ROOT_REGISTRY.keyProvider();
    public static TypedStore<Integer> integerProvider = ROOT_REGISTRY.typedStore(ConfigKeys.of(""), String.class);
}
