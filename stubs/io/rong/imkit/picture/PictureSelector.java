// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.picture;

import android.content.Intent;

import io.rong.imkit.picture.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** Reads the media a picture screen returned. */
public class PictureSelector {
    static final String EXTRA_RESULT = "extra_result_media";

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> list = data == null ? null : data.getParcelableArrayListExtra(EXTRA_RESULT);
        return list == null ? new ArrayList<>() : list;
    }
}
