/*
 * Forwards a paste into the second block to fillFromClipboard, which fills all three blocks from a
 * 12-digit clip.
 */
package app.theme.host;

import co.belrabex.hyperokyc.view.HVPasteHandleEditText;

public class SecondBlockPasteListener implements HVPasteHandleEditText.OnPasteListener {

    public final AadhaarEntryFragment fragment;

    public SecondBlockPasteListener(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPaste() {
        AadhaarEntryFragment.fillFromClipboard(fragment);
    }
}
