/*
 * Set of objects kept in a power-of-two array with linear probing. add turns a multiplicative hash
 * into a slot and walks forward to an equal element or an empty slot. It doubles the table once
 * size reaches three quarters of capacity. backshiftRemove shifts later entries of a probe chain
 * into a freed slot, so probes do not stop early. Elements must be non-null, because null marks an
 * empty slot and add calls hashCode on its argument.
 */
package unnamed;

import com.google.common.math.IntMath;

/** Open-addressing set of objects. */
public final class ObjectHashSet<T>  {
   public T[] table;
   public  int size;
   public  int mask;
   public  int threshold;

   public ObjectHashSet() {
      // ceilingPowerOfTwo(16) is 16, so the mask starts at 15 and the threshold at 12.
      int tableSize = IntMath.ceilingPowerOfTwo(16);
      this.mask = tableSize - 1;
      this.threshold = (int)((float)tableSize * 0.75F);
      this.table = (T[]) (new Object[tableSize]);
   }

   public final void add(Object element) {
      T[] tab = this.table;
      int mask = this.mask;
      // Multiplicative hash with the high bits folded into the low ones.
      int h = element.hashCode() * -1640531527;
      int idx = (h ^ h >>> 16) & mask;
      T existing = tab[idx];
      if (existing != null) {
         if (existing.equals(element)) {
            return;
         }
         while(true) {
            idx = (idx + 1) & mask;
            existing = tab[idx];
            if (existing == null) break;
            if (existing.equals(element)) return;
         }
      }
      tab[idx] = (T) element;
      int newSize = this.size + 1;
      this.size = newSize;
      // With 16 slots, the 12th element grows the table to 32 slots with threshold 24. Keeping
      // empty slots makes every probe reach a null and stop.
      if (newSize >= this.threshold) {
         T[] oldTab = this.table;
         int newSizeTab = oldTab.length << 1;
         int newMask = newSizeTab - 1;
         Object[] newTab = new Object[newSizeTab];
         // remaining counts the entries still to move after the current one, so the scan stops
         // once all newSize entries are reinserted and skips the rest of the old table.
         int remaining = newSize - 1;
         if (newSize != 0) {
            int i = oldTab.length;

            while(true) {
               do {
                  --i;
               } while(oldTab[i] == null);

               int nh = oldTab[i].hashCode() * -1640531527;
               int ni = (nh ^ nh >>> 16) & newMask;
               if (newTab[ni] == null) {
                  newTab[ni] = oldTab[i];
               } else {
                  do {
                     ni = (ni + 1) & newMask;
                  } while(newTab[ni] != null);

                  newTab[ni] = oldTab[i];
               }

               if (remaining == 0) {
                  break;
               }

               --remaining;
            }
         }

         this.mask = newMask;
         this.threshold = (int)((float)newSizeTab * 0.75F);
         this.table =  (T[])newTab;
      }

   }

   /** Clears the slot at index and moves later entries of the same probe chain back into the gap. */
   public final void backshiftRemove(int index, int mask, Object[] array) {
      // The caller passes the table and mask, and index must be a slot that is already occupied.
      --this.size;

      while(true) {
         int pos = index + 1;
         while(true) {
            pos &= mask;
            Object current = array[pos];
            if (current == null) {
               array[index] = null;
               return;
            }

            int h = current.hashCode() * -1640531527;
            int targetIndex = (h ^ h >>> 16) & mask;
            // The entry moves into the gap only if its home slot is not cyclically inside (index,
            // pos]. The two branches cover whether the probe has wrapped past the end of the
            // table.
            if (index <= pos ? index >= targetIndex || targetIndex > pos : index >= targetIndex && targetIndex > pos) {
               array[index] = current;
               index = pos;
               break;
            }

            pos++;
         }
      }
   }
}
