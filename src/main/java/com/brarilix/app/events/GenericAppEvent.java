/*
 * Describes an app event as a set of optional strings plus a creation time, with no setters on the
 * event itself. The constructor is private, so events come only from the nested builder: chained
 * setters fill the builder's fields, and build() copies them into a new event and stamps the time.
 * Any field that was never set stays null.
 */
package com.brarilix.app.events;

public class GenericAppEvent {
    private long timestamp;
    private String methodName;
    private String className;
    private String flow;
    private String log;
    private String event;
    private String reason;

    public String getClassName() {
        return className;
    }

    public String getEvent() {
        return event;
    }

    public String getFlow() {
        return flow;
    }

    public String getLog() {
        return log;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getReason() {
        return reason;
    }

    public long getTimestamp() {
        return timestamp;
    }


    /**
     * Each setter returns this so calls can be chained. The builder keeps its values after
     * build(), so calling it again gives a second event with the same strings and a new timestamp.
     */
    public static class GenericAppEventBuilder {
        private String className;
        private String flow;
        private String methodName;
        private String log;
        private String event;
        private String reason;

        public GenericAppEvent build() {
            GenericAppEvent genericAppEvent = new GenericAppEvent();
            genericAppEvent.className = className;
            genericAppEvent.methodName = methodName;
            genericAppEvent.flow = flow;
            genericAppEvent.log = log;
            genericAppEvent.event = event;
            genericAppEvent.reason = reason;
            // The time is taken when build() runs, not when the setters ran. Two builds a few
            // milliseconds apart differ only in timestamp.
            genericAppEvent.timestamp = System.currentTimeMillis();
            return genericAppEvent;
        }

        public GenericAppEventBuilder setClassName(String className) {
            this.className = className;
            return this;
        }

        public GenericAppEventBuilder setEvent(String event) {
            this.event = event;
            return this;
        }

        public GenericAppEventBuilder setFlow(String flow) {
            this.flow = flow;
            return this;
        }

        public GenericAppEventBuilder setLog(String log) {
            this.log = log;
            return this;
        }

        public GenericAppEventBuilder setMethodName(String methodName) {
            this.methodName = methodName;
            return this;
        }

        public GenericAppEventBuilder setReason(String reason) {
            this.reason = reason;
            return this;
        }
    }

    /**
     * Private, so the only way to create an event is GenericAppEventBuilder.build().
     */
    private GenericAppEvent() {
    }

    public static class Constants {
        public static String EMANDATE_REGISTRATION_FLOW="emandate_registration_flow";
    }
}
