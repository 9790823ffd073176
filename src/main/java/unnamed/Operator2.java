package unnamed;

/**
 * Transforms an upstream Publisher into a downstream Publisher.
 *
 * @param <Upstream> the upstream value type
 * @param <Downstream> the downstream value type
 */
public interface Operator2<Upstream, Downstream>   {

    /**
     * Given an input Publisher, returns the transformed Publisher.
     *
     * @param upstream the source publisher to use as the upstream
     * @return the transformed publisher
     */
    @NonNull2
    Publisher<Downstream> transform(@NonNull2 Publisher<Upstream> upstream);
}
