/*
 * Lists the eleven classes that dagger-android can inject, with one @ContributesAndroidInjector
 * method for each. For every method, Dagger makes a subcomponent and binds its injector factory
 * into a map keyed by the returned class. This is the same shape that the EventBuildersModule_Bind
 * classes declare explicitly for four of these screens.
 */
package cn.mc.module.event.di.module;

import cn.mc.module.event.ui.EventListChildernFragment;
import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.ShareAnniversaryActivity;
import cn.mc.module.event.ui.birthday.ShareBirthdayActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.message.MessageListActivity;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class EventBuildersModule {
    /**
     * Only the return type matters: it names the class to inject, and the abstract method itself
     * is never called.
     */
    @ContributesAndroidInjector
    abstract ImportantEventEditActivity bindImportantEventEditActivity();
    @ContributesAndroidInjector
    abstract EventListChildernFragment bindEventListChildernFragment();
    @ContributesAndroidInjector
    abstract TakeMedicineEventActivity bindTakeMedicineEventActivity();
    @ContributesAndroidInjector
    abstract ImportantEventDetailActivity bindImportantEventDetailActivity();
    @ContributesAndroidInjector
    abstract MediacineAcitvity bindMediacineAcitvity();
    @ContributesAndroidInjector
    abstract AddBirthdayAnniversaryActivity bindAddBirthdayAnniversaryActivity();
    @ContributesAndroidInjector
    abstract BirthdayAnniversaryDetailActivity bindBirthdayAnniversaryDetailActivity();
    @ContributesAndroidInjector
    abstract BlessingsTextActivity bindBlessingsTextActivity();
    @ContributesAndroidInjector
    abstract ShareBirthdayActivity bindShareBirthdayActivity();
    @ContributesAndroidInjector
    abstract ShareAnniversaryActivity bindShareAnniversaryActivity();

    /**
     * To give another screen injection, add one more abstract method of this form.
     */
    @ContributesAndroidInjector
    abstract MessageListActivity bindMessageListActivity();
}
