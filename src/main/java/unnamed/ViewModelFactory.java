/*
 * ViewModel factory that ignores the requested class. It always returns a RetainedViewModel
 * wrapping a new RetainedComponent, built from the component builder of the application-level Hilt
 * entry point.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.EntryPointAccessors;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Context context;

    public ViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        ComponentBuilder componentBuilder = EntryPointAccessors.fromApplication(context, RetainedComponentManager.BuilderEntryPoint.class).componentBuilder();
        return (T) new RetainedComponentManager.RetainedViewModel(new RetainedComponent(componentBuilder.singletonComponent));
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras defaultCreationExtras) {
        // Creation extras are ignored, so both overloads build the same object.
        return create(modelClass);
    }
}
