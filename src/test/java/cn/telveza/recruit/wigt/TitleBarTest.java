/*
 * Opens the blocked-companies screen and checks its title bar: the title text, a single menu entry
 * whose click shows a dialog containing the company input field, and the toolbar's navigation
 * button, which finishes the activity.
 */
package cn.telveza.recruit.wigt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.AppTestBase;
import cn.telveza.recruit.R;
import cn.telveza.recruit.ui.normal.setting.BlockedEnterprisesActivity;

/** NoahTitleBarLayout on the blocked-companies screen: its title, its menu and its back. */
public class TitleBarTest extends AppTestBase {
    @Test
    public void titleBarShowsTheTitleItsMenuOpensTheAddDialogAndBackClosesTheScreen() {
        logIn("13900000031");
        Activity screen = Robolectric.buildActivity(BlockedEnterprisesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("屏蔽企业", ((TextView) screen.findViewById(R.id.title_tv)).getText().toString());

        ViewGroup menus = screen.findViewById(R.id.option_menu_ll);
        // Exactly one menu view must sit in the menu row; a second entry fails here.
        assertEquals(1, menus.getChildCount());
        assertEquals("新增", ((TextView) menus.getChildAt(0)).getText().toString());
        menus.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getLatestDialog gives the dialog Robolectric last saw shown. Idling first lets a posted
        // show take place.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.input_enterprise_et));
        dialog.dismiss();

        // Toolbar creates its navigation button as an ImageButton alongside the title view, so the
        // scan picks it out. With several ImageButtons the last one is kept; with none, back stays
        // null and the click throws.
        Toolbar toolbar = (Toolbar) screen.findViewById(R.id.title_tv).getParent();
        View back = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                back = toolbar.getChildAt(i);
            }
        }
        // Checked beforehand so that only the back click can account for the finish.
        assertFalse(screen.isFinishing());
        back.performClick();
        assertTrue(screen.isFinishing());
    }
}
