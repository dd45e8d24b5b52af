// Stand-in for the GPU, since no GL runs here: a GL10 whose calls do nothing and answer zero,
// false or null, except glGenTextures(n, textures, offset), which hands out fresh names from 1.
package com.pelrario.stubs;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

public final class GL10StandIn
{
	private GL10StandIn()
	{
	}

	public static GL10 create()
	{
		final AtomicInteger lastTexture = new AtomicInteger();
		InvocationHandler handler = new InvocationHandler()
		{
			@Override
			public Object invoke(Object proxy, Method method, Object[] args)
			{
				String name = method.getName();
				if (method.getDeclaringClass() == Object.class)
				{
					if (name.equals("equals"))
					{
						return proxy == args[0];
					}
					return name.equals("hashCode") ? (Object) System.identityHashCode(proxy)
							: "GL10StandIn";
				}
				if (name.equals("glGenTextures") && args.length == 3 && args[1] instanceof int[])
				{
					int n = (Integer) args[0];
					int offset = (Integer) args[2];
					for (int i = 0; i < n; i++)
					{
						((int[]) args[1])[offset + i] = lastTexture.incrementAndGet();
					}
				}
				Class<?> type = method.getReturnType();
				// The zero value of a primitive type, read from a new one-element array.
				return type.isPrimitive() && type != void.class
						? Array.get(Array.newInstance(type, 1), 0) : null;
			}
		};
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
				new Class<?>[] { GL10.class }, handler);
	}
}
