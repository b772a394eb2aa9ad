/*
 * A two-way coroutine state machine; kind picks the body, and label records where to resume after
 * a suspension. Kind 0 awaits ChannelCoroutine.awaitResult and returns a RetryResult wrapping the
 * ResultState; a failure becomes a FailedState. Kind 1 reads owner.readData and wraps the data in
 * an Emission together with its hash. In both kinds, when locked is true the version comes from
 * owner.getRetryCounter().next(); otherwise the constructor's version is used.
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RetryLoopContinuation extends ContinuationImpl2 implements BinaryOperation {
  /**
   * 0 selects the await-result body; any other value selects the read-data body.
   */
  public final int kind;
  public final ChannelCoroutine owner;
  public final int version;
  /**
   * Comes from the Boolean passed to create, and is saved back before each suspension so a resumed
   * run sees it.
   */
  public boolean locked;
  /**
   * 0 starts fresh, 1 resumes after awaitResult or readData, and 2 resumes after the retry
   * counter.
   */
  public int label;
  /**
   * Holds what must survive the counter's suspension: the error in kind 0, the received data in
   * kind 1.
   */
  public Object result;

  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch (kind) {
      case 0:
        RetryLoopContinuation stateReader = new RetryLoopContinuation(owner, version, completion, 0);
        stateReader.locked = (boolean) value;
        return stateReader;
      default:
        RetryLoopContinuation dataReader = new RetryLoopContinuation(owner, version, completion, 1);
        dataReader.locked = (boolean) value;
        return dataReader;
    }
  }

  @Override
  public final Object invoke(Object value, Object continuation) {
    switch (kind) {
      case 0:
        return ((RetryLoopContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
      default:
        return ((RetryLoopContinuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A local copy, so a counter value never overwrites the field used by later invocations.
    int version = this.version;
    Object outcome = null;
    String message = Habb89b46._se_v1("").intern();
    switch (kind) {
      case 0: {
        // Awaits the result; on failure, the retry counter supplies the version when locked.
        Object coroutineSuspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        int label = this.label;
        boolean locked;
        ResultState state;
        done: {
          Throwable error;
          failed: {
            Throwable savedError;
            caught: {
              if (label != 0) {
                if (label != 1) {
                  if (label == 2) {
                    locked = this.locked;
                    savedError = (Throwable) this.result;
                    kotlin.ResultKt.throwOnFailure(result);
                    version = ((Number) result).intValue();
                    error = savedError;
                    break failed;
                  }
                  // Any other label reports the message through Assertions.fail and returns null.
                  Assertions.fail(message);
                  return outcome;
                }
                locked = this.locked;
                try {
                  kotlin.ResultKt.throwOnFailure(result);
                } catch (Throwable e) {
                  error = e;
                  break caught;
                }
              } else {
                kotlin.ResultKt.throwOnFailure(result);
                locked = this.locked;
                try {
                  this.locked = locked;
                  this.label = 1;
                  // label is set to 1 before the call, so a suspended call resumes at the label-1
                  // branch.
                  result = ChannelCoroutine.awaitResult(owner, locked, this);
                  if (result == coroutineSuspended) {
                    return coroutineSuspended;
                  }
                } catch (Throwable e) {
                  error = e;
                  break caught;
                }
              }
              try {
                // A result that is not a ResultState fails the cast and is also turned into a
                // failed state.
                state = (ResultState) result;
                break done;
              } catch (Throwable e) {
                error = e;
              }
            }
            // When not locked, the counter is skipped and the constructor's version is kept.
            if (locked) {
              RetryCounter counter = owner.getRetryCounter();
              // The error is stored in a field, because locals are lost if counter.next()
              // suspends.
              this.result = error;
              this.locked = locked;
              this.label = 2;
              Integer next = counter.next();
              if (next == coroutineSuspended) {
                return coroutineSuspended;
              }
              result = next;
              savedError = error;
              version = ((Number) result).intValue();
              error = savedError;
            }
          }
          // For example, with version 3 and locked false the result is FailedState(error, 3); if
          // locked and the counter gives 7, it is FailedState(error, 7).
          state = new FailedState(error, version);
        }
        outcome = new RetryResult(state, locked);
        return outcome;
      }
      default: {
        // Reads the data; when locked, the retry counter supplies the version.
        Object coroutineSuspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        int label = this.label;
        collected: {
          Object received;
          boolean locked;
          if (label != 0) {
            if (label != 1) {
              if (label == 2) {
                received = this.result;
                kotlin.ResultKt.throwOnFailure(result);
                version = ((Number) result).intValue();
                result = received;
                break collected;
              }
              Assertions.fail(message);
              return outcome;
            }
            locked = this.locked;
            // Unlike kind 0, a failed readData is not caught here; it propagates out of
            // invokeSuspend.
            kotlin.ResultKt.throwOnFailure(result);
          } else {
            kotlin.ResultKt.throwOnFailure(result);
            locked = this.locked;
            this.locked = locked;
            this.label = 1;
            result = owner.readData(this);
            if (result == coroutineSuspended) {
              return coroutineSuspended;
            }
          }
          if (locked) {
            RetryCounter counter = owner.getRetryCounter();
            // The data is saved in a field before the counter can suspend, then restored when
            // label 2 resumes.
            this.result = result;
            this.label = 2;
            Integer next = counter.next();
            if (next == coroutineSuspended) {
              return coroutineSuspended;
            }
            received = result;
            result = next;
            version = ((Number) result).intValue();
            result = received;
          }
        }
        // For example, data "x" with version 3 gives Emission("x".hashCode(), 3, "x"); null data
        // gives hash 0.
        outcome = new Emission(result != null ? result.hashCode() : 0, version, result);
        return outcome;
      }
    }
  }

  public RetryLoopContinuation(ChannelCoroutine owner, int version, Continuation continuation, int kind) {
    super(2, continuation);
    this.kind = kind;
    this.owner = owner;
    this.version = version;
  }
}
