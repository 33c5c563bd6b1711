package cn.telveza.recruit.im;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import cn.telveza.recruit.global.SaveUserData;
import cn.telveza.recruit.ui.MainIndexCompanyTabActivity;
import cn.telveza.recruit.ui2.MainIndexNormalTabActivity;

/** Chat actions: each party opens the chat from its message tab, as after logging in on its own phone. */
public abstract class ChatTestBase extends ImTestBase {

    /** The HR's message tab, then the conversation row showing row. */
    protected static Activity hrChat(String row) {
        switchTo(SaveUserData.USER_ROLE_COMPANY);
        return openRow(start(MainIndexCompanyTabActivity.class, new Intent().putExtra("tabIndex", 3)), row);
    }

    /** The seeker's message tab, then the conversation row showing row. */
    protected static Activity seekerChat(String row) {
        switchTo(SaveUserData.USER_ROLE_NORMAL);
        return openRow(start(MainIndexNormalTabActivity.class, new Intent().putExtra("tabIndex", 3)), row);
    }

    protected static Activity openRow(Activity main, String row) {
        waitUntil("conversation listed", () -> withText(root(main), row) != null);
        tapRow(root(main), row);
        return next();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Waits for the message card showing text, then taps its view id (a card's button). */
    protected static void tapInCard(Activity chat, String text, int id) {
        waitUntil("card shown: " + text, () -> withText(root(chat), text) != null);
        View card = withText(root(chat), text);
        while (card.findViewById(id) == null) card = (View) card.getParent();
        card.findViewById(id).performClick();
    }

    /** The text of view id in the dialog shown last. */
    protected static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || d.findViewById(id) == null ? null : ((TextView) d.findViewById(id)).getText().toString();
    }

    protected static void tapInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }
}
