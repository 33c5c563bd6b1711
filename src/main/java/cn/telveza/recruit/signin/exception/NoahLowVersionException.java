/*
 * Unchecked exception carrying only a message, thrown to signal a low-version condition.
 */
package cn.telveza.recruit.signin.exception;

public class NoahLowVersionException extends RuntimeException {
    public NoahLowVersionException(String msg) {
        super(msg);
    }
}
