/*
 * Shared holder for reusable constraint solver objects: three pools, each keeping at most 256
 * released items, plus a 32-entry SolverVariable array.
 */
package unnamed;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;
import androidx.core.util.Pools;

public class QueueSet {
       public Pools.Pool<ArrayRow> primaryQueue = new Pools.SimplePool<>(256);
       public Pools.Pool<ArrayRow> secondaryQueue = new Pools.SimplePool<>(256);
       public Pools.Pool<SolverVariable> pendingQueue = new Pools.SimplePool<>(256);
       public SolverVariable[] slots = new SolverVariable[32];
}
