/*
 * A graph whose edges carry values of type V. It re-declares the Graph<N> queries and adds value
 * lookups, plus asGraph for a view without values.
 */
package unnamed;

import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@CanIgnoreResult
public interface ValueGraph<N, V> extends Graph<N> {
  @Override
  Set<N> nodes();

  @Override
  Set<EndpointPair<N>> edges();

  @Override
  ElementOrder<N> nodeOrder();

  SimpleGraph<N> asGraph();

  @Override
  boolean isDirected();

  @Override
  boolean allowsSelfLoops();

  @Override
  Set<N> adjacentNodes(N node);

  @Override
  Set<N> predecessors(N node);

  @Override
  Set<N> successors(N node);

  @Override
  Set<EndpointPair<N>> incidentEdges(N node);

  @Override
  int degree(N node);

  @Override
  int inDegree(N node);

  @Override
  int outDegree(N node);

  @Override
  boolean hasEdgeConnecting(N nodeU, N nodeV);

  @Override
  boolean hasEdgeConnecting(EndpointPair<N> endpoints);

  /**
   * Both value lookups take a fallback that, like the result, may be null; the second form takes
   * the two endpoints as one EndpointPair.
   */
  @NullableDecl
  V edgeValueOrDefaultBetween(N nodeU, N nodeV, @NullableDecl V defaultValue);

  @NullableDecl
  V edgeValueOrDefault(EndpointPair<N> endpoints, @NullableDecl V defaultValue);

  @Override
  boolean equals(@NullableDecl Object obj);

  @Override
  int hashCode();
}
