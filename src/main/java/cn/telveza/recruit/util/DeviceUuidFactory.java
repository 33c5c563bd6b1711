package cn.telveza.recruit.util;

import android.content.Context;

import cn.telveza.recruit.util.device.DeviceUtil;

/**
 * Device id bound to a context: constructing it makes sure the id is computed and stored.
 */
public class DeviceUuidFactory extends DeviceUtil {

    private final Context context;

    public DeviceUuidFactory(Context context) {
        super(context);
        this.context = context;
    }

    public String deviceId() {
        return deviceId(context);
    }
}
