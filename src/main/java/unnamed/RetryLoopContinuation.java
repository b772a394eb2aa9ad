package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RetryLoopContinuation extends ContinuationImpl2 implements BinaryOperation {
  public final int kind;
  public final ChannelCoroutine owner;
  public final int attempt;
  public boolean flag;
  public int label;
  public Object result;

  @Override
  public final Continuation create(Object value, Continuation completion) {
    switch (kind) {
      case 0:
        RetryLoopContinuation invokeSuspend = new RetryLoopContinuation(owner, attempt, completion, 0);
        invokeSuspend.flag = (boolean) value;
        return invokeSuspend;
      default:
        RetryLoopContinuation invokeSuspend2 = new RetryLoopContinuation(owner, attempt, completion, 1);
        invokeSuspend2.flag = (boolean) value;
        return invokeSuspend2;
    }
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    switch (kind) {
      case 0:
        return ((RetryLoopContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
      default:
        return ((RetryLoopContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    int retryAttempt = this.attempt;
    Object obj = null;
    String message = Habb89b46._se_v1("").intern();
    switch (kind) {
      case 0: {
        // Awaits the result; on failure, the retry counter supplies the attempt number when the flag is set.
        Object coroutineSuspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        int label = this.label;
        boolean flag;
        ResultState state;
        done: {
          Throwable error;
          failed: {
            Throwable savedError;
            caught: {
              if (label != 0) {
                if (label != 1) {
                  if (label == 2) {
                    flag = this.flag;
                    savedError = (Throwable) this.result;
                    kotlin.ResultKt.throwOnFailure(result);
                    retryAttempt = ((Number) result).intValue();
                    error = savedError;
                    break failed;
                  }
                  Assertions.fail(message);
                  return obj;
                }
                flag = this.flag;
                try {
                  kotlin.ResultKt.throwOnFailure(result);
                } catch (Throwable e) {
                  error = e;
                  break caught;
                }
              } else {
                kotlin.ResultKt.throwOnFailure(result);
                flag = this.flag;
                try {
                  this.flag = flag;
                  this.label = 1;
                  result = ChannelCoroutine.awaitResult(owner, flag, this);
                  if (result == coroutineSuspended) {
                    return coroutineSuspended;
                  }
                } catch (Throwable e) {
                  error = e;
                  break caught;
                }
              }
              try {
                state = (ResultState) result;
                break done;
              } catch (Throwable e) {
                error = e;
              }
            }
            if (flag) {
              RetryCounter backoff = owner.getRetryCounter();
              this.result = error;
              this.flag = flag;
              this.label = 2;
              Integer next = backoff.next();
              if (next == coroutineSuspended) {
                return coroutineSuspended;
              }
              result = next;
              savedError = error;
              retryAttempt = ((Number) result).intValue();
              error = savedError;
            }
          }
          state = new FailedState(error, retryAttempt);
        }
        Boolean boxedFlag = flag;
        obj = new RetryResult(state, boxedFlag);
        return obj;
      }
      default: {
        // Receives a value; when the flag is set, the retry counter supplies the attempt number.
        Object coroutineSuspended = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        int label = this.label;
        collected: {
          Object received;
          boolean flag;
          if (label != 0) {
            if (label != 1) {
              if (label == 2) {
                received = this.result;
                kotlin.ResultKt.throwOnFailure(result);
                retryAttempt = ((Number) result).intValue();
                result = received;
                break collected;
              }
              Assertions.fail(message);
              return obj;
            }
            flag = this.flag;
            kotlin.ResultKt.throwOnFailure(result);
          } else {
            kotlin.ResultKt.throwOnFailure(result);
            flag = this.flag;
            this.flag = flag;
            this.label = 1;
            result = owner.receive(this);
            if (result == coroutineSuspended) {
              return coroutineSuspended;
            }
          }
          if (flag) {
            RetryCounter backoff = owner.getRetryCounter();
            this.result = result;
            this.label = 2;
            Integer next = backoff.next();
            if (next == coroutineSuspended) {
              return coroutineSuspended;
            }
            received = result;
            result = next;
            retryAttempt = ((Number) result).intValue();
            result = received;
          }
        }
        obj = new Emission(result != null ? result.hashCode() : 0, retryAttempt, result);
        return obj;
      }
    }
  }

  public RetryLoopContinuation(ChannelCoroutine owner, int attempt, Continuation continuation, int kind) {
    super(2, continuation);
    this.kind = kind;
    this.owner = owner;
    this.attempt = attempt;
  }
}
