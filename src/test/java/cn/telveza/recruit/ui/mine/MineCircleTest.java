package cn.telveza.recruit.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.telveza.recruit.R;
import cn.telveza.recruit.base.SchemeFilterActivity;
import cn.telveza.recruit.ui.normal.mine.MineCircleActivity;
import cn.telveza.recruit.ui2.circle2.mine.Circle2MinePubActivity;

/** The "my circle" link (noah://openMyCircle) opens the seeker's circle page, whose "my posts" row opens the posts. */
public class MineCircleTest extends MineTestBase {
    @Test
    public void theMyCircleLinkOpensMyCircleAndItsPostsRow() {
        logIn("13900001491");
        // Only the filter is built here; follow picks up the circle screen that the filter starts.
        Robolectric.buildActivity(SchemeFilterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("noah://openMyCircle"))).setup();
        MineCircleActivity circle = follow(MineCircleActivity.class);
        // The row's label sits in the row layout's tv_user_itemName.
        assertEquals("我的发布", ((TextView) circle.findViewById(R.id.me_releases).findViewById(R.id.tv_user_itemName)).getText().toString());
        click(circle.findViewById(R.id.me_releases));
        assertNotNull(nextStarted(Circle2MinePubActivity.class));
    }
}
