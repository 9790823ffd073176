/*
 * Stores connections as an edge-to-node map and answers neighbour and connecting-edge queries
 * through the InvertibleMap interface. create starts from an empty HashInvertibleMap sized 2, and
 * createFromMap starts from a copy of the given map. Both queries cast edgeMap to InvertibleMap,
 * so a map passed to a public constructor must implement it or the queries throw
 * ClassCastException.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * 以边到节点的映射保存的连接关系
 *
 */
public final class BiDirectionalMapView<N, E> extends NodeConnections<N, E> {
    public BiDirectionalMapView(Map<E, N> map) {
        // 直接使用传入的映射表
        super(map);
    }

    public static <N, E> BiDirectionalMapView<N, E> create() {
        return new BiDirectionalMapView<>(HashInvertibleMap.create(2));
    }

    public static <N, E> BiDirectionalMapView<N, E> createFromMap(Map<E, N> map) {
        return new BiDirectionalMapView<>(CopiedInvertibleMap.copyOf(map));
    }

    @Override
    public Set<N> adjacentNodes() {
        // unmodifiableSet不可变集合：无法add(),remove()
        // 包装器模式，这里创建一个用于只读,值的获取 -》values(),只读模式指的是集合（InvertibleMap）不可改变，而非集合内元素
        return Collections.unmodifiableSet(((InvertibleMap) edgeMap).values());
    }

    @Override
    public Set<E> edgesConnecting(N n) {
        // 返回连接到节点 n 的边集合
        return new ConnectingEdges<>(((InvertibleMap) edgeMap).inverse(), n);
    }

    public BiDirectionalMapView(Map map, int i) {
        super(map);
    }
}
