/*
 * Runs a suspend block immediately on the calling thread instead of dispatching it. Its outcome is
 * then handed either to a continuation or to a scope coroutine.
 */
package v7;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.TypeIntrinsics;

import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class UndispatchedStart {

    public static final <R, T> void startUndispatched(
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block, R receiver,
            Continuation<? super T> completion) {
        // The debug probes wrap the completion first. That wrapper is what the block receives and
        // what gets resumed.
        Continuation probedCompletion = DebugProbesKt.probeCoroutineCreated(completion);
        Object result;
        try {
            CoroutineContext context = completion.getContext();
            // The completion's thread context elements are installed for the call and restored in
            // finally, even when the block throws.
            Object oldValue = ThreadContextKt.updateThreadContext(context, null);
            try {
                result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, probedCompletion);
            } finally {
                ThreadContextKt.restoreThreadContext(context, oldValue);
            }
        } catch (Throwable e) {
            // A throw from the block becomes a failure result on the completion and is not
            // rethrown to the caller.
            probedCompletion.resumeWith(ResultKt.createFailure(e));
            return;
        }
        // If the block suspended, it resumes the completion itself later; otherwise its return
        // value completes it now.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return;
        }
        probedCompletion.resumeWith(result);
    }

    public static final <T, R> Object undispatchedResult(ScopeCoroutine<? super T> coroutine, R receiver,
            Function2<? super R, ? super Continuation<? super T>, ? extends Object> block) {
        Object result;
        try {
            result = ((Function2) TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2)).invoke(receiver, coroutine);
        } catch (Throwable e) {
            // Exceptions become an CompletedExceptionally value here instead of propagating
            // directly.
            result = new CompletedExceptionally(e, false);
        }
        // A finished result completes the coroutine once. If children are still running, the state
        // is COMPLETING_WAITING_CHILDREN and the caller gets COROUTINE_SUSPENDED. An exceptional
        // final state has its cause thrown, and any other state is unboxed into the return value.
        if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            Object state = coroutine.makeCompletingOnce$kotlinx_coroutines_core(result);
            if (state != JobSupportKt.COMPLETING_WAITING_CHILDREN) {
                if (state instanceof CompletedExceptionally) {
                    throw rethrow(((CompletedExceptionally) state).cause);
                }
                return JobSupportKt.unboxState(state);
            }
        }
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
