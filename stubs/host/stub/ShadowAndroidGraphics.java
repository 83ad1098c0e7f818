// Stand-in for the device under Robolectric: there is no EGL there, so the GL ES 2.0 check that
// libGDX's Android backend makes inside initialize() answers yes, and the device has no GL
// extensions (they are read only when a surface is made).
package stub;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	public boolean supportsExtension(String extension) {
		return false;
	}
}
