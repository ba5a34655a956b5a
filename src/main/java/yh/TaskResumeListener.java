/*
 * Resumes a waiting continuation when a Play Services Task completes.
 */
package yh;

import kotlinx.coroutines.CancellableContinuation;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.ResultKt;

public final class TaskResumeListener<TResult> implements OnCompleteListener {

    public final CancellableContinuation<Object> continuation;

    public TaskResumeListener(CancellableContinuation<Object> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Task task) {
        // The exception is checked first, so any failure resumes the continuation with that
        // exception. Only a cancelled task with no exception cancels it, and otherwise the task's
        // result is passed on.
        Exception e = task.getException();
        if (e == null) {
            if (task.isCanceled()) {
                this.continuation.cancel(null);
            } else {
                Object resumeVal = task.getResult();
                this.continuation.resumeWith(resumeVal);
            }
        } else {
            Object resumeVal = ResultKt.createFailure(e);
            this.continuation.resumeWith(resumeVal);
        }

    }

}
