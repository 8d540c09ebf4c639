/*
 * Declares the Dagger component tree for the app, with SingletonC as the root @Component and each
 * nested builder module attaching one subcomponent as a child of whichever component installs it.
 * The resulting chain runs from SingletonC to ActivityRetainedC and ServiceC, from
 * ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to ViewC and FragmentC, and from
 * FragmentC to ViewWithFragmentC. Each component implements the injector and entry-point
 * interfaces for the Android classes it serves, so calls through those interfaces are answered
 * from that component's bindings. A child sees every binding of its ancestors, so app-wide modules
 * such as DatabaseModule are installed only in the root.
 */
package com.ralbefen.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.ralbefen.app.di.BackupModule;
import com.ralbefen.app.di.CsvModule;
import com.ralbefen.app.di.DatabaseModule;
import com.ralbefen.app.presentation.screen.MainActivity_GeneratedInjector;
import com.ralbefen.app.presentation.screen.WelcomeActivity_GeneratedInjector;
import com.ralbefen.app.presentation.viewmodel.AppSettingsViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.BackupViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.CategoryViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.CsvBulkExportViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.CsvExportViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.CsvImportViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.FlashcardViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.MainViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.StatisticsViewModel_HiltModules;
import com.ralbefen.app.presentation.viewmodel.WelcomeViewModel_HiltModules;
import com.ralbefen.app.data.backup.BackupWorker_HiltModule;
import com.ralbefen.app.service.LearningRestartReceiver_GeneratedInjector;
import com.ralbefen.app.service.OverlayService_GeneratedInjector;
import com.ralbefen.app.service.TimerForegroundService_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class FloatingLearningApplication_HiltComponents {
  /**
   * The constructor is private, so the class cannot be instantiated from outside; it only groups
   * the nested component and module types.
   */
  private FloatingLearningApplication_HiltComponents() {
  }

  /**
   * Leaf of the tree for views tied to a fragment; it lists no modules, so everything it resolves
   * comes from FragmentC and the components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule binds this Builder to the library builder interface, so
     * callers request the generic type rather than this nested one.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installing ViewWithFragmentCBuilderModule makes ViewWithFragmentC a child of this fragment
   * component; its entry points hand a fragment its default ViewModel factories and a builder for
   * views created inside it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views attached directly to an activity; ActivityC makes it a child through
   * ViewCBuilderModule, and it has no modules of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installs the BindsModule of each of the ten ViewModels plus the ViewModel factory module; the
   * matching KeyModule entries, one per ViewModel listed here, sit in ActivityRetainedC, so the
   * two lists stay paired.
   */
  @Subcomponent(
      modules =       {
          AppSettingsViewModel_HiltModules.BindsModule.class,
          BackupViewModel_HiltModules.BindsModule.class,
          CategoryViewModel_HiltModules.BindsModule.class,
          CsvBulkExportViewModel_HiltModules.BindsModule.class,
          CsvExportViewModel_HiltModules.BindsModule.class,
          CsvImportViewModel_HiltModules.BindsModule.class,
          FlashcardViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          StatisticsViewModel_HiltModules.BindsModule.class,
          WelcomeViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installs the builder modules for ViewC and FragmentC and implements the MainActivity and
   * WelcomeActivity injectors, so those two activities are injected from this graph, which also
   * sees retained and singleton bindings.
   */
  @Subcomponent(
      modules = {
          ViewCBuilderModule.class,
          FragmentCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, WelcomeActivity_GeneratedInjector, ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules =       {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          AppSettingsViewModel_HiltModules.KeyModule.class,
          BackupViewModel_HiltModules.KeyModule.class,
          CategoryViewModel_HiltModules.KeyModule.class,
          CsvBulkExportViewModel_HiltModules.KeyModule.class,
          CsvExportViewModel_HiltModules.KeyModule.class,
          CsvImportViewModel_HiltModules.KeyModule.class,
          FlashcardViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          StatisticsViewModel_HiltModules.KeyModule.class,
          WelcomeViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Direct child of SingletonC through ServiceCBuilderModule; OverlayService and
   * TimerForegroundService are injected from it, apart from any activity.
   */
  @Subcomponent
  public abstract static class ServiceC implements OverlayService_GeneratedInjector,
      TimerForegroundService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules =       {
          ApplicationContextModule.class,
          BackupModule.class,
          BackupWorker_HiltModule.class,
          CsvModule.class,
          DatabaseModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FloatingLearningApplication_GeneratedInjector,
      LearningRestartReceiver_GeneratedInjector, FloatingLearningApplication.WorkerFactoryEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC has its activity's component as parent.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each activity component hangs under the retained component
   * that persists across recreation.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, making ActivityRetainedC the first level below the root.
   */
  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so ViewModels see retained and singleton bindings but not
   * activity bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by SingletonC, so services are not tied to any activity's lifetime.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
