/*
 * Immutable value holding a result together with an optional cancelHandler, an onCancellation
 * callback, an idempotentResume value and a cancellation cause. isCancelled reports whether a
 * cause is present, and invokeHandlers passes the stored handler and callback, each only when
 * non-null, to the given tk instance along with a cause. copy builds a new instance from five
 * explicit values, while copy$default first fills the fields selected by a bit mask from an
 * existing instance. equals and hashCode both cover all five fields.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CompletedContinuation {
   @Nullable
   public final Object result;
   @Nullable
   public final ok cancelHandler;
   @Nullable
   public final Function1<Throwable, Unit> onCancellation;
   @Nullable
   public final Object idempotentResume;
   @Nullable
   public final Throwable cancelCause;

   public CompletedContinuation(@Nullable Object result, @Nullable ok cancelHandler, @Nullable Function1<? super Throwable, Unit> onCancellation, @Nullable Object idempotentResume, @Nullable Throwable cancelCause) {
      this.result = result;
      this.cancelHandler = cancelHandler;
      // The cast only narrows the static parameter type from ? super Throwable to Throwable;
      // generics are erased, so nothing is checked at runtime.
      this.onCancellation = (Function1<Throwable, Unit>)onCancellation;
      this.idempotentResume = idempotentResume;
      this.cancelCause = cancelCause;
   }

   /**
    * Cancellation depends only on cancelCause; a non-null result does not change the answer.
    */
   public final boolean isCancelled() {
      return this.cancelCause != null;
   }

   /**
    * The handler goes to cont.l before the callback goes to cont.n, and a null field is skipped,
    * so with neither set nothing happens. The cause argument is used as given, not the stored
    * cancelCause.
    */
   public final void invokeHandlers(@NotNull tk<?> cont, @NotNull Throwable cause) {
      ok handler = this.cancelHandler;
      if(handler != null) {
         cont.l(handler, cause);
      }

      Function1<Throwable, Unit> callback = this.onCancellation;
      if(callback != null) {
         cont.n(callback, cause);
      }

   }

   // bits of mask select which arguments fall back to null
   public CompletedContinuation(Object result, ok cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
      // Bit 1 is never tested, so result is always taken as passed. Example: mask 6 (2 | 4)
      // replaces cancelHandler and onCancellation with null and keeps the other three arguments.
      this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation,
              (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
   }

   // bits of mask select which arguments are taken from the original
   public static CompletedContinuation copy$default(CompletedContinuation original, Object result, ok cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
      // Example: mask 17 (1 | 16) keeps the original result and cancelCause and takes the other
      // three values from the arguments; marker is not read.
      if((mask & 1) != 0) {
         result = original.result;
      }

      if((mask & 2) != 0) {
         cancelHandler = original.cancelHandler;
      }

      if((mask & 4) != 0) {
         onCancellation = original.onCancellation;
      }

      if((mask & 8) != 0) {
         idempotentResume = original.idempotentResume;
      }

      if((mask & 16) != 0) {
         cancelCause = original.cancelCause;
      }

      return original.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   @NotNull
   public final CompletedContinuation copy(@Nullable Object result, @Nullable ok cancelHandler, @Nullable Function1<? super Throwable, Unit> onCancellation, @Nullable Object idempotentResume, @Nullable Throwable cancelCause) {
      return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   @Override
   @NotNull
   public String toString() {
      return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
   }

   @Override
   public int hashCode() {
      Object resultValue = this.result;
      // Each null field counts as 0, giving ((((r*31 + h)*31 + c)*31 + i)*31 + cc) with int
      // overflow wrapping.
      int hash = (resultValue != null?resultValue.hashCode():0) * 31;
      ok handler = this.cancelHandler;
      int sum = (handler != null?handler.hashCode():0) + hash;
      hash = sum * 31;
      Function1<Throwable, Unit> callback = this.onCancellation;
      sum = hash + (callback != null?callback.hashCode():0);
      hash = sum * 31;
      Object resume = this.idempotentResume;
      sum = hash + (resume != null?resume.hashCode():0);
      hash = sum * 31;
      Throwable cause = this.cancelCause;
      return hash + (cause != null?cause.hashCode():0);
   }

   @Override
   public boolean equals(@Nullable Object o) {
      // The same reference returns true at once; otherwise the other object must be a
      // CompletedContinuation whose five fields all match under the null-tolerant areEqual.
      if(this != o) {
         if(o instanceof CompletedContinuation) {
            CompletedContinuation other = (CompletedContinuation)o;
            if(Intrinsics.areEqual(this.result, other.result) && Intrinsics.areEqual(this.cancelHandler, other.cancelHandler) && Intrinsics.areEqual(this.onCancellation, other.onCancellation) && Intrinsics.areEqual(this.idempotentResume, other.idempotentResume) && Intrinsics.areEqual(this.cancelCause, other.cancelCause)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
