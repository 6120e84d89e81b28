// Stand-in for the fragment of the fragment-stack library that album 2.0.2's album screens extend: it opens
// fragments over itself in its CompatActivity, sets the result it hands back when it closes, and runs its own toolbar.
package com.yanzhenjie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

public class NoFragment extends Fragment {
    NoFragment from;
    int requestCode;
    int resultCode = Activity.RESULT_CANCELED;
    Bundle result;
    private Toolbar toolbar;

    private CompatActivity host() {
        return (CompatActivity) getActivity();
    }

    public NoFragment fragment(Class<? extends NoFragment> type, Bundle arguments) {
        return host().fragment(type, arguments);
    }

    public void startFragmentForResult(NoFragment fragment, int requestCode) {
        host().push(fragment, this, requestCode);
    }

    /** The result of a fragment that was opened for one, when it closes. */
    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
    }

    public void setResult(int resultCode) {
        setResult(resultCode, null);
    }

    public void setResult(int resultCode, Bundle result) {
        this.resultCode = resultCode;
        this.result = result;
    }

    /** Closes this fragment; the last one finishes the activity with its result. */
    public void finish() {
        CompatActivity host = host();
        if (host.stack.size() > 1) {
            host.close(this);
        } else {
            host.setResult(resultCode, result == null ? null : new Intent().putExtras(result));
            host.finish();
        }
    }

    /** The fragment's own toolbar: its menu from onCreateOptionsMenu, taps to onOptionsItemSelected, the arrow to Back. */
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        toolbar.setNavigationOnClickListener(v -> getActivity().onBackPressed());
    }

    public void displayHomeAsUpEnabled(Drawable icon) {
        toolbar.setNavigationIcon(icon);
    }

    public void displayHomeAsUpEnabled(int icon) {
        toolbar.setNavigationIcon(icon);
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }
}
