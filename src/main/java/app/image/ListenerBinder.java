package app.image;

import co.belrabex.hypersnapsdk.imaging.p_2;

/**
 * Holds its p_2 owner and adds nothing beyond implementing p_2.a_2.
 */
public final class ListenerBinder implements p_2.a_2 {
	
	public final p_2 owner;
	
	public ListenerBinder(p_2 owner) {
		this.owner = owner;
	}
}
