// Stand-in for the fragment-stack activity that album 2.0.2's AlbumActivity extends: it holds a stack of
// NoFragments in its fragmentLayoutId() container; Back closes the top one and hands its result to the one below.
package com.yanzhenjie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class CompatActivity extends AppCompatActivity {
    final List<NoFragment> stack = new ArrayList<>();

    /** The view that holds the fragments. */
    protected abstract int fragmentLayoutId();

    public NoFragment fragment(Class<? extends NoFragment> type, Bundle arguments) {
        return (NoFragment) Fragment.instantiate(this, type.getName(), arguments);
    }

    public void startFragment(NoFragment fragment) {
        push(fragment, null, 0);
    }

    /** Shows fragment over the top one; from (when not null) gets its result under requestCode when it closes. */
    void push(NoFragment fragment, NoFragment from, int requestCode) {
        fragment.from = from;
        fragment.requestCode = requestCode;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!stack.isEmpty()) transaction.hide(stack.get(stack.size() - 1));
        transaction.add(fragmentLayoutId(), fragment).commitAllowingStateLoss();
        stack.add(fragment);
    }

    /** Closes the top fragment; false when it is the last one. */
    public boolean onBackStackFragment() {
        if (stack.size() < 2) return false;
        close(stack.get(stack.size() - 1));
        return true;
    }

    void close(NoFragment fragment) {
        stack.remove(fragment);
        getSupportFragmentManager().beginTransaction().remove(fragment)
                .show(stack.get(stack.size() - 1)).commitAllowingStateLoss();
        if (fragment.from != null) fragment.from.onFragmentResult(fragment.requestCode, fragment.resultCode, fragment.result);
    }
}
