/*
 * Looks up a fragment by tag, returning null when the manager is null or when no fragment has that
 * tag.
 */
package cn.telveza.recruit.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtil {

    public static Fragment getCacheByTag(FragmentManager fragmentManager, String tag) {
        if (fragmentManager != null) {
            return fragmentManager.findFragmentByTag(tag);
        }
        return null;
    }
}
