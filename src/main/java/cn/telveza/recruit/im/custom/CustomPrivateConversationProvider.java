/*
 * Declares a deprecated, empty class holding an empty package-private callback interface.
 */
package cn.telveza.recruit.im.custom;

@Deprecated
public class CustomPrivateConversationProvider {

    interface MessagesCallback {
    }
}
