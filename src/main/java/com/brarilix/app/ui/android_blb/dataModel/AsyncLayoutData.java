/*
 * Describes a layout loaded asynchronously: an optional delay and timeout plus Gson JSON trees for
 * a placeholder and an error component, stored and returned without parsing.
 */
package com.brarilix.app.ui.android_blb.dataModel;

import com.google.gson.JsonObject;

public class AsyncLayoutData extends ViewData{
   /**
    * Boxed Integers, so null marks an absent delay or timeout rather than zero.
    */
   private Integer delay;
   private Integer timeoutInSec;
   /**
    * Held as raw JsonObject trees; nothing here interprets their contents.
    */
   private JsonObject placeholder;
   private JsonObject onErrorComponent;

    public Integer getDelay() {
        return delay;
    }

    public Integer getTimeoutInSec() {
        return timeoutInSec;
    }
    public JsonObject getOnErrorComponent() {
        return onErrorComponent;
    }

    public JsonObject getPlaceholder() {
        return placeholder;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public void setOnErrorComponent(JsonObject onErrorComponent) {
        this.onErrorComponent = onErrorComponent;
    }

    public void setPlaceholder(JsonObject placeholder) {
        this.placeholder = placeholder;
    }

    public void setTimeoutInSec(Integer timeoutInSec) {
        this.timeoutInSec = timeoutInSec;
    }
}
