package app.image;

import co.belrabex.hypersnapsdk.imaging.FaceCropTask;

import com.google.mlkit.vision.face.Face;

/**
 * Hands the face the detector found back to its FaceCropTask owner.
 */
public final class ListenerBinder implements FaceCropTask.FaceDetectListener {
	
	public final FaceCropTask owner;
	
	public ListenerBinder(FaceCropTask owner) {
		this.owner = owner;
	}

	@Override
	public void onFaceDetected(Face face) {
		FaceCropTask.notifyFaceDetected(owner, face);
	}
}
