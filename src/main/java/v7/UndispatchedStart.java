package v7;

import a7.CoroutineIntrinsics;

import b7.CreationProbes;

import h7.Function2;

import i7.FunctionCasts;

import kotlinx.coroutines.internal.d0_2;
import kotlinx.coroutines.internal.y_2;

import r7.ExceptionalCompletion;
import r7.JobStates;

import w6.Failures;
import w6.Outcome;

import z6.Continuation;
import z6.CoroutineContext;

public final class UndispatchedStart {

    /**
     * Invokes the block directly on the calling thread rather than through a dispatcher.
     */
    public static final <R, T> void startUndispatched(
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
            Continuation<? super T> completion) {
        Continuation probedCompletion = CreationProbes.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // oldValue is handed back in finally, so the pair of calls completes even when the
            // block throws.
            Object oldValue = d0_2.c(context, null);
            try {
                result = ((Function2) FunctionCasts.checkArity(block, 2)).invoke(receiver, probedCompletion);
            } finally {
                d0_2.a(context, oldValue);
            }
        } catch (Throwable e) {
            // A throw from the block becomes a failed resume, not an exception to the caller.
            probedCompletion.resumeWith(Outcome.of(Failures.create(e)));
            return;
        }
        // When the block suspended, completion is resumed later by the block itself, not here.
        if (result == CoroutineIntrinsics.suspendedMarker()) {
            return;
        }
        probedCompletion.resumeWith(Outcome.of(result));
    }

    /**
     * Returns the block's result or the suspended marker, or throws the failure cause.
     */
    public static final <T, R> Object undispatchedResult(y_2<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        Object result;
        try {
            result = ((Function2) FunctionCasts.checkArity(block, 2)).invoke(receiver, coroutine);
        } catch (Throwable e) {
            // Exceptions become an ExceptionalCompletion value here instead of propagating
            // directly.
            result = new ExceptionalCompletion(e, false, 2, null);
        }
        if (result != CoroutineIntrinsics.suspendedMarker()) {
            Object state = coroutine.g0(result);
            // While the coroutine is still waiting for children, the caller sees suspension.
            if (state != JobStates.COMPLETING_WAITING_CHILDREN) {
                if (state instanceof ExceptionalCompletion) {
                    throw rethrow(((ExceptionalCompletion) state).cause);
                }
                return JobStates.unboxState(state);
            }
        }
        return CoroutineIntrinsics.suspendedMarker();
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
