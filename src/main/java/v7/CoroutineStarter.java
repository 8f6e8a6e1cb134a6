/*
 * Starts coroutines through their dispatcher in a cancellable way. Any failure during start is
 * reported both to the completion continuation and to the caller, by rethrowing it.
 */
package v7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class CoroutineStarter {

    /** Resumes the completion with the failure, then rethrows it. */
    private static final void failAndRethrow(Continuation<?> completion, Throwable e) {
        completion.resumeWith(ResultKt.createFailure(e));
        throw rethrow(e);
    }

    /**
     * createCoroutineUnintercepted binds block to receiver and completion, and intercepted wraps
     * the result for the context's dispatcher. resumeCancellableWith then sends the first resume
     * with Unit, passing onCancellation through.
     */
    public static final <R, T> void startCoroutine(
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
            Continuation<? super T> completion, Function1<? super Throwable, Unit> onCancellation) {
        try {
            Continuation continuation = IntrinsicsKt.intercepted(
                    IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion));
            DispatchedContinuationKt.resumeCancellableWith(continuation, Unit.INSTANCE, onCancellation);
        } catch (Throwable e) {
            failAndRethrow(completion, e);
        }
    }

    /**
     * Same start path for an already created continuation, with no cancellation handler.
     */
    public static final void startContinuation(Continuation<? super Unit> continuation, Continuation<?> completion) {
        try {
            Continuation intercepted = IntrinsicsKt.intercepted(continuation);
            DispatchedContinuationKt.resumeCancellableWith(intercepted, Unit.INSTANCE, null);
        } catch (Throwable e) {
            failAndRethrow(completion, e);
        }
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. The method
        // never returns; its RuntimeException return type only lets callers write throw
        // rethrow(e).
        throw (T) thrown;
    }
}
