/*
 * Merges two EntryMultimap values by replaying each entry of the second into the first through
 * mergeEntry, using the stored combiner for the row key, column key and value. The first map is
 * changed in place and returned.
 */
package unnamed;

import com.google.common.collect.Table;

import java.util.ArrayList;
import java.util.function.BinaryOperator;

public final class MultimapMergeOperator implements BinaryOperator {
    public final BinaryOperator combiner;

    public MultimapMergeOperator(BinaryOperator binaryOperator) {
        this.combiner = binaryOperator;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object first, Object second) {
        BinaryOperator binaryOperator = this.combiner;
        EntryMultimap entryMultimap = (EntryMultimap) first;
        EntryMultimap other = (EntryMultimap) second;
        // Calling getClass throws NullPointerException at once when first is null, before any
        // entries are read.
        entryMultimap.getClass();
        for (Table.Cell<Object, Object, Object> cell : (ArrayList<Table.Cell<Object, Object, Object>>) other.entries) {
            entryMultimap.mergeEntry(cell.getRowKey(), cell.getColumnKey(), cell.getValue(), binaryOperator);
        }
        return entryMultimap;
    }
}
