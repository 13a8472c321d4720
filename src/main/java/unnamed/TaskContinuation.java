package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Maps a result to a follow-up task.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
	/**
	 * @param result the result to continue from
	 * @return the task of the continuation
	 */
	Task<TContinuationResult> then(TResult result);
}
