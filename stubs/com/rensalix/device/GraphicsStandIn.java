package com.rensalix.device;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Stand-in for the GPU (there is none here): an OpenGL interface, such as libGDX's GL20 or
 * Android's GL10, whose every call does nothing and answers zero, false or empty, but for the
 * handles it makes, which are 1. Shaders report
 * that they compiled and linked, so sprite batches and stages can be built and drawn.
 */
public final class GraphicsStandIn {
    private static final int GL_COMPILE_STATUS = 0x8B81;
    private static final int GL_LINK_STATUS = 0x8B82;

    public static <T> T create(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    // glGetIntegerv and other queries leave their buffer untouched here, where a
                    // real driver writes the value.
                    if (args != null && args.length == 3 && args[2] instanceof IntBuffer
                            && (args[1].equals(GL_COMPILE_STATUS) || args[1].equals(GL_LINK_STATUS))) {
                        ((IntBuffer) args[2]).put(0, 1);
                    }
                    Class<?> returnType = method.getReturnType();
                    if (returnType == boolean.class) {
                        return false;
                    } else if (returnType == int.class) {
                        // Handles made by glCreate... and glGen... calls are never zero.
                        return method.getName().startsWith("glCreate")
                                || method.getName().startsWith("glGen") ? 1 : 0;
                    } else if (returnType == float.class) {
                        return 0f;
                    } else if (returnType == long.class) {
                        return 0L;
                    } else if (returnType == String.class) {
                        return "";
                    } else if (method.getName().equals("hashCode")) {
                        return System.identityHashCode(proxy);
                    }
                    return null;
                }));
    }

    private GraphicsStandIn() {
    }
}
