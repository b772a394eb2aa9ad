package unnamed;

import apkmanager.stringen.v1.Habb89b46;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MappingCollector implements ValueCollector {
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
					EmitContinuation continuation2;
					if (continuation instanceof EmitContinuation) {
						continuation2 = (EmitContinuation) continuation;
						int label = continuation2.label;
						if ((label & Integer.MIN_VALUE) != 0) {
							continuation2.label = label - Integer.MIN_VALUE;
						} else {
							continuation2 = new EmitContinuation(this, continuation);
						}
					} else continuation2 = new EmitContinuation(this, continuation);

					result = continuation2.result;
					final Object coroutine_SUSPENDED = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
					switch (continuation2.label) {
						case 0:
							ResultKt.throwOnFailure(result);
							final ResultState state = (ResultState) value;
							if ((state instanceof FailedState)) {
								throw ((FailedState) state).error;
							} else if ((state instanceof Emission)) {
								result = ((Emission) state).value;
								continuation2.label = 1;
								if (downstream.emit(result, continuation2) == coroutine_SUSPENDED) {
									return coroutine_SUSPENDED;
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
					CountContinuation continuation5;
					if (continuation instanceof CountContinuation) {
						continuation5 = (CountContinuation) continuation;
						int label = continuation5.label;
						if ((label & Integer.MIN_VALUE) != 0) {
							continuation5.label = label - Integer.MIN_VALUE;
						} else
							continuation5 = new CountContinuation(this, continuation);
					} else
						continuation5 = new CountContinuation(this, continuation);


					result = continuation5.result;
					final Object coroutine_SUSPENDED = CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
					switch (continuation5.label) {
						case 0:
							ResultKt.throwOnFailure(result);
							result = (Set) ((SettingsWriter) value).getValues().keySet();
							continuation5.label = 1;
							if (downstream
									.emit(result, continuation5) == coroutine_SUSPENDED) {
								return coroutine_SUSPENDED;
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
			throw rethrow(e);
		}
	}

	// rethrows a checked throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
