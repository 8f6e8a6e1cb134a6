/*
 * Shows a grid of app themes and passes the user's choice to a ThemeViewModel. The view model is
 * obtained lazily through createViewModelLazy, using three helper functions that share one lazily
 * resolved owner. That owner is this fragment, so the view model lives in this fragment's store.
 * onCreateView builds the toolbar and an empty ThemeAdapter, then observes the view model's themes
 * and pushes each emitted list and selected index into the adapter. Taps come back through
 * onThemeSelected, which hands the chosen theme to the view model.
 */
package net.peltetix.multitools.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import themes.ThemeAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.Navigation;

import net.peltetix.multitools.R;

import w8.AppTheme;

import viewmodel.ThemeViewModel;

public final class ThemeFragment extends Fragment implements ThemeAdapter.OnThemeSelectedListener {

    /**
     * Holds the lazy view model; nothing is created until getViewModel first reads it.
     */
    private final Lazy viewModel;
    /**
     * Replaced each time the view is created; the observer reads this field, so it always updates
     * the current adapter.
     */
    private ThemeAdapter themeAdapter;

    public ThemeFragment() {
        super();
        // View model scoped to this fragment, created lazily on first access
        final Function0<Fragment> ownerProducer = new FragmentProvider(this);
        // With NONE, the owner is computed once on first read without locking, then shared by the
        // store, extras and factory providers.
        final Lazy ownerLazy =
                LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(ThemeViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new DefaultExtrasProvider(null, ownerLazy),
                new FactoryProvider(this, ownerLazy));
    }

    private ThemeViewModel getViewModel() {
        return (ThemeViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.fragment_theme, container, false);
        final Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.title_change_theme);
        toolbar.setNavigationIcon(R.drawable.ic_cancel_toolbar);
        toolbar.setNavigationOnClickListener(v -> navigateBack(toolbar, v));

        // The grid's column count comes from an integer resource, so it can differ between
        // resource configurations.
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        Context context = recyclerView.getContext();
        int columns = recyclerView.getResources().getInteger(R.integer.theme_columns);
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
        // The adapter starts with an empty list and index -1 until the first emission replaces
        // both; this fragment receives its selection callbacks.
        recyclerView.setAdapter(themeAdapter =
                new ThemeAdapter(recyclerView.getContext(), CollectionsKt.emptyList(), -1, AlwaysFalse.INSTANCE, this));

        // Observing with the view lifecycle owner ties the observer to this view, so a recreated
        // view does not keep an old observer; each emission is a pair of theme list and selected
        // index.
        getViewModel().getThemes(root.getContext()).observe(getViewLifecycleOwner(), themes -> {
            themeAdapter.setThemes(themes.getFirst());
            themeAdapter.setSelectedIndex(themes.getSecond().intValue());
            // Refreshes every item, since both the list and the selection may have changed.
            themeAdapter.notifyDataSetChanged();
        });

        return root;
    }

    private static void navigateBack(Toolbar toolbar, View view) {
        Intrinsics.checkNotNullExpressionValue(toolbar, "");
        Navigation.findNavController(toolbar).navigateUp();
    }

    @Override
    public void onThemeSelected(AppTheme theme) {
        getViewModel().selectTheme(theme);
    }
}
