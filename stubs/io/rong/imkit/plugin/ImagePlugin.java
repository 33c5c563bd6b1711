// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.utils.KitRes;

import java.util.LinkedHashMap;

/** "图片" of the older input bar: picks pictures and hands them to the conversation screen to send. */
public class ImagePlugin implements IPluginModule {
    private RongExtension extension;

    @Override
    public Drawable obtainDrawable(Context context) {
        int res = KitRes.drawable(context, "rc_ext_plugin_image");
        return res == 0 ? null : ContextCompat.getDrawable(context, res);
    }

    @Override
    public String obtainTitle(Context context) {
        // Fixed title text; the kit reads it from a string resource, so its title follows the
        // device language.
        return "图片";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension extension) {
        this.extension = extension;
        // Opens the system content picker rather than the kit's own gallery screen.
        extension.startActivityForPluginResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 1, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || extension == null) {
            return;
        }
        LinkedHashMap<String, Integer> picked = new LinkedHashMap<>();
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                picked.put(data.getClipData().getItemAt(i).getUri().toString(), 1);
            }
        } else if (data.getData() != null) {
            picked.put(data.getData().toString(), 1);
        }
        extension.getFragment().onImageResult(picked, false);
    }
}
