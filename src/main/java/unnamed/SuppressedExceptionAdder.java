/*
 * Attaches one throwable to another as suppressed by calling Throwable.addSuppressed reflectively,
 * through a Method looked up once in ReflectionCache's static initializer. When no matching method
 * was found the call does nothing, and any failure, including the null checks and
 * InvocationTargetException from invoke, is rethrown unchanged through sneakyThrow. createStrategy
 * returns a new FallbackThreadLocalRandom.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

import java.lang.reflect.Method;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SuppressedExceptionAdder {

   public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
      try {
         Intrinsics.checkNotNullParameter(cause, "cause");
         Intrinsics.checkNotNullParameter(exception, "exception");
         Method method = ReflectionCache.addSuppressedMethod;
         if(method != null) {
            // An exception thrown by addSuppressed itself, such as for the same throwable passed
            // as both arguments, reaches the catch wrapped in InvocationTargetException and is
            // rethrown without unwrapping.
            method.invoke(cause, new Object[]{exception});
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

   }

   @NotNull
   public Random createStrategy() {
      return (Random)(new FallbackThreadLocalRandom());
   }

   // rethrows a checked throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The RuntimeException return type lets callers write throw sneakyThrow(...), so the
      // compiler treats the path as ending, although this method never returns normally.
      throw (T) thrown;
   }

   public static final class ReflectionCache {
      @NotNull
      public static final ReflectionCache INSTANCE = new ReflectionCache();
      @Nullable
      public static final Method addSuppressedMethod;
      @Nullable
      public static final Method getSuppressedMethod;

      static {
         Method[] methods = Throwable.class.getMethods();
         Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");

         // first addSuppressed taking a single Throwable
         Method addSuppressed = null;
         for (Method method : methods) {
            if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
               Class[] parameterTypes = method.getParameterTypes();
               Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
               // singleOrNull gives null unless there is exactly one parameter, so only an
               // overload taking a single parameter of exactly Throwable matches.
               if (Intrinsics.areEqual(ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                  addSuppressed = method;
                  break;
               }
            }
         }
         addSuppressedMethod = addSuppressed;

         Method getSuppressed = null;
         for (Method method : methods) {
            // getSuppressed is matched by name alone, with no check of its parameters.
            if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
               getSuppressed = method;
               break;
            }
         }
         getSuppressedMethod = getSuppressed;
      }
   }
}
