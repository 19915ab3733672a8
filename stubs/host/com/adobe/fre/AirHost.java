// Stand-in for the AIR runtime (not rebuilt), under Robolectric: it constructs the extension, calls
// initialize() and createContext(), gives the context the game's activity and calls the functions by
// name with string arguments; it prints each status event and launches each screen a call starts.
//   mvn -q test -Dtest=AirHost -Dcalls="sdk360_function_init http://game.example, sdk360_function_login"
package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.calmero.ane.extend.SDK360Extensionj;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AirHost {
	public static final List<String> events = new ArrayList<>();
	public static Activity screen; // the last screen launched
	private static FREContext context;

	@Test
	public void run() {
		start();
		for (String call : System.getProperty("calls", "").split(",")) {
			String[] words = call.trim().split("\\s+");
			try {
				call(words[0], Arrays.copyOfRange(words, 1, words.length));
			} catch (RuntimeException e) { // the runtime hands a function's exception to ActionScript
				System.out.println(words[0] + " threw " + e);
			}
		}
	}

	public static void start() {
		// a request runs when it is made; its answer is handled when the main thread is idled
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		events.clear();
		FREContext.statusListener = (code, level) -> {
			events.add(code + "/" + level);
			System.out.println("event " + code + "/" + level);
		};
		FREExtension extension = new SDK360Extensionj();
		extension.initialize();
		context = extension.createContext("");
		context.activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	public static void call(String name, String... args) {
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = FREObject.newObject(args[i]);
		}
		context.getFunctions().get(name).call(context, objects);
		settle();
	}

	// Runs what the main thread has queued, and launches each screen started meanwhile.
	public static void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			try {
				screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
						.asSubclass(Activity.class), intent).setup().get();
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			System.out.println("screen " + screen.getClass().getSimpleName());
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
