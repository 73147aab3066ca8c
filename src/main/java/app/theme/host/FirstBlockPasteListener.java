package app.theme.host;

import co.belrabex.hyperokyc.view.HVPasteHandleEditText;

/**
 * A paste into the first block splits a clipboard number across all three blocks.
 */
public class FirstBlockPasteListener implements HVPasteHandleEditText.a_2 {

    public final AadhaarEntryFragment fragment;

    public FirstBlockPasteListener(AadhaarEntryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        AadhaarEntryFragment.fillFromClipboard(fragment);
    }
}
