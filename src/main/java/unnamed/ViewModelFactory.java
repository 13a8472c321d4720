package unnamed;

import androidx.lifecycle.ViewModel;

import androidx.annotation.NonNull;

/**
 * Implementations of {@code ViewModelFactory} are used to construct a new {@link ViewModel}.
 */
public interface ViewModelFactory {

  /**
   * Instantiate a new {@code ViewModel} of the given model type.
   *
   * @param modelClass Class of the model to instantiate.
   */
  @NonNull
  ViewModel create(@NonNull Class modelClass);

}
