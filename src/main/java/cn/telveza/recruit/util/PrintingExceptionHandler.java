package cn.telveza.recruit.util;

/**
 * Uncaught-exception handler that prints only the throwable's toString to standard output, with no
 * stack trace, and lets the thread end.
 */
class PrintingExceptionHandler implements Thread.UncaughtExceptionHandler {
    final ThreadUtils.UtilsThreadFactory factory;

    PrintingExceptionHandler(ThreadUtils.UtilsThreadFactory factory) {
        this.factory = factory;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        System.out.println(e);
    }
}
