/*
 * Holds two private ints, subject and verb, each reachable only through its getter and setter and
 * each zero until set.
 */
package com.brarilix.app.ui.android_blb.dataModel.uimodel;

public class RelativeLayoutParams {

    private int subject;
    private int verb;

    public int getSubject() {
        return this.subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getVerb() {
        return this.verb;
    }

    public void setVerb(int verb) {
        this.verb = verb;
    }
}
