/*
 * Maps this app's layout resource ids to their generated data-binding classes and back again.
 * getDataBinder receives a layout id with the inflated root view, checks the root's tag against
 * the one string expected for that layout, and builds the matching binding class. getLayoutId does
 * the reverse lookup from that tag string to the layout id. convertBrIdToString turns a binding
 * variable id into its name through the InnerBrLookup table, whose positions line up with the BR
 * constants. A layout id or tag with no entry yields null or 0, while a known layout whose root
 * has a missing or wrong tag throws.
 */
package android.databinding;

import android.view.View;

import cn.mc.mcxt.R;
import cn.mc.module.festival.databinding.FeChoiceActivityBinding;
import cn.mc.module.festival.databinding.FeDetailActivityBinding;
import cn.mc.module.festival.databinding.FePreActivityBinding;
import cn.mc.module.festival.databinding.FeSettingActivityBinding;
import cn.mc.module.festival.databinding.FeVoiceActivityBinding;
import cn.mc.module.festival.databinding.FestivalFragmentBinding;
import cn.mc.module.personal.databinding.FragmentPersonalBinding;
import cn.mc.module.weather.databinding.WeAddActivityBinding;
import cn.mc.module.weather.databinding.WeCityActivityBinding;
import cn.mc.module.weather.databinding.WeDetailFragmentBinding;
import cn.mc.module.weather.databinding.WeRemindCityActivityBinding;
import cn.mc.module.weather.databinding.WeSettingActivityBinding;
import cn.mc.module.weather.databinding.WeWeatherActivityBinding;
import cn.mc.module.weather.databinding.WeWeatherFragmentBinding;

import com.elrolia.basic.databinding.WeVoiceActivityBinding;

/**
 * Holds no state; every answer comes from the switch tables below, so each layout needs both a
 * case in getDataBinder and a matching tag case in getLayoutId.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * The layout id selects the case and the root's tag only confirms it, so a binding is built only
   * when both agree, e.g. R.layout.we_city_activity with tag "layout/we_city_activity_0" gives a
   * WeCityActivityBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch (layoutId) {
      // Each case sits in its own braces so it can declare its own final tag variable without
      // clashing with the other cases.
      case R.layout.festival_fragment: {
        final Object tag = view.getTag();
        // A root with no tag cannot be checked at all, so this fails with a RuntimeException
        // before any comparison.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so a tag that is not a String, or is a different
        // string, simply fails the match instead of throwing here.
        if ("layout/festival_fragment_0".equals(tag)) {
          return new FestivalFragmentBinding(bindingComponent, view);
        }
        // Reached when the layout is known but the tag differs; the message carries the received
        // value so the mismatch shows in the error.
        throw new IllegalArgumentException("The tag for festival_fragment is invalid. Received: " + tag);
      }
      case R.layout.fragment_personal: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      }
      case R.layout.we_add_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/we_add_activity_0".equals(tag)) {
          return new WeAddActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for we_add_activity is invalid. Received: " + tag);
      }
      case R.layout.we_city_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/we_city_activity_0".equals(tag)) {
          return new WeCityActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for we_city_activity is invalid. Received: " + tag);
      }
      case R.layout.we_detail_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/we_detail_fragment_0".equals(tag)) {
          return new WeDetailFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for we_detail_fragment is invalid. Received: " + tag);
      }
      case R.layout.we_remind_city_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/we_remind_city_activity_0".equals(tag)) {
          return new WeRemindCityActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for we_remind_city_activity is invalid. Received: " + tag);
      }
      case R.layout.we_setting_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/we_setting_activity_0".equals(tag)) {
          return new WeSettingActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for we_setting_activity is invalid. Received: " + tag);
      }
      // This binding class comes from the com.elrolia.basic package, but its id is read from this
      // app's R. Both must name the same we_voice_activity layout.
      case R.layout.we_voice_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/we_voice_activity_0".equals(tag)) {
          return new WeVoiceActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for we_voice_activity is invalid. Received: " + tag);
      }
      case R.layout.we_weather_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/we_weather_activity_0".equals(tag)) {
          return new WeWeatherActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for we_weather_activity is invalid. Received: " + tag);
      }
      case R.layout.we_weather_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/we_weather_fragment_0".equals(tag)) {
          return new WeWeatherFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for we_weather_fragment is invalid. Received: " + tag);
      }
      // The fe_ cases build the festival module's binding classes and use the same tag check as
      // every case above.
      case R.layout.fe_choice_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fe_choice_activity_0".equals(tag)) {
          return new FeChoiceActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fe_choice_activity is invalid. Received: " + tag);
      }
      case R.layout.fe_detail_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fe_detail_activity_0".equals(tag)) {
          return new FeDetailActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fe_detail_activity is invalid. Received: " + tag);
      }
      case R.layout.fe_pre_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fe_pre_activity_0".equals(tag)) {
          return new FePreActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fe_pre_activity is invalid. Received: " + tag);
      }
      case R.layout.fe_setting_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fe_setting_activity_0".equals(tag)) {
          return new FeSettingActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fe_setting_activity is invalid. Received: " + tag);
      }
      case R.layout.fe_voice_activity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fe_voice_activity_0".equals(tag)) {
          return new FeVoiceActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fe_voice_activity is invalid. Received: " + tag);
      }
    }
    // Any layoutId without a case falls out of the switch and returns null rather than throwing,
    // unlike a known layout with a bad tag.
    return null;
  }

  /**
   * A tag such as "layout/fe_pre_activity_0" returns R.layout.fe_pre_activity, and 0 is the result
   * whenever nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // Switching on a null String would throw NullPointerException, so null is answered with 0
    // before the switch.
    if (tag == null) {
      return 0;
    }
    switch(tag) {
      case "layout/we_voice_activity_0":
        return R.layout.we_voice_activity;
      case "layout/we_setting_activity_0":
        return R.layout.we_setting_activity;
      case "layout/fe_choice_activity_0":
        return R.layout.fe_choice_activity;
      case "layout/fe_setting_activity_0":
        return R.layout.fe_setting_activity;
      case "layout/we_remind_city_activity_0":
        return R.layout.we_remind_city_activity;
      case "layout/fe_detail_activity_0":
        return R.layout.fe_detail_activity;
      case "layout/we_city_activity_0":
        return R.layout.we_city_activity;
      case "layout/fe_voice_activity_0":
        return R.layout.fe_voice_activity;
      case "layout/fe_pre_activity_0":
        return R.layout.fe_pre_activity;
      case "layout/we_add_activity_0":
        return R.layout.we_add_activity;
      case "layout/we_weather_activity_0":
        return R.layout.we_weather_activity;
      case "layout/we_weather_fragment_0":
        return R.layout.we_weather_fragment;
      case "layout/festival_fragment_0":
        return R.layout.festival_fragment;
      case "layout/fragment_personal_0":
        return R.layout.fragment_personal;
      case "layout/we_detail_fragment_0":
        return R.layout.we_detail_fragment;
      default:
        break;
    }
    // Unknown tags break out of the switch and get the same 0 result as a null tag.
    return 0;
  }

  /**
   * Valid ids are exactly the indexes of sKeys: 0 returns "_all", 1 returns "viewmodel", and -1 or
   * 2 return null through the range check instead of raising ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Returns null for every layout id, so views with several roots never get a binding from this
   * mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Keeping the table in a nested class means the array is created only when convertBrIdToString
   * first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Index i holds the name of the BR constant whose value is i, e.g. BR.viewmodel is 1 and
     * sKeys[1] is "viewmodel", so the two must change together.
     */
    static String[] sKeys = new String[] {
      "_all",
      "viewmodel"};
  }
}
