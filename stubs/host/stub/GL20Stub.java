// Stand-in for the renderer under Robolectric: a GL20 (and the GL10 that the backend's renderer
// callbacks take) that draws nothing. Names it creates are 1, shaders compile and programs link;
// every other call answers its type's default.
package stub;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;
import java.nio.IntBuffer;

public class GL20Stub {
	public static Object create() {
		return Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class, GL10.class },
				(proxy, method, args) -> {
					String name = method.getName();
					Class<?> type = method.getReturnType();
					if (name.startsWith("glCreate") || name.startsWith("glGen") && type == int.class) {
						return 1;
					}
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
							&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS)) {
						((IntBuffer) args[2]).put(0, 1);
					}
					if (type == boolean.class) return false;
					if (type == int.class) return 0;
					if (type == float.class) return 0f;
					if (type == long.class) return 0L;
					return null;
				});
	}
}
