/*
 * Keeps a list of subscriber objects and finds their handler methods by reflection on each post.
 * post copies the list under the lock, then walks each subscriber's classes up to Object. It keeps
 * one-parameter onEvent* methods whose parameter accepts the event and that no subclass
 * redeclares. deliver chooses the thread from the method's name, and invoke calls the method and
 * unwraps what it throws.
 */
package com.zenromex.cskz.ui.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus. A subscriber's one-parameter methods named onEvent (posting thread),
 * onEventMainThread (main looper), onEventBackgroundThread (a background thread when posted from
 * the main thread) and onEventAsync (a new thread) receive each posted event whose class,
 * superclasses or interfaces match the parameter.
 */
public class EventBus {

	private static final EventBus instance = new EventBus();

	private final List<Object> subscribers = new ArrayList<Object>();
	/**
	 * A single thread, so background deliveries posted from the main thread run one at a time, in
	 * post order.
	 */
	private final ExecutorService background = Executors.newSingleThreadExecutor();

	public static EventBus getInstance() {
		return instance;
	}

	/** Registering a subscriber that is already registered changes nothing. */
	public synchronized void register(Object subscriber) {
		// Subscribers are compared by identity, not equals, just as unregister compares them.
		for (Object s : subscribers) {
			if (s == subscriber) {
				return;
			}
		}
		subscribers.add(subscriber);
	}

	public synchronized void unregister(Object subscriber) {
		// Walking backwards means remove(i) never shifts an entry that has not been checked yet.
		for (int i = subscribers.size() - 1; i >= 0; i--) {
			if (subscribers.get(i) == subscriber) {
				subscribers.remove(i);
			}
		}
	}

	public void post(Object event) {
		if (event == null) {
			return;
		}
		List<Object> current;
		synchronized (this) {
			// Because of the copy, a subscriber may register or unregister during delivery without
			// changing the list being iterated.
			current = new ArrayList<Object>(subscribers);
		}
		boolean onMain = Looper.myLooper() == Looper.getMainLooper();
		for (Object subscriber : current) {
			for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Method method : c.getDeclaredMethods()) {
					Class<?>[] types = method.getParameterTypes();
					// A name such as onEventFoo passes this filter, but deliver calls none of it.
					// Bridge methods are skipped so that a generic override is not called twice.
					if (types.length == 1 && method.getName().startsWith("onEvent") && !method.isBridge()
							&& types[0].isInstance(event) && !overridden(subscriber.getClass(), c, method)) {
						deliver(subscriber, method, event, onMain);
					}
				}
			}
		}
	}

	private static boolean overridden(Class<?> top, Class<?> declaring, Method method) {
		// Example: B extends A and both declare onEvent(Flush). A's method is found redeclared in
		// B and skipped, while B's method, reached with c equal to declaring, is delivered once.
		for (Class<?> c = top; c != declaring; c = c.getSuperclass()) {
			try {
				c.getDeclaredMethod(method.getName(), method.getParameterTypes());
				return true;
			} catch (NoSuchMethodException e) {
				// not redeclared here
			}
		}
		return false;
	}

	private void deliver(final Object subscriber, final Method method, final Object event, boolean onMain) {
		Runnable call = new Runnable() {
			@Override
			public void run() {
				invoke(subscriber, method, event);
			}
		};
		String name = method.getName();
		if (name.equals("onEvent")) {
			// Runs on the posting thread; if the subscriber throws, the exception leaves post and
			// the remaining subscribers get nothing.
			call.run();
		} else if (name.equals("onEventMainThread")) {
			if (onMain) {
				call.run();
			} else {
				// A new Handler on each post, which needs nothing but the main looper.
				new Handler(Looper.getMainLooper()).post(call);
			}
		} else if (name.equals("onEventBackgroundThread")) {
			if (onMain) {
				background.execute(call);
			} else {
				call.run();
			}
		} else if (name.equals("onEventAsync")) {
			new Thread(call).start();
		}
	}

	private static void invoke(Object subscriber, Method method, Object event) {
		try {
			// Required for methods declared in private or anonymous classes, such as the test
			// markers.
			method.setAccessible(true);
			method.invoke(subscriber, event);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			}
			// Checked exceptions and errors thrown by the subscriber are wrapped; runtime
			// exceptions pass through unchanged.
			throw new IllegalStateException(cause);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
