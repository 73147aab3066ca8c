/*
 * Describes a form submission by name, with its data string and a success flag, none of which can
 * change after construction.
 */
package com.brarilix.app.events;

public class FormSubmitEvent {
    private String name;

    private String data;

    private boolean success;

    public FormSubmitEvent(final String name, final String data, final boolean success)
    {
        this.name = name;
        this.data = data;
        this.success = success;
    }

    public String getData()
    {
        return data;
    }

    public String getName()
    {
        return name;
    }

    public boolean isSuccess()
    {
        return success;
    }

    @Override
    public String toString() {
        // Lists name, data and success after the simple class name, as in FormSubmitEvent {name :
        // x, data : y, success : true}.
        return new StringBuilder().append( getClass().getSimpleName() ).append( " {name : " ).append( name ).append( ", data : " ).append( data ).append( ", success : " ).append( success ).append( "}" ).toString();
    }
}
