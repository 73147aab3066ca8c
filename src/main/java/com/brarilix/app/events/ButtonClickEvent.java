/*
 * Records a button press with its text and page title, plus the screen it came from, given either
 * as a Fragment or as a fragment name.
 */
package com.brarilix.app.events;

import androidx.fragment.app.Fragment;

public class ButtonClickEvent
{
    public String buttonText, buttonPageTitle, fragmentName;

    public Fragment buttonFragment;

    /**
     * Leaves fragmentName null, and the other constructor leaves buttonFragment null, so readers
     * must check which one is set.
     */
    public ButtonClickEvent(Fragment fragment, String text, String pageTitle)
    {
        this.buttonFragment = fragment;
        this.buttonText = text;
        this.buttonPageTitle = pageTitle;
    }

    public ButtonClickEvent(String fragmentName, String text, String pageTitle)
    {
        this.fragmentName = fragmentName;
        this.buttonText = text;
        this.buttonPageTitle = pageTitle;
    }

    public Fragment getButtonFragment()
    {
        return buttonFragment;
    }

    public String getButtonPageTitle()
    {
        return buttonPageTitle;
    }

    public String getButtonText()
    {
        return buttonText;
    }

    public String getFragmentName()
    {
        return fragmentName;
    }
}
