package app.theme.host;

import co.belrabex.hyperokyc.view.HVPasteHandleEditText;

/**
 * A paste into the second block fills all three blocks from the clipboard.
 */
public class SecondBlockPasteListener implements HVPasteHandleEditText.a_2 {

    public final AadhaarEntryFragment fragment;

    public SecondBlockPasteListener(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        AadhaarEntryFragment.fillFromClipboard(fragment);
    }
}
