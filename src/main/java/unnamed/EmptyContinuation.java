/*
 * Provides two shared Continuation instances. THROWING (kind 0) throws IllegalStateException from
 * getContext and resumeWith and has a fixed toString. NO_OP (kind 1) reports StartMode.EMPTY as
 * its context and ignores every result.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.coroutines.Continuation;

public final class EmptyContinuation implements Continuation {
   public static final EmptyContinuation NO_OP;
   public static final EmptyContinuation THROWING;
   public final int kind;

   static {
      THROWING = new EmptyContinuation(0);
      NO_OP = new EmptyContinuation(1);
   }

   public EmptyContinuation(int kind) {
      this.kind = kind;
   }

   private final void acceptResult(Object value) {
   }

   @Override
   public final TaskContext getContext() {
      // Only kind 0 throws; every other kind returns the empty context.
      switch(this.kind) {
         case 0:
            throw new IllegalStateException(Habb89b46._se_v1("")
               .intern());
         default:
            return StartMode.EMPTY;
      }
   }

   @Override
   public final void resumeWith(Object result) {
      switch(this.kind) {
         case 0:
            throw new IllegalStateException(Habb89b46._se_v1("")
               .intern());
         default:
            return;
      }
   }

   @Override
   public String toString() {
      switch(this.kind) {
         case 0:
            return Habb89b46._se_v1("")
            .intern();
         default:
            // Kinds other than 0 use Object's default text.
            return super.toString();
      }
   }
}
