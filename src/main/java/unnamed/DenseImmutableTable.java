package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An {@code ImmutableTable} that keeps its cells in row and column maps.
 */
@TypeContainer(containerOf = { "R", "C", "V" })
@GeneratedCode
public final class DenseImmutableTable<R, C, V> extends AbstractTable<R, C, V> {


  public final ImmutableMap<C, ImmutableMap<R, V>> columnMap;
  public final ImmutableMap<R, ImmutableMap<C, V>> rowMap;
  public final int[] cellRowIndices;
  public final int[] cellColumnIndices;


  public static final ImmutableTable<Object, Object, Object> EMPTY =
      new DenseImmutableTable<>(
          ImmutableList.of(),
          ImmutableSet.of(),
          SimpleImmutableSet.EMPTY);

  public DenseImmutableTable(
      ImmutableList<Table.Cell<R, C, V>> cellList,
      ImmutableSet<R> rowSpace,
      ImmutableSet<C> columnSpace) {
    Map<R, Integer> rowIndex = Maps.indexMap(rowSpace);
    Map<R, Map<C, V>> rows = Maps.newLinkedHashMap();
    for (R row : rowSpace) {
      rows.put(row, new LinkedHashMap<>());
    }
    Map<C, Map<R, V>> columns = Maps.newLinkedHashMap();
    for (C col : columnSpace) {
      columns.put(col, new LinkedHashMap<>());
    }
    int[] rowIndices = new int[cellList.size()];
    int[] columnIndices = new int[cellList.size()];
    for (int i = 0; i < cellList.size(); i++) {
      Table.Cell<R, C, V> cell = cellList.get(i);
      R rowKey = cell.getRowKey();
      C columnKey = cell.getColumnKey();
      V value = cell.getValue();
      rowIndices[i] = rowIndex.get(rowKey);
      Map<C, V> thisRow = rows.get(rowKey);
      columnIndices[i] = thisRow.size();
      V oldValue = thisRow.put(columnKey, value);
      checkNoDuplicate(rowKey, columnKey, oldValue, value);
      columns.get(columnKey).put(rowKey, value);
    }
    this.cellRowIndices = rowIndices;
    this.cellColumnIndices = columnIndices;
    ImmutableMap.Builder<R, ImmutableMap<C, V>> rowBuilder =
        new ImmutableMap.Builder<R, ImmutableMap<C, V>>(rows.size());
    for (Map.Entry<R, Map<C, V>> row : rows.entrySet()) {
      rowBuilder.put(row.getKey(), ImmutableMap.copyOf(row.getValue()));
    }
    this.rowMap = rowBuilder.build();

    ImmutableMap.Builder<C, ImmutableMap<R, V>> columnBuilder =
        new ImmutableMap.Builder<C, ImmutableMap<R, V>>(columns.size());
    for (Map.Entry<C, Map<R, V>> col : columns.entrySet()) {
      columnBuilder.put(col.getKey(), ImmutableMap.copyOf(col.getValue()));
    }
    columnMap = columnBuilder.build();
  }

  @Override
  public Map<C, Map<R, V>> columnMap() {
    return ImmutableMap.copyOf(columnMap);
  }
  
  @Override
  public int size() {
    return cellRowIndices.length;
  }

  @Override
  public Map<R, Map<C, V>> rowMap() {
    return ImmutableMap.copyOf(rowMap);
  }

  @Override
  public ImmutableMap<C, Map<R, V>> columnMapView() {
    return ImmutableMap.copyOf(columnMap);
  }

  @Override
  public ImmutableMap<R, Map<C, V>> rowMapView() {
    return ImmutableMap.copyOf(rowMap);
  }

  @Override
  public ImmutableTable.Compact compact() {
    Map<C, Integer> columnToIndex = Maps.indexMap(this.columnKeySet());
    int[] columnIndices = new int[this.cellSet().size()];
    int i = 0;
    for (Table.Cell<R, C, V> cell : this.cellSet()) {
      columnIndices[i] = columnToIndex.get(cell.getColumnKey());
      i++;
    }
    return ImmutableTable.Compact.create(this, this.cellRowIndices, columnIndices);
  }

  @Override
  public Table.Cell<R, C, V> getCell(int index) {
    Map.Entry<R, ImmutableMap<C, V>> rowEntry =
        rowMap.entrySet().asList().get(cellRowIndices[index]);
    ImmutableMap<C, V> row = rowEntry.getValue();
    Map.Entry<C, V> cellEntry =
        row.entrySet().asList().get(cellColumnIndices[index]);
    return ImmutableTable.cellOf(rowEntry.getKey(), cellEntry.getKey(), cellEntry.getValue());
  }

  @Override
  public V getValue(int index) {
    return rowMap
        .values()
        .asList()
        .get(cellRowIndices[index])
        .values()
        .asList()
        .get(cellColumnIndices[index]);
  }
}
