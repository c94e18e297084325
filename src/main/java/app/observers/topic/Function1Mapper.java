/*
 * Adapts a Kotlin Function1 to the AndroidX arch Function interface. apply passes its input
 * straight to invoke and returns the result unchanged.
 */
package app.observers.topic;

import androidx.arch.core.util.Function;

import kotlin.jvm.functions.Function1;

public final class Function1Mapper<I, O> implements Function<I, O> {
  public final Function1<? super I, ? extends O> function;

  @Override
  public final O apply(I input) {
    return this.function.invoke(input);
  }

  public Function1Mapper(Function1<? super I, ? extends O> function) {
    this.function = function;
  }
}
