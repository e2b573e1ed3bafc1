package com.cydelin.widgets;

//  Listener notified when a hold button changes.

public interface HoldButtonListener {
    /**
     * Called once on press and again on each repeat with the same configured delta.
     */
    public void onChange(float delta);
}
