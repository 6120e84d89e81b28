package cn.mc.mcxt.di;

import cn.mc.module.event.di.module.EventBuildersModule_BindAddBirthdayAnniversaryActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindBirthdayAnniversaryDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventDetailActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindImportantEventEditActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMediacineAcitvity;
import cn.mc.module.event.di.module.EventBuildersModule_BindMessageListActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindShareBirthdayActivity;
import cn.mc.module.event.di.module.EventBuildersModule_BindTakeMedicineEventActivity;
import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.ShareBirthdayActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.message.MessageListActivity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockInfoH5Activity;
import cn.mc.module.newstock.di.module.NewStockBuildersModule_BindNewStockSetActivity;
import cn.mc.module.newstock.ui.NewStockInfoH5Activity;
import cn.mc.module.newstock.ui.NewStockSetActivity;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.viewmodel.McViewModelFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component holding one builder and implementation pair per activity. Every implementation fills
 * the same three members on the activity, using the helpers declared by
 * BaseAacActivity_MembersInjector. An activity added here should copy that pattern so it receives
 * all three.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Every subcomponent below reads this through its enclosing instance. It must be assigned before
   * any inject call, or get() throws NullPointerException. get() runs once per injected activity,
   * so whether activities share one factory depends on how this provider is bound.
   */
  private Provider<McViewModelFactory> mcViewModelFactoryProvider;

  /**
   * Injects NewStockSetActivity. It keeps no state of its own. As a non-static inner class it
   * reaches the outer provider and injector getters.
   */
  private final class NewStockSetActivitySubcomponentImpl
      implements NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent {
    private NewStockSetActivitySubcomponentImpl(
        NewStockSetActivitySubcomponentBuilder builder) {}

    /**
     * Delegates to the helper and drops its return value. The activity is changed in place.
     */
    @Override
    public void inject(NewStockSetActivity activity) {
      injectNewStockSetActivity(activity);
    }

    private NewStockSetActivity injectNewStockSetActivity(NewStockSetActivity instance) {
      // The getter ending in 2 goes to the support fragment slot and the other getter to the
      // framework slot. Keep each getter beside the slot it feeds when editing any of these
      // blocks.
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      // Asks the provider again for each activity instead of caching one factory in this
      // subcomponent.
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Collects the activity before build(). seedInstance must be called with a non-null activity
   * first.
   */
  private final class NewStockSetActivitySubcomponentBuilder
      extends NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent
          .Builder {
    private NewStockSetActivity seedInstance;

    @Override
    public NewStockBuildersModule_BindNewStockSetActivity.NewStockSetActivitySubcomponent build() {
      // This is reached only when seedInstance was never called, because seedInstance already
      // rejects null. The message names the class, e.g.
      // "cn.mc.module.newstock.ui.NewStockSetActivity must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewStockSetActivity.class.getCanonicalName() + " must be set");
      }
      return new NewStockSetActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewStockSetActivity activity) {
      // A null activity fails here with NullPointerException rather than later in build(). A
      // second call replaces the first activity.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections as for NewStockSetActivity, applied to NewStockInfoH5Activity.
   */
  private final class NewStockInfoH5ActivitySubcomponentImpl
      implements NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent {
    private NewStockInfoH5ActivitySubcomponentImpl(
        NewStockInfoH5ActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(NewStockInfoH5Activity activity) {
      injectNewStockInfoH5Activity(activity);
    }

    private NewStockInfoH5Activity injectNewStockInfoH5Activity(NewStockInfoH5Activity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * build() throws IllegalStateException until a non-null NewStockInfoH5Activity has been seeded.
   * A null seed throws NullPointerException at once.
   */
  private final class NewStockInfoH5ActivitySubcomponentBuilder
      extends NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
          .Builder {
    private NewStockInfoH5Activity seedInstance;

    @Override
    public NewStockBuildersModule_BindNewStockInfoH5Activity.NewStockInfoH5ActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            NewStockInfoH5Activity.class.getCanonicalName() + " must be set");
      }
      return new NewStockInfoH5ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NewStockInfoH5Activity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections, applied to TakeMedicineEventActivity.
   */
  private final class TakeMedicineEventActivitySubcomponentImpl
      implements EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent {
    private TakeMedicineEventActivitySubcomponentImpl(
        TakeMedicineEventActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(TakeMedicineEventActivity activity) {
      injectTakeMedicineEventActivity(activity);
    }

    private TakeMedicineEventActivity injectTakeMedicineEventActivity(
        TakeMedicineEventActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rule: build() fails with IllegalStateException while no TakeMedicineEventActivity
   * has been seeded.
   */
  private final class TakeMedicineEventActivitySubcomponentBuilder
      extends EventBuildersModule_BindTakeMedicineEventActivity
          .TakeMedicineEventActivitySubcomponent.Builder {
    private TakeMedicineEventActivity seedInstance;

    @Override
    public EventBuildersModule_BindTakeMedicineEventActivity.TakeMedicineEventActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            TakeMedicineEventActivity.class.getCanonicalName() + " must be set");
      }
      return new TakeMedicineEventActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(TakeMedicineEventActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections, applied to AddBirthdayAnniversaryActivity.
   */
  private final class AddBirthdayAnniversaryActivitySubcomponentImpl
      implements EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent {
    private AddBirthdayAnniversaryActivitySubcomponentImpl(
        AddBirthdayAnniversaryActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(AddBirthdayAnniversaryActivity activity) {
      injectAddBirthdayAnniversaryActivity(activity);
    }

    private AddBirthdayAnniversaryActivity injectAddBirthdayAnniversaryActivity(
        AddBirthdayAnniversaryActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * build() requires a non-null AddBirthdayAnniversaryActivity seeded first. Otherwise it throws
   * IllegalStateException naming that class.
   */
  private final class AddBirthdayAnniversaryActivitySubcomponentBuilder
      extends EventBuildersModule_BindAddBirthdayAnniversaryActivity
          .AddBirthdayAnniversaryActivitySubcomponent.Builder {
    private AddBirthdayAnniversaryActivity seedInstance;

    @Override
    public EventBuildersModule_BindAddBirthdayAnniversaryActivity.AddBirthdayAnniversaryActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AddBirthdayAnniversaryActivity.class.getCanonicalName() + " must be set");
      }
      return new AddBirthdayAnniversaryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddBirthdayAnniversaryActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections, applied to BirthdayAnniversaryDetailActivity.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentImpl
      implements EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent {
    private BirthdayAnniversaryDetailActivitySubcomponentImpl(
        BirthdayAnniversaryDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(BirthdayAnniversaryDetailActivity activity) {
      injectBirthdayAnniversaryDetailActivity(activity);
    }

    private BirthdayAnniversaryDetailActivity injectBirthdayAnniversaryDetailActivity(
        BirthdayAnniversaryDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rule: no BirthdayAnniversaryDetailActivity seeded means build() throws
   * IllegalStateException.
   */
  private final class BirthdayAnniversaryDetailActivitySubcomponentBuilder
      extends EventBuildersModule_BindBirthdayAnniversaryDetailActivity
          .BirthdayAnniversaryDetailActivitySubcomponent.Builder {
    private BirthdayAnniversaryDetailActivity seedInstance;

    @Override
    public EventBuildersModule_BindBirthdayAnniversaryDetailActivity.BirthdayAnniversaryDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            BirthdayAnniversaryDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new BirthdayAnniversaryDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BirthdayAnniversaryDetailActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections, applied to ShareBirthdayActivity.
   */
  private final class ShareBirthdayActivitySubcomponentImpl
      implements EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent {
    private ShareBirthdayActivitySubcomponentImpl(
        ShareBirthdayActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ShareBirthdayActivity activity) {
      injectShareBirthdayActivity(activity);
    }

    private ShareBirthdayActivity injectShareBirthdayActivity(ShareBirthdayActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * build() throws IllegalStateException until a ShareBirthdayActivity is seeded. A null seed is
   * refused with NullPointerException.
   */
  private final class ShareBirthdayActivitySubcomponentBuilder
      extends EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent
          .Builder {
    private ShareBirthdayActivity seedInstance;

    @Override
    public EventBuildersModule_BindShareBirthdayActivity.ShareBirthdayActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ShareBirthdayActivity.class.getCanonicalName() + " must be set");
      }
      return new ShareBirthdayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ShareBirthdayActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections, applied to ImportantEventEditActivity.
   */
  private final class ImportantEventEditActivitySubcomponentImpl
      implements EventBuildersModule_BindImportantEventEditActivity.ImportantEventEditActivitySubcomponent {
    private ImportantEventEditActivitySubcomponentImpl(
        ImportantEventEditActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ImportantEventEditActivity activity) {
      injectImportantEventEditActivity(activity);
    }

    private ImportantEventEditActivity injectImportantEventEditActivity(
        ImportantEventEditActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rule for ImportantEventEditActivity: seed a non-null activity, then build().
   */
  private final class ImportantEventEditActivitySubcomponentBuilder
      extends EventBuildersModule_BindImportantEventEditActivity
          .ImportantEventEditActivitySubcomponent.Builder {
    private ImportantEventEditActivity seedInstance;

    @Override
    public EventBuildersModule_BindImportantEventEditActivity.ImportantEventEditActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ImportantEventEditActivity.class.getCanonicalName() + " must be set");
      }
      return new ImportantEventEditActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImportantEventEditActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections, applied to ImportantEventDetailActivity.
   */
  private final class ImportantEventDetailActivitySubcomponentImpl
      implements EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent {
    private ImportantEventDetailActivitySubcomponentImpl(
        ImportantEventDetailActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(ImportantEventDetailActivity activity) {
      injectImportantEventDetailActivity(activity);
    }

    private ImportantEventDetailActivity injectImportantEventDetailActivity(
        ImportantEventDetailActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * build() throws IllegalStateException while no ImportantEventDetailActivity has been seeded.
   */
  private final class ImportantEventDetailActivitySubcomponentBuilder
      extends EventBuildersModule_BindImportantEventDetailActivity
          .ImportantEventDetailActivitySubcomponent.Builder {
    private ImportantEventDetailActivity seedInstance;

    @Override
    public EventBuildersModule_BindImportantEventDetailActivity.ImportantEventDetailActivitySubcomponent
        build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            ImportantEventDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new ImportantEventDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImportantEventDetailActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections, applied to MediacineAcitvity. The class name is used exactly as
   * spelled, so the module binding must match it.
   */
  private final class MediacineAcitvitySubcomponentImpl
      implements EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent {
    private MediacineAcitvitySubcomponentImpl(MediacineAcitvitySubcomponentBuilder builder) {}

    @Override
    public void inject(MediacineAcitvity activity) {
      injectMediacineAcitvity(activity);
    }

    private MediacineAcitvity injectMediacineAcitvity(MediacineAcitvity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seeding rule for MediacineAcitvity. The error message prints its canonical name as
   * spelled.
   */
  private final class MediacineAcitvitySubcomponentBuilder
      extends EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent.Builder {
    private MediacineAcitvity seedInstance;

    @Override
    public EventBuildersModule_BindMediacineAcitvity.MediacineAcitvitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MediacineAcitvity.class.getCanonicalName() + " must be set");
      }
      return new MediacineAcitvitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MediacineAcitvity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same three injections, applied to MessageListActivity.
   */
  private final class MessageListActivitySubcomponentImpl
      implements EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent {
    private MessageListActivitySubcomponentImpl(
        MessageListActivitySubcomponentBuilder builder) {}

    @Override
    public void inject(MessageListActivity activity) {
      injectMessageListActivity(activity);
    }

    private MessageListActivity injectMessageListActivity(MessageListActivity instance) {
      BaseAacActivity_MembersInjector.injectSupportFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment2());
      BaseAacActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, getDispatchingAndroidInjectorOfFragment());
      BaseAacActivity_MembersInjector.injectViewModelFactory(
          instance, mcViewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * build() requires a seeded, non-null MessageListActivity. Otherwise it throws
   * IllegalStateException.
   */
  private final class MessageListActivitySubcomponentBuilder
      extends EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent
          .Builder {
    private MessageListActivity seedInstance;

    @Override
    public EventBuildersModule_BindMessageListActivity.MessageListActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            MessageListActivity.class.getCanonicalName() + " must be set");
      }
      return new MessageListActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MessageListActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }
}
