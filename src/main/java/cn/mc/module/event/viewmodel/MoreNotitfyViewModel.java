/*
 * A view model with no fields and an injectable no-argument constructor, so the view model map can
 * supply it.
 */
package cn.mc.module.event.viewmodel;

import com.elrolia.basic.base.AppViewModel;

import javax.inject.Inject;

/**
 * 提醒方式页的 ViewModel（该页的请求直接经 HttpManager 发出）。
 */
public class MoreNotitfyViewModel extends AppViewModel {

    @Inject
    public MoreNotitfyViewModel() {
    }
}
