/*
 * Gives each install a stable device identifier and offers a few checks on the manufacturer and
 * the location permissions. The constructor works out a UUID once per process and stores it in a
 * shared preferences file. deviceId reads that stored string back, so it returns an empty string
 * until a DeviceUtil has been built with a context at least once. The other static methods read
 * Build.MANUFACTURER or the permission grants directly.
 */
package cn.telveza.recruit.util.device;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

public class DeviceUtil {
	protected static final String PREFS_FILE = "device_id.xml";
	protected static final String PREFS_DEVICE_ID = "device_id";
	/**
	 * Process-wide cache of the identifier, shared by every instance.
	 */
	protected static UUID uuid;

	public DeviceUtil(Context ctx) {
		// Double-checked locking, so only the first construction reads or computes the id and
		// later constructions do nothing.
		if (uuid == null) {
			synchronized (DeviceUtil.class) {
				if (uuid == null) {
					final SharedPreferences prefs = ctx.getSharedPreferences(PREFS_FILE, 0);
					final String id = prefs.getString(PREFS_DEVICE_ID, null);

					// A stored id always wins, so the value stays the same across launches once it
					// has been written.
					if (id != null) {
						// Use the ids previously computed and stored in the
						// prefs file
						uuid = UUID.fromString(id);

					} else {

						final String androidId = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

						// Use the Android ID unless it's broken, in which case
						// fallback on deviceId,
						// unless it's not available, then fallback on a random
						// number which we store
						// to a prefs file
						try {
							// Builds a name-based UUID from the ANDROID_ID bytes, unless the value
							// is null or equals the one hard-coded value that is excluded.
							if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
								uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
							} else {
								// 6.0动态获取权限
								if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE)
										== PackageManager.PERMISSION_GRANTED) {
									// 应用程序已经获得授权
									final String deviceId = ((TelephonyManager) ctx
											.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
									// 6.0取出deviceID为空的问题
									String newDeviceId = null;
									// An empty device id counts as missing, and the code then
									// tries the slot-indexed call.
									if (deviceId != null && !deviceId.equals("")) {
										newDeviceId = deviceId;
									} else {
										// getDeviceId(int) needs API 23, so on older releases
										// newDeviceId stays null.
										if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
											newDeviceId = ((TelephonyManager) ctx
													.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId(0);
										}
									}
									// When no telephony id could be read, a random UUID is stored,
									// and it then stays fixed through the preferences file.
									uuid = newDeviceId != null
											? UUID.nameUUIDFromBytes(newDeviceId.getBytes("utf8"))
											: UUID.randomUUID();
								} else {
									// 未获得读取手机状态的权限，使用随机值
									uuid = UUID.randomUUID();
								}
							}
						} catch (UnsupportedEncodingException e) {
							// UTF-8 is always supported, so this checked exception is rethrown
							// unchecked.
							throw new RuntimeException(e);
						}

						// Write the value out to the prefs file
						prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).commit();
					}
				}
			}
		}
	}

	public static String deviceId(Context ctx) {
		// Returns an empty string when the constructor has not stored an id yet.
		return ctx.getSharedPreferences(PREFS_FILE, 0).getString(PREFS_DEVICE_ID, "");
	}

	/**
	 * 获取手机品牌
	 *
	 * @return
	 */
	public static String getPhoneBrand() {
		// MANUFACTURER is lowercased, so "HONOR" comes back as "honor"; null or empty gives
		// "unknown".
		String brand = Build.MANUFACTURER;
		if (brand != null && brand.length() > 0)
			return brand.toLowerCase();
		return "unknown";
	}

	/**
	 * 判断是否是华为
	 *
	 * @return
	 */
	public static boolean isHuaWei() {
		String brand = DeviceUtil.getPhoneBrand();
		// Matches substrings of the lowercased brand from getPhoneBrand.
		return brand.contains("HUAWEI") || brand.contains("OCE") || brand.contains("huawei") || brand.contains("honor");

	}

	/**
	 * 是否开启定位权限
	 *
	 * @param ctx
	 * @return
	 */
	public static boolean isLocServiceEnable(Context ctx) {
		int permissionByNetwork = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_COARSE_LOCATION);
		int permissionByGPS = ContextCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION);
		// True when either the coarse or the fine location permission is granted; it checks
		// permission grants, not whether a location service is switched on.
		return (permissionByNetwork == PackageManager.PERMISSION_GRANTED
				|| permissionByGPS == PackageManager.PERMISSION_GRANTED);
	}

	/**
	 * 判断是否是vivo
	 *
	 * @return
	 */
	public static boolean isVivoDevice() {
		// Case-insensitive exact match on the manufacturer string.
		return Build.MANUFACTURER.equalsIgnoreCase("vivo");
	}

}
