/*
 * Shows the settings of one tool: a horizontal selector of items and a child fragment for the
 * selected item. The tool comes from the navigation arguments, which are read lazily from the
 * fragment's bundle. The view model uses this fragment as its store owner and a factory built from
 * the application and that tool. Selections go to the view model, and its selection LiveData swaps
 * the child fragment.
 */
package net.peltetix.multitools.providerstools;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.LayoutIds;
import app.settings.ItemSelectorAdapter;
import app.settings.ProviderIds;
import app.settings.ProviderSettingsFragmentArgs;
import app.settings.ProviderSettingsViewModel;
import app.settings.StringRes;
import app.settings.ToolViewModelFactory;
import app.settings.ViewIds;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import net.peltetix.multitools.shared.Tool;

final public class ProviderSettingsFragment extends Fragment {

  /**
   * The args are parsed from the arguments bundle on the first getArgs call; ArgumentsProvider
   * throws if the fragment has no arguments.
   */
  private final androidx.navigation.NavArgsLazy args = new androidx.navigation.NavArgsLazy(Reflection.getOrCreateKotlinClass(ProviderSettingsFragmentArgs.class), new ArgumentsProvider(this));
  private final kotlin.Lazy viewModel;

  private ItemSelectorAdapter adapter;

  /**
   * Created in the constructor and emptied whenever the view is destroyed.
   */
  public Map<Integer,View> views;
  public void clearViews() { views.clear(); }

  public ProviderSettingsFragment() {
    super();
    views = new LinkedHashMap<>();
    // Supplies this fragment as the owner of the view model store
    final class SelfOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
      SelfOwnerProducer() {
        super(0);
      }

      @Override
      public final ViewModelStoreOwner invoke() {
        return ProviderSettingsFragment.this;
      }
    }
    SelfOwnerProducer ownerProducer = new SelfOwnerProducer();
    // Builds the view model factory from the application and the tool argument
    final class FactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      FactoryProducer() {
        super(0);
      }

      @Override
      public final ViewModelProvider.Factory invoke() {
        // This runs only when the view model is first created. By then the fragment must be
        // attached to an activity and hold its tool argument; otherwise requireActivity or the
        // args lookup throws.
        Application application = ProviderSettingsFragment.this.requireActivity().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "requireActivity().application");
        Tool tool = ProviderSettingsFragment.this.getArgs().getTool();
        Intrinsics.checkNotNullExpressionValue(tool, "args.tool");
        return new ToolViewModelFactory(application, tool);
      }
    }
    FactoryProducer factoryProducer = new FactoryProducer();
    // Owner lazy shared by the store and extras providers. It resolves to this fragment, so the
    // view model lives in this fragment's store.
    kotlin.Lazy ownerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
    // The last producer is the custom factory rather than a default one, so the view model is
    // built by ToolViewModelFactory.
    viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ProviderSettingsViewModel.class), new StoreProvider(ownerLazy),
        new FactoryProvider(null, ownerLazy), factoryProducer);
  }

  public final ProviderSettingsViewModel getViewModel() {
    return (ProviderSettingsViewModel)this.viewModel.getValue();
  }
  private final ProviderSettingsFragmentArgs getArgs() {
    return (ProviderSettingsFragmentArgs)this.args.getValue();
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState
  ) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View view = inflater.inflate(LayoutIds.providerSettings, container, false);

    Toolbar toolbar = view.findViewById(ProviderIds.toolbar);
    toolbar.setTitle(StringRes.providerTitle);
    toolbar.setNavigationIcon(ViewIds.navigationIcon);
    toolbar.setNavigationOnClickListener(it -> Navigation.findNavController(toolbar).navigateUp());

    RecyclerView recyclerView = view.findViewById(ProviderIds.recyclerView);
    recyclerView.setHasFixedSize(true);
    Context context = requireContext();
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

    // This is the first access to the view model, so the factory producer runs here if the
    // fragment's store does not hold one yet.
    ProviderSettingsViewModel.Config config = getViewModel().getConfig();
    this.adapter = new ItemSelectorAdapter(requireContext(), config.getItems(), config.getSelected(), 100, 160);
    // Item taps only update the view model; the child fragment changes through the selection
    // observer below.
    this.adapter.setListener(item -> this.getViewModel().select(item));
    recyclerView.setAdapter(this.adapter);

    getViewModel().getSelection().observe(getViewLifecycleOwner(), item -> {
      // LiveData also delivers the value it already holds when observation starts. Each delivered
      // selection replaces whatever child sits in the container, and the item id serves as both
      // the new fragment's argument and its tag. commit schedules the change rather than running
      // it immediately.
      getChildFragmentManager().beginTransaction().replace(ProviderIds.containerId, WidgetsFragment.Companion.newInstance(item.getId()), item.getId()).commit();
    });
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Empties the views map after the base class has torn down the view.
    this.clearViews();
  }

}
