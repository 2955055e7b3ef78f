package unnamed;

import com.google.common.collect.Table;
import com.google.common.collect.Tables;

import java.util.ArrayList;
import java.util.Objects;
import java.util.function.BinaryOperator;

/**
 * Table cells in the order they were first put; a cell put again for the same row and column
 * merges its value into the one already there.
 */
public final class EntryMultimap {
    public final ArrayList<Table.Cell<Object, Object, Object>> entries = new ArrayList<>();

    public void mergeEntry(Object row, Object column, Object value, BinaryOperator<Object> merge) {
        for (int i = 0; i < entries.size(); i++) {
            Table.Cell<Object, Object, Object> cell = entries.get(i);
            if (Objects.equals(cell.getRowKey(), row) && Objects.equals(cell.getColumnKey(), column)) {
                entries.set(i, Tables.immutableCell(row, column, merge.apply(cell.getValue(), value)));
                return;
            }
        }
        entries.add(Tables.immutableCell(row, column, value));
    }
}
