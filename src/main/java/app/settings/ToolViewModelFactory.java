/*
 * Supplies a ViewModelProvider with a ProviderSettingsViewModel built from the application and a
 * tool fixed at construction. Each create call builds a new instance from those same two stored
 * values.
 */
package app.settings;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import net.peltetix.multitools.shared.Tool;

public final class ToolViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final Tool tool;

    public ToolViewModelFactory(Application application, Tool tool) {
        this.application = application;
        this.tool = tool;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Only ProviderSettingsViewModel or a supertype of it can be created; any other class throws.
        if (modelClass.isAssignableFrom(ProviderSettingsViewModel.class)) {
            // The unchecked cast holds because the check above ensures T is
            // ProviderSettingsViewModel or one of its supertypes.
            return (T) new ProviderSettingsViewModel(this.application, this.tool);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
