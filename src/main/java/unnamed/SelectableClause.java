/*
 * Declares one internal-API method that registers a clause with a non-null selection and block.
 */
package unnamed;

public interface SelectableClause {
    @InternalApi
    <R> void registerClause(@NonNullParam Selection<? super R> selection, @NonNullParam Block<? super Resumption<? super R>, ? extends Object> block);
}
