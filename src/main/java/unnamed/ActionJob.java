/*
 * Wraps a Kotlin no-argument callback as a DurationTask. The name and blocking flag go to the
 * superclass and are also kept here, and performAction runs the callback and then returns -1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionJob extends DurationTask {
     public final String name;
     public final boolean blocking;
     public final Function0<Unit> action;

     public ActionJob(String name, boolean blocking, Function0<Unit> action) {
        super(name, blocking);
        this.name = name;
        this.blocking = blocking;
        this.action = action;
     }

     @Override
     public long performAction() {
        this.action.invoke();
        return -1L;
     }
}
