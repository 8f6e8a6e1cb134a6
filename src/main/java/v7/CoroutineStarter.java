package v7;

import a7.CoroutineIntrinsics;

import h7.Function1;
import h7.Function2;

import kotlinx.coroutines.internal.f_2;

import w6.Failures;
import w6.Outcome;
import w6.Unit;

import z6.Continuation;

public final class CoroutineStarter {

    /** Resumes the completion with the failure, then rethrows it. */
    private static final void failAndRethrow(Continuation<?> completion, Throwable e) {
        // The completion learns of the failure first, so it is not left waiting when the start
        // itself throws.
        completion.resumeWith(Outcome.of(Failures.create(e)));
        throw rethrow(e);
    }

    public static final <R, T> void startCoroutine(
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
            Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
        try {
            // The coroutine is created unintercepted and then intercepted, so its first resume
            // goes through the context's interceptor.
            Continuation continuation = CoroutineIntrinsics.intercepted(
                    CoroutineIntrinsics.createUnintercepted(block, receiver, completion));
            f_2.b(continuation, Outcome.of(Unit.INSTANCE), onCancellation);
        } catch (Throwable e) {
            failAndRethrow(completion, e);
        }
    }

    public static final void startContinuation(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = CoroutineIntrinsics.intercepted(continuation);
            f_2.c(intercepted, Outcome.of(Unit.INSTANCE), null, 2, null);
        } catch (Throwable e) {
            failAndRethrow(completion, e);
        }
    }

    /** Bit 4 of the mask marks an omitted onCancellation argument. */
    public static void startCoroutine$default(Function2 block, Object receiver, Continuation completion,
            Function1 onCancellation, int mask, Object marker) {
        startCoroutine(block, receiver, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast erases to Throwable, so checked exceptions pass too. The
        // RuntimeException return type exists only so callers can write throw rethrow(e).
        throw (T) thrown;
    }
}
