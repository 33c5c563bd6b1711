/* Stand-in for the RTC SDK's native library lib_RongRTC_so.so (a device and renderer, not served here):
 * cn.rongcloud.rtc.CenterManager loads it at start-up; no Java code of the app calls into it. */
