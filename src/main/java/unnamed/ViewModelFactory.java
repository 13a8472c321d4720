package unnamed;

import androidx.annotation.NonNull;

/**
 * Implementations of {@code ViewModelFactory} are used to construct a new {@link BaseViewModel}.
 */
public interface ViewModelFactory {

  /**
   * Instantiate a new {@code BaseViewModel} of the given model type.
   *
   * @param modelClass Class of the model to instantiate.
   */
  @NonNull
  BaseViewModel create(@NonNull Class modelClass);

}
