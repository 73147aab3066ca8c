package com.brarilix.app.ui.blockingflows;

/**
 * Contract for a step that blocks with a dialog while it is pending.
 */
public interface BlockingFlow {
	
	boolean canShow();

	void complete();
	
	void hide();
	
	boolean isComplete();
	
	boolean isPending();
	
	void reset();
	
	void show();
	
}
