/*
 * Adapts each value arriving at a suspending collector and passes the result on to the downstream
 * collector, with mode choosing the adaptation: mode 0 unwraps a ResultState, and every other mode
 * forwards the key set of a SettingsWriter's values. emit is a hand-written coroutine state
 * machine in which the frame's label tells a fresh entry (0) from a resumption after the
 * downstream emit suspended (1).
 */
package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MappingCollector implements ValueCollector {
	/**
	 * Selects the branch in emit: 0 for ResultState unwrapping, any other value for key-set
	 * forwarding.
	 */
	public final int mode;
	public final ValueCollector downstream;

	public MappingCollector(ValueCollector downstream, int mode) {
		this.mode = mode;
		this.downstream = downstream;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		try {
			switch (mode) {
				case 0: {
					Object result;
					EmitContinuation frame;
					// A frame of this class whose label has the sign bit set is a resumption of
					// this same call, so the bit is cleared and the frame reused; otherwise a new
					// frame wraps the caller's continuation.
					if (continuation instanceof EmitContinuation) {
						frame = (EmitContinuation) continuation;
						int label = frame.label;
						if ((label & Integer.MIN_VALUE) != 0) {
							frame.label = label - Integer.MIN_VALUE;
						} else {
							frame = new EmitContinuation(this, continuation);
						}
					} else frame = new EmitContinuation(this, continuation);

					result = frame.result;
					final Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
					switch (frame.label) {
						case 0:
							ResultKt.throwOnFailure(result);
							final ResultState state = (ResultState) value;
							// A FailedState rethrows its error, an Emission forwards its value,
							// and the three terminal states fail with a fixed message; any other
							// subtype is an unhandled branch.
							if ((state instanceof FailedState)) {
								throw ((FailedState) state).error;
							} else if ((state instanceof Emission)) {
								result = ((Emission) state).value;
								// The label is set before calling downstream so that, if it
								// suspends, the resumed call lands in case 1.
								frame.label = 1;
								if (downstream.emit(result, frame) == suspended) {
									return suspended;
								}
							} else if (!((state instanceof ClosedState)
									|| (state instanceof Sentinel)
									|| (state instanceof CompleteState))) {
								throw new MissingBranchException();
							} else {
								Failures.fail(
										Habb89b46._se_v1("").intern());
								return null;
							}

							return Unit.INSTANCE;
						// Resumed after the downstream emit suspended; only a failed result
						// remains to be handled.
						case 1:
							ResultKt.throwOnFailure(result);
							return Unit.INSTANCE;
						default:
							Failures.fail(
									Habb89b46._se_v1("").intern());
							return null;
					}
				}

				default: {
					Object result;
					CountContinuation frame;
					if (continuation instanceof CountContinuation) {
						frame = (CountContinuation) continuation;
						int label = frame.label;
						if ((label & Integer.MIN_VALUE) != 0) {
							frame.label = label - Integer.MIN_VALUE;
						} else
							frame = new CountContinuation(this, continuation);
					} else
						frame = new CountContinuation(this, continuation);


					result = frame.result;
					final Object suspended = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
					switch (frame.label) {
						case 0:
							ResultKt.throwOnFailure(result);
							result = ((SettingsWriter) value).getValues().keySet();
							frame.label = 1;
							if (downstream
									.emit(result, frame) == suspended) {
								return suspended;
							}

							return Unit.INSTANCE;
						case 1:
							ResultKt.throwOnFailure(result);
							return Unit.INSTANCE;
						default:
							Failures.fail(
									Habb89b46._se_v1("").intern());
							return null;
					}
				}
			}
		} catch (Throwable e) {
			// Every throwable, checked ones included, leaves emit unchanged and unwrapped.
			throw rethrow(e);
		}
	}

	// rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
