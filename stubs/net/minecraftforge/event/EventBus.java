// Stand-in for the mod loader's EventBus: post hands an event to each registered @ForgeSubscribe
// method whose parameter takes it.
package net.minecraftforge.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {

	private final List<Object> listeners = new ArrayList<>();
	private final List<Method> methods = new ArrayList<>();

	public void register(Object listener) {
		for (Method method : listener.getClass().getMethods()) {
			// Methods with other than one parameter are skipped silently here, whereas the mod
			// loader's bus rejects them with IllegalArgumentException.
			if (method.isAnnotationPresent(ForgeSubscribe.class) && method.getParameterCount() == 1) {
				listeners.add(listener);
				methods.add(method);
			}
		}
	}

	public void post(Event event) {
		for (int i = 0; i < methods.size(); i++) {
			if (methods.get(i).getParameterTypes()[0].isInstance(event)) {
				try {
					methods.get(i).invoke(listeners.get(i), event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
