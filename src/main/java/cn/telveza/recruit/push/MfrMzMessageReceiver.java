/*
 * Subclass of MeizuPushReceiver that adds nothing, so all push handling comes from that base
 * class.
 */
package cn.telveza.recruit.push;

import org.android.agoo.mezu.MeizuPushReceiver;

public class MfrMzMessageReceiver extends MeizuPushReceiver {
}
