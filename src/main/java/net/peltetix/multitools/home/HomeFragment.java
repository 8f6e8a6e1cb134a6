/*
 * Shows the home screen: a toolbar with a menu and a list of tools split into supported and
 * unsupported entries. The view model is built lazily from the provider functions, with this
 * fragment as its store owner. Its tools LiveData fills the adapter. Clicks come back through the
 * ToolListener callbacks, which either hide the unsupported entries or navigate to the chosen
 * tool.
 */
package net.peltetix.multitools.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import app.tools.HomeDirections;
import app.tools.HomeViewModel;
import app.tools.ToolAdapter;
import app.tools.ToolItem;

import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavDirections;

import net.peltetix.multitools.R;

import kotlin.Lazy;

public final class HomeFragment extends Fragment implements ToolAdapter.ToolListener {
    private final Lazy viewModel;
    private ToolAdapter adapter;

    public HomeFragment() {
        // View model scoped to this fragment, created lazily on first access
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Resolves the owner (this fragment) once, on first access, without locking. The store,
        // extras and factory providers all share this one lazy.
        Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // Nothing is built here; the view model is created on the first getViewModel call, which
        // happens in onCreateView.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new StoreProvider(ownerLazy),
                new FactoryProvider(null, ownerLazy), new DefaultFactoryProvider(this, ownerLazy));
    }

    private final HomeViewModel getViewModel() {
        return (HomeViewModel)this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        toolbar.inflateMenu(R.menu.fragment_home);
        // Closes the menu, then tries to navigate to the destination that matches the item; if
        // none matches, the regular options handling runs.
        toolbar.setOnMenuItemClickListener(item -> {
          toolbar.getMenu().close();
          return androidx.navigation.ui.NavigationUI.onNavDestinationSelected(item, androidx.navigation.fragment.NavHostFragment.findNavController(this)) || onOptionsItemSelected(item);
        });

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation()));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with two empty lists, and the observer below fills them.
        this.adapter = new ToolAdapter(kotlin.collections.CollectionsKt.emptyList(), kotlin.collections.CollectionsKt.emptyList(), R.layout.tool_item_list, this);
        recyclerView.setAdapter(this.adapter);

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emission replaces both lists, which is why the whole data set is refreshed.
        getViewModel().getTools().observe(getViewLifecycleOwner(), pair -> {
          adapter.setTools(pair.getFirst());
          adapter.setUnsupportedTools(pair.getSecond());
          adapter.notifyDataSetChanged();
        });
        return view;
    }

    @Override
    public void onSeparatorClick() {
        // Asks the view model to hide the unsupported entries. The confirmation snackbar needs a
        // view to attach to, so it is skipped once the view is gone.
        getViewModel().hideUnsupportedTools();
        View view = getView();
        if (view != null)
            Snackbar.make(view, R.string.unsupported_tools_hidden_msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onToolClick(ToolItem item, boolean longClick) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
        androidx.navigation.NavController nav = androidx.navigation.fragment.NavHostFragment.findNavController(this);
        NavDirections direction;

        // Protractor and ruler have their own destinations; every other tool opens the generic
        // provider screen with the tool passed as the argument.
        switch(item.getTool()) {
          case PROTRACTOR: direction = HomeDirections.toProtractor(); break;
          case RULER: direction = HomeDirections.toRuler(); break;
          default: direction = HomeDirections.toProviderTool(item.getTool());
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(direction, "when (item.tool) {\n     …          )\n            }");
        nav.navigate(direction);
    }
}
