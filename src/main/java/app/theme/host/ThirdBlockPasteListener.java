package app.theme.host;

import co.belrabex.hyperokyc.view.HVPasteHandleEditText;

/**
 * A paste into the third block fills all three blocks from the clipboard.
 */
public class ThirdBlockPasteListener implements HVPasteHandleEditText.a_2 {

    public final AadhaarEntryFragment fragment;

    public ThirdBlockPasteListener(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        AadhaarEntryFragment.fillFromClipboard(fragment);
    }
}
