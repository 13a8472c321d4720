/*
 * Maps int keys to objects through two parallel arrays kept sorted by key, so lookups are binary
 * searches and keys are not boxed. Removal only marks a slot with the DELETED sentinel and sets
 * garbage. compact later squeezes those slots out, and index-based accessors, indexOfValue and
 * size compact first so positions are contiguous. put inserts in order, reuses deleted slots and
 * grows through ArrayUtils.idealIntArraySize, while append is a fast path for keys above the
 * current largest.
 */
package unnamed;

public class SparseObjectArray<E> implements Cloneable {
   /**
    * Compared by identity, so it cannot be confused with any caller's object.
    */
   public static final Object DELETED = new Object();
   public boolean garbage;
   public int[] keys;
   /**
    * Number of used slots, counting DELETED ones until compaction; slots past it are spare
    * capacity.
    */
   public int count;
   public Object[] values;
   
   public SparseObjectArray() {
      this(10);
   }

   public SparseObjectArray(int initialCapacity) {
      this.garbage = false;
      // A capacity of zero shares the empty arrays, and the first insertion allocates real ones.
      if (initialCapacity == 0) {
         this.keys = ArrayUtils.EMPTY_INTS;
         this.values = ArrayUtils.EMPTY_OBJECTS;
      } else {
         initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
         this.keys = new int[initialCapacity];
         this.values = new Object[initialCapacity];
      }
   }

   public void append(int n, E obj) {
      int k = this.count;
      // A key not above the last one would break the sorted order, so it goes through put's search
      // and shift.
      if (k != 0 && n <= this.keys[k - 1]) {
         this.put(n, obj);
         return;
      }
      // When full, squeezing out deleted slots may free room so no growth is needed.
      if (this.garbage && k >= this.keys.length) {
         this.compact();
      }
      int m = this.count;
      if (m >= this.keys.length) {
         int size = ArrayUtils.idealIntArraySize(m + 1);
         int[] nn = new int[size];
         Object[] object = new Object[size];
         System.arraycopy(this.keys, 0, nn, 0, this.keys.length);
         System.arraycopy(this.values, 0, object, 0, this.values.length);
         this.keys = nn;
         this.values = object;
      }
      this.keys[m] = n;
      this.values[m] = obj;
      ++m;
      this.count = m;
   }

   /**
    * Keys are left in place; count 0 hides them, and nulling values releases the stored objects.
    */
   public void clear() {
      int n = this.count;
      Object[] values = this.values;
      for (int i = 0; i < n; i++) {
         values[i] = null;
      }
      this.count = 0;
      this.garbage = false;
   }

   @Override
   public SparseObjectArray<E> clone() {
      try {
         SparseObjectArray val = (SparseObjectArray) super.clone();
         // Array clone is shallow, so the copies can change independently but the stored values
         // are shared.
         val.keys = keys.clone();
         val.values = values.clone();
         return val;
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }
   }

   // Moves the live entries forward over the slots marked as deleted.
   public final void compact() {
      int i = count;
      int j = 0;
      Object[] obj = values;

      int index;
      for(index = 0; index < i; ++index) {
         Object ob = obj[index];
         if (ob != DELETED) {
            // E.g. values [A, DELETED, C] with count 3 move C to index 1, null index 2, and count
            // becomes 2.
            if (index != j) {
               keys[j] = keys[index];
               obj[j] = ob;
               obj[index] = null;
            }

            ++j;
         }
      }

      garbage = false;
      count = j;
   }

   public E get(int n) {
      return this.getOrDefault(n, null);
   }

   public E getOrDefault(int n, E e) {
      n = ArrayUtils.binarySearch(this.keys, this.count, n);
      // A DELETED slot counts as absent, so the default is returned.
      n = (n >= 0 && this.values[n] != DELETED ? n : -1);
      if (n >= 0) {
         e = (E) this.values[n];
      }
      return e;
   }

   public int indexOfValue(E e) {
      if (garbage) {
         compact();
      }
      for (int i = 0; i < this.count; i++) {
         // Matches by identity, not equals.
         if (this.values[i] == e) {
            return i;
         }
      }
      return -1;
   }

   public int keyAt(int n) {
      if (this.garbage) {
         this.compact();
      }
      return this.keys[n];
   }

   public void put(int n, E e) {
      int v = ArrayUtils.binarySearch(keys, count, n);
      if (v >= 0) {
         values[v] = e;
      } else {
         // The search gives the complement of the insertion point; inserting 4 into keys [2, 6]
         // gives -2, so v becomes 1.
         v = ~v;
         // A deleted slot at the insertion point is reused without shifting anything.
         if (v < count && values[v] == DELETED) {
            keys[v] = n;
            values[v] = e;
            return;
         }
         if (garbage) {
            if (count >= keys.length) {
               compact();
               // Compaction moves entries, so the insertion point is searched again.
               v = ~ArrayUtils.binarySearch(keys, count, n);
            }
         }
         if (count >= keys.length) {
            int k  = ArrayUtils.idealIntArraySize(count + 1);
            int[] ns = new int[k];
            Object[] objects = new Object[k];
            System.arraycopy(keys, 0, ns, 0,  keys.length);
            System.arraycopy(values, 0, objects, 0, values.length);
            keys = ns;
            values = objects;
         }
         if (count - v != 0) {
            // Shifts the tail one place right to open slot v.
            System.arraycopy(keys, v, keys, v + 1, count - v);
            System.arraycopy(values, v, values, v + 1, count - v);
         }
         keys[v] = n;
         values[v] = e;
         ++count;
      }
   }

   public void remove(int n) {
      n = ArrayUtils.binarySearch(this.keys, this.count, n);
      if (n >= 0 && this.values[n] != DELETED) {
         // Only marks the slot; the arrays shrink at the next compaction.
         this.values[n] = DELETED;
         this.garbage = true;
      }
   }

   public int size() {
      if (this.garbage) {
         this.compact();
      }
      return this.count;
   }

   public E valueAt(int n) {
      if (garbage) {
         compact();
      }
      return (E) values[n];
   }

   @Override
   public String toString() {
      if (this.size() <= 0) {
         return "{}";
      }
      // Reserves about 28 characters per entry as a starting size.
      StringBuilder stringBuilder = new StringBuilder(this.count * 28);
      stringBuilder.append('{');
      for (int i = 0; i < this.count; ++i) {
         if (i > 0) {
            stringBuilder.append(", ");
         }
         int n = this.keyAt(i);
         stringBuilder.append(n);
         stringBuilder.append('=');
         Object object = this.valueAt(i);
         // A map stored in itself is printed as a marker, which avoids endless recursion.
         if (object != this) {
            stringBuilder.append(object);
            continue;
         }
         stringBuilder.append("(this Map)");
      }
      stringBuilder.append('}');
      return stringBuilder.toString();
   }
}
