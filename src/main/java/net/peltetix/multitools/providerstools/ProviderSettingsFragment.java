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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.LayoutIds;
import app.settings.ProviderAdapter;
import app.settings.ProviderIds;
import app.settings.ProviderSettingsFragmentArgs;
import app.settings.ProviderSettingsViewModel;
import app.settings.StringRes;
import app.settings.ToolViewModelFactory;
import app.settings.ViewIds;

import h7.a_2;

import i7.l_2;
import i7.m_2;
import i7.u_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.peltetix.multitools.shared.Tool;

final public class ProviderSettingsFragment extends Fragment {

  /**
   * Navigation arguments are parsed lazily from the fragment's bundle on first access.
   */
  private final m0.h_2 args = new m0.h_2(u_2.b(ProviderSettingsFragmentArgs.class), new ArgumentsProvider(this));
  private final w6.h_2 viewModel;

  private ProviderAdapter adapter;

  /**
   * Keyed view cache; emptied in onDestroyView so no views outlive the view hierarchy.
   */
  public Map<Integer,View> views;
  public void clearViews() { views.clear(); }

  public ProviderSettingsFragment() {
    super();
    views = new LinkedHashMap<>();
    // Supplies this fragment as the owner of the view model store
    final class SelfOwnerProducer extends m_2<ViewModelStoreOwner> implements a_2<ViewModelStoreOwner> {
      SelfOwnerProducer() {
        super(0);
      }

      @Override
      public final ViewModelStoreOwner b() {
        return ProviderSettingsFragment.this;
      }
    }
    SelfOwnerProducer ownerProducer = new SelfOwnerProducer();
    // Builds the view model factory from the application and the tool argument
    final class FactoryProducer extends m_2<ViewModelProvider.Factory> implements a_2<ViewModelProvider.Factory> {
      FactoryProducer() {
        super(0);
      }

      @Override
      public final ViewModelProvider.Factory b() {
        // requireActivity throws if the fragment is not attached, so the view model must first be
        // read after attach.
        Application application = ProviderSettingsFragment.this.requireActivity().getApplication();
        l_2.e(application, "requireActivity().application");
        // The tool argument is required; ArgumentsProvider throws when the fragment has no
        // arguments.
        Tool tool = ProviderSettingsFragment.this.getArgs().getTool();
        l_2.e(tool, "args.tool");
        return new ToolViewModelFactory(application, tool);
      }
    }
    FactoryProducer factoryProducer = new FactoryProducer();
    // The fragment itself owns the store, so the view model is scoped to this fragment rather than
    // its activity.
    w6.h_2 ownerLazy = w6.i_2.b(w6.l_2.NONE, new OwnerProvider(ownerProducer));
    // The custom factory producer replaces the default factory so the view model receives the
    // application and tool.
    viewModel = FragmentViewModelLazyKt.b(this, u_2.b(ProviderSettingsViewModel.class), new StoreProvider(ownerLazy),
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
    l_2.f(inflater, "inflater");
    View view = inflater.inflate(LayoutIds.providerSettings, container, false);

    Toolbar toolbar = view.findViewById(ProviderIds.toolbar);
    toolbar.setTitle(StringRes.providerTitle);
    toolbar.setNavigationIcon(ViewIds.navigationIcon);
    // Navigation icon pops the back stack of the controller found from the toolbar view.
    toolbar.setNavigationOnClickListener(it -> m0.k0_2.a(toolbar).S());

    RecyclerView recyclerView = view.findViewById(ProviderIds.recyclerView);
    recyclerView.setHasFixedSize(true);
    Context context = B();
    // Horizontal list of providers, laid out left to right.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

    ProviderSettingsViewModel.Config config = getViewModel().getConfig();
    // The adapter starts with the stored selection, so a recreated view shows the same selected
    // item.
    this.adapter = new ProviderAdapter(requireContext(), (List)config.getItems(), config.getSelected(), 100, 160);
    // Selection goes through the view model; the fragment only reacts to its selection data below.
    this.adapter.setOnSelectionListener(item -> this.getViewModel().select(item));
    recyclerView.setAdapter(this.adapter);

    getViewModel().getSelection().observe(getViewLifecycleOwner(), item -> {
      // Each selection replaces the container content with a widgets fragment tagged by the item's
      // id and commits it.
      A().o().p(ProviderIds.containerId, WidgetsFragment.Companion.newInstance(item.getId()), item.getId()).h();
    });
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears cached views after the super call so stale references are not kept past view
    // destruction.
    this.clearViews();
  }

}
