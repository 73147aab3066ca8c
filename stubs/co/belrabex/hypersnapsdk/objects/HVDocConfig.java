// Stand-in for the capture SDK's document capture settings (the "config" extra).
package co.belrabex.hypersnapsdk.objects;

import java.io.Serializable;

public class HVDocConfig implements Serializable {

    public enum Document {
        CARD(0.625f), A4(1.414f), PASSPORT(0.7f), OTHER(0.625f);

        public final float aspectRatio;

        Document(float aspectRatio) {
            this.aspectRatio = aspectRatio;
        }

        public float getAspectRatio() {
            return aspectRatio;
        }
    }

    public String ocrEndpoint;
    private Document document = Document.CARD;
    private String docCaptureTitle;
    private String docCaptureDescription;
    private String docCaptureSubText;
    private boolean shouldSetPadding = true;
    private boolean shouldReadQR;

    public void setDocumentType(Document document) { this.document = document; }

    public Document getDocument() { return document; }

    public float getAspectRatio() { return document.aspectRatio; }

    /** Suffix of the files of this document type, e.g. "card". */
    public String getSuffixForDocument() { return document.name().toLowerCase(); }

    public void setDocCaptureTitle(String title) { this.docCaptureTitle = title; }

    public String getDocCaptureTitle() { return docCaptureTitle; }

    public void setDocCaptureDescription(String description) { this.docCaptureDescription = description; }

    public String getDocCaptureDescription() { return docCaptureDescription; }

    public void setDocCaptureSubText(String subText) { this.docCaptureSubText = subText; }

    public String getDocCaptureSubText() { return docCaptureSubText; }

    public boolean isShouldSetPadding() { return shouldSetPadding; }

    public void setShouldSetPadding(boolean shouldSetPadding) { this.shouldSetPadding = shouldSetPadding; }

    public boolean isShouldReadQR() { return shouldReadQR; }

    public void setShouldReadQR(boolean shouldReadQR) { this.shouldReadQR = shouldReadQR; }
}
