package com.brarilix.app.data;

/**
 * A button of a server-driven card: its label and the page it opens (uri and dataUri).
 */
public class ButtonData {
    private String text;
    private String uri;
    private String dataUri;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getDataUri() {
        return dataUri;
    }

    public void setDataUri(String dataUri) {
        this.dataUri = dataUri;
    }
}
