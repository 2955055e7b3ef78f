package unnamed;

import android.content.Context;

public final class ViewModelFactory implements ViewModelProvider.ViewModelProviderFactory {
    public final Context context;

    public ViewModelFactory(Context context) {
        this.context = context;
    }

    @Override
    public final <T extends ViewModel> T create(Class<T> modelClass) {
        // Every call builds a new retained view model from the singleton component, whatever
        // modelClass names; callers must ask for that type or the cast fails later.
        ComponentBuilder componentBuilder = ((RetainedComponentManager.BuilderEntryPoint) SystemPropertyUtils.getEntryPoint(context, RetainedComponentManager.BuilderEntryPoint.class)).componentBuilder();
        return (T) new RetainedComponentManager.RetainedViewModel(new RetainedComponent(componentBuilder.singletonComponent));
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras defaultCreationExtras) {
        return create(modelClass);
    }
}
