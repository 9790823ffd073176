package unnamed;

/**
 * A {@link Graph} with methods for adding and removing nodes and edges.
 *
 * @param <N> Node parameter type
 * @param <E> Edge parameter type
 */
@CanIgnoreResult
public interface MutableGraph<N, E> extends Graph<N, E> {
    @IoAnnotation
    boolean addNode(N n);

    @IoAnnotation
    boolean removeNode(N n);

    @IoAnnotation
    boolean removeEdge(E e);

    @IoAnnotation
    boolean putEdgeByPair(EndpointPair<N> endpoints, E e);

    @IoAnnotation
    boolean putEdge(N u, N v, E e);
}
