// Stand-in for RongCloud's IM kit (not served here), written from this app's callers: only the members they use.
package io.rong.imkit.conversation.extension.component.plugin;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import io.rong.imkit.conversation.extension.RongExtension;

/** A plugin that asked for permissions through RongExtension.requestPermissionForPluginResult. */
public interface IPluginRequestPermissionResultCallback {
    /** True when the plugin took care of the result. */
    boolean onRequestPermissionResult(Fragment fragment, RongExtension extension, int requestCode,
                                      @NonNull String[] permissions, @NonNull int[] grantResults);
}
