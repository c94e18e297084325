/*
 * LiveData observer, shared as two instances, whose only effect on each update is casting the
 * value to String.
 */
package unnamed;

import androidx.lifecycle.Observer;

public final class NoOpStringObserver<T> implements Observer {
    public static final NoOpStringObserver FIRST = new NoOpStringObserver<>(0);
    public static final NoOpStringObserver SECOND = new NoOpStringObserver<>(1);
    public final int kind;

    public NoOpStringObserver(int kind) {
        this.kind = kind;
    }

    // Only checks that the value is a String; unknown kinds fail.
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            // A non-String value throws ClassCastException here, while null passes the cast.
            String value = (String) obj;
            return;
        }
        String value = (String) obj;
    }
}
