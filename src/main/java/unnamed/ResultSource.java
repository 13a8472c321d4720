/*
 * Declares an observable Glide resource source that builds a ResultAction from load Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResultSource<T> extends ResultObservable<Resource<T>>{
    ResultAction createAction(Options options);
}
