/*
 * Describes one screen navigation: the screen name, an optional sub-name, an id, a layout id,
 * whether the screen was opened, and a channel set after construction. The longer constructors
 * chain down to the three-argument one, so every instance gets a name, id and layout id, and the
 * open flag defaults to true.
 */
package com.brarilix.app.events;

/**
 * Per page view event on app navigation.
 */
public class AppNavigationEvent
{
    /**
     * Stays true unless the four- or five-argument constructor passes false.
     */
    private boolean mOpen       = true;
    private String  mNewScreenName;
    private String  mNewScreenSubName;
    private String  mId;
    private String  mLayoutId;
    /**
     * No constructor sets this, so it stays null until setChannel is called.
     */
    private String channel;

    public AppNavigationEvent( final String newScreenName, final String id, final String layoutId, final boolean open )
    {
        this( newScreenName, id, layoutId );
        mOpen = open;
    }

    public AppNavigationEvent( final String newScreenName, final String newScreenSubName, final String id, final String layoutId, final boolean open )
    {
        this( newScreenName, id, layoutId, open );
        // Assigned after chaining, so only this constructor sets a sub-name; the others leave it
        // null.
        mNewScreenSubName = newScreenSubName;
    }

    public AppNavigationEvent( final String newScreenName, final String id, final String layoutId )
    {
        mNewScreenName = newScreenName;
        mId = id;
        mLayoutId = layoutId;
    }

    public String getChannel() {
        return channel;
    }

    public String getId() {
        return mId;
    }

    public String getLayoutId() {
        return mLayoutId;
    }

    public String getNewScreenName() {
        return mNewScreenName;
    }

    public String getNewScreenSubName() {
        return mNewScreenSubName;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    @Override
    public String toString() {
        // The sub-name and channel are left out of this text.
        return new StringBuilder().append( getClass().getSimpleName() ).append( " {new_screen_name : " ).append( mNewScreenName ).append( ", id : " ).append( mId ).append( ", layout_id : " ).append( mLayoutId ).append( ", opened : " ).append( mOpen ).append( "}" ).toString();
    }
}
