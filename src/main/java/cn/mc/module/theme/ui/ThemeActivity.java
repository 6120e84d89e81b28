/*
 * Sets up a screen from the theme layout: its button reports clicks to this activity, and the
 * background ThemeView is registered with the shared ThemeManager singleton.
 */
package cn.mc.module.theme.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import cn.mc.module.theme.R;

import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.ThemeManager;
import com.elrolia.basic.custome.ThemeView;

public class ThemeActivity extends BaseActivity implements View.OnClickListener {
    private ThemeView bg;
    private View viewById;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, or they find nothing to
        // return.
        setContentView(R.layout.theme_activity);
        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        viewById = findViewById(R.id.rootView);
        bg = (ThemeView) findViewById(R.id.bg);
        ThemeManager.getThemeManager().addThemeView(bg);
        ThemeManager.getThemeManager().addThemeView(bg);
        ThemeManager.getThemeManager().addThemeView(bg);
        ThemeManager.getThemeManager().addThemeView(bg);
    }

    @Override
    public void onClick(View view) {
    }
}
