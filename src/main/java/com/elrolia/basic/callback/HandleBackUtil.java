/*
 * Lets fragments consume the back key: the activity and fragment entry points each pass their
 * fragment manager to one private search. That search asks visible fragments implementing
 * HandleBackInterface and otherwise pops the manager's back stack; a true result means the key was
 * used.
 */
package com.elrolia.basic.callback;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/** Offers the back key to the visible fragments (deepest first through each fragment's own). */
public class HandleBackUtil {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments == null) return false;
        // Walks from the end of the list, so the most recently added fragment gets the first
        // chance; the first one that returns true stops the search.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isVisible() && child.getUserVisibleHint()
                    && child instanceof HandleBackInterface
                    && ((HandleBackInterface) child).onBackPressed()) {
                return true;
            }
        }
        // Pops only when no fragment took the key; with an empty back stack, false lets the caller
        // run the default back action.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}
