package cn.mc.module.festival.viewmodel;

import com.elrolia.basic.base.AppViewModel;

import javax.inject.Inject;

/** The lead-time picker keeps its state in its adapter, so this model holds nothing. */
public class PreViewModel extends AppViewModel {

    @Inject
    public PreViewModel() {
    }
}
