/*
 * Unchecked exception carrying only a message, thrown to signal a permission condition.
 */
package cn.telveza.recruit.signin.exception;

public class NoahPermissionException extends RuntimeException {
    public NoahPermissionException(String msg) {
        super(msg);
    }
}
