/*
 * Holds the text, images, tap targets, action buttons and timing fields of one notification, all
 * as strings. Each instance gets an id from the clock when it is built. Setters are plain void
 * assignments except setDomainUri, which returns this and so is the only one that can sit at the
 * head of a chained call. toString renders most fields in a readable form for logging.
 */
package com.brarilix.common;

public class Notification {

    private String body;
    private String category;
    private String dataUri;
    private String domainUri;
    /**
     * The first and second action buttons each pair a name with an intent string, kept in separate
     * fields and set independently; nothing checks that both halves of a pair are present.
     */
    private String firstActionButtonIntent;
    private String firstActionButtonName;
    /**
     * hours, timer and timerIn are kept as raw strings; no parsing or range check happens in this
     * class.
     */
    private String hours;
    private String icon;
    private String image;
    private String largeIcon;
    /**
     * Set at construction to the current time in milliseconds as decimal text, for example
     * "1700000000000"; two instances created within the same millisecond get equal ids. The field
     * is public and has no setter, so callers who need another id assign it directly.
     */
    public String id = String.valueOf(System.currentTimeMillis());
    /**
     * Target opened on a tap of the notification body; mainIntentButtonName is its label.
     */
    private String mainIntent;
    private String mainIntentButtonName;
    private String secondActionButtonIntent;
    private String secondActionButtonName;
    private String subTitle;
    private String timer;
    private String timerIn;
    private String title;
    private String uri;

    public String getBody() {
        return body;
    }

    public String getCategory() {
        return category;
    }

    public String getDataUri() {
        return dataUri;
    }

    public String getDomainUri() {
        return domainUri;
    }

    public String getFirstActionButtonIntent() {
        return firstActionButtonIntent;
    }

    public String getFirstActionButtonName() {
        return firstActionButtonName;
    }

    public String getHours() {
        return hours;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLargeIcon() {
        return largeIcon;
    }

    public String getMainIntent() {
        return mainIntent;
    }

    public String getMainIntentButtonName() {
        return mainIntentButtonName;
    }

    public String getSecondActionButtonIntent() {
        return secondActionButtonIntent;
    }

    public String getSecondActionButtonName() {
        return secondActionButtonName;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTimer() {
        return timer;
    }

    public String getTimerIn() {
        return timerIn;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }

    /**
     * Returns this, unlike the other setters, so calls such as new
     * Notification().setDomainUri(u).setTitle(t) work only with setDomainUri first.
     */
    public Notification setDomainUri(String domainUri) {
        this.domainUri = domainUri;
        return this;
    }

    public void setFirstActionButtonIntent(String firstActionButtonIntent) {
        this.firstActionButtonIntent = firstActionButtonIntent;
    }

    public void setFirstActionButtonName(String firstActionButtonName) {
        this.firstActionButtonName = firstActionButtonName;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }

    public void setMainIntent(String mainIntent) {
        this.mainIntent = mainIntent;
    }

    public void setMainIntentButtonName(String mainIntentButtonName) {
        this.mainIntentButtonName = mainIntentButtonName;
    }

    public void setSecondActionButtonIntent(String secondActionButtonIntent) {
        this.secondActionButtonIntent = secondActionButtonIntent;
    }

    public void setSecondActionButtonName(String secondActionButtonName) {
        this.secondActionButtonName = secondActionButtonName;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setTimerIn(String timerIn) {
        this.timerIn = timerIn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    @Override
    public String toString() {
        // Lists every field except id and mainIntentButtonName, in an order that does not follow
        // field declaration. A null field is appended as the text null. Timer, hours and timerIn
        // are written after their keys without an opening quote.
        return new StringBuilder("Notification{").
                append("title='").append(title).append('\'').append(", ").
                append("subtitle='").append(subTitle).append('\'').append(", ").
                append("icon='").append(icon).append('\'').append(", ").
                append("category='").append(category).append('\'').append(", ").
                append("body='").append(body).append('\'').append(", ").
                append("image='").append(image).append('\'').append(", ").
                append("mainIntent='").append(mainIntent).append('\'').append(", ").
                append("firstActionButtonName='").append(firstActionButtonName).append('\'').append(", ").
                append("firstActionButtonIntent='").append(firstActionButtonIntent).append('\'').append(", ").
                append("secondActionButtonName='").append(secondActionButtonName).append('\'').append(", ").
                append("secondActionButtonIntent='").append(secondActionButtonIntent).append('\'').append(", ").
                append("uri='").append(uri).append('\'').append(", ").
                append("dataUri='").append(dataUri).append('\'').append(", ").
                append("domainUri='").append(domainUri).append('\'').append(", ").
                append("largeIcon='").append(largeIcon).append('\'').append(", ").
                append("timer=").append(timer).append('\'').append(", ").
                append("hours=").append(hours).append('\'').append(", ").
                append("timerIn=").append(timerIn).
                append('}').
                toString();
    }

}
