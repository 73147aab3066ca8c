package com.brarilix.app.events;

/**
 * A check box the user ticked or cleared, named by its id.
 */
public class CheckBoxToggleEvent {
    private final String name;
    private final boolean checked;

    public CheckBoxToggleEvent(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
