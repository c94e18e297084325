/*
 * Shared stateless LiveData observer whose only effect is casting each emitted value to Boolean.
 * The value is otherwise ignored.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

public final class BooleanNoopObserver<T> implements Observer {
    public static final BooleanNoopObserver INSTANCE = new BooleanNoopObserver<>();

    @Override
    public void onChanged(Object obj) {
        Boolean value = (Boolean) obj;
    }
}
