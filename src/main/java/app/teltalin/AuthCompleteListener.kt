/*
 * Adapts a Firebase auth task completion to two plain callbacks: onSuccess when the task succeeded
 * and onFailure otherwise. Neither callback takes arguments, so the caller receives neither the
 * signed-in user nor the failure exception.
 */
package app.teltalin

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.FirebaseUser

class AuthCompleteListener<TResult>(private val onSuccess: () -> Unit, private val onFailure: () -> Unit): OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            val user: FirebaseUser? = task.result?.user
            onSuccess()
        } else {
            onFailure()
            if (task.exception is FirebaseAuthInvalidCredentialsException) {

            }
        }
    }
}
