package com.brarilix.app.events;

/**
 * An error worth reporting to analytics, with the class and method where it happened.
 */
public class AppErrorEvent {
    private final String error;
    private final String className;
    private final String methodName;

    public AppErrorEvent(String error, String className, String methodName) {
        this.error = error;
        this.className = className;
        this.methodName = methodName;
    }

    public String getError() {
        return error;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }
}
