package unnamed;

import java.util.ArrayList;
import java.util.function.BinaryOperator;

public final class MultimapMergeOperator implements BinaryOperator {
    public final BinaryOperator combiner;

    public MultimapMergeOperator(BinaryOperator binaryOperator) {
        this.combiner = binaryOperator;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        BinaryOperator binaryOperator = this.combiner;
        EntryMultimap entryMultimap = (EntryMultimap) obj;
        EntryMultimap other = (EntryMultimap) obj2;
        // Makes a null first operand throw NullPointerException here, before the loop.
        entryMultimap.getClass();
        for (com.google.common.collect.z0 cell : (ArrayList<com.google.common.collect.z0>) other.entries) {
            entryMultimap.mergeEntry(cell.a, cell.b, cell.c, binaryOperator);
        }
        return entryMultimap;
    }
}
