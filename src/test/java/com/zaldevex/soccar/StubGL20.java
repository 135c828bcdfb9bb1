package com.zaldevex.soccar;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * A GL20 that draws nothing: glCreate and glGen calls return 1 and glGet...iv writes 1, so
 * textures, fonts, shaders and sprite batches can be built without a display.
 */
public final class StubGL20 {
	private StubGL20() {
	}

	public static GL20 create() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if (name.startsWith("glGet") && name.endsWith("iv") && args != null) {
						for (Object arg : args) {
							if (arg instanceof IntBuffer) {
								IntBuffer buffer = (IntBuffer) arg;
								buffer.put(buffer.position(), 1);
							}
						}
					}
					Class<?> type = method.getReturnType();
					if (type == int.class) {
						return name.startsWith("glCreate") || name.startsWith("glGen") ? 1 : 0;
					}
					if (type == boolean.class) {
						return false;
					}
					if (type == float.class) {
						return 0f;
					}
					return type == String.class ? "" : null;
				});
	}
}
