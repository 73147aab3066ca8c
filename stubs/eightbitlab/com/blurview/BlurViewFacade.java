// Stand-in for BlurView (com.github.Dimezis:BlurView), which no served repository holds: only the
// members this app calls. The blur is a plain Java box blur instead of RenderScript.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);
}
