/*
 * A 96 by 96 pixel orange square placed straight into the window manager at the top-start corner,
 * above the game's own windows. FLAG_NOT_FOCUSABLE leaves key input to the windows beneath it. The
 * constructor is private, so createView is the only way to get one, and it attaches the view at
 * once.
 */
package cn.ixleren.view;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

// The SDK's floating button over the game: a plain placeholder square in the window manager.
public class KysdFloatingView extends View {
	/**
	 * TYPE_APPLICATION_OVERLAY requires the draw-over-other-apps permission.
	 */
	private final WindowManager.LayoutParams params = new WindowManager.LayoutParams(96, 96,
			WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
			PixelFormat.TRANSLUCENT);

	private KysdFloatingView(Application application) {
		super(application);
		params.gravity = Gravity.TOP | Gravity.START;
		setBackgroundColor(Color.rgb(255, 140, 0));
	}

	public static KysdFloatingView createView(Application application) {
		KysdFloatingView view = new KysdFloatingView(application);
		view.addKysdFloatingView();
		return view;
	}

	public void addKysdFloatingView() {
		// The parent check stops a second addView of an already attached view.
		if (getParent() == null) {
			getContext().getSystemService(WindowManager.class).addView(this, params);
		}
	}

	public void removeKysdFloatingView() {
		// The parent check stops removeView on a view that is not attached.
		if (getParent() != null) {
			getContext().getSystemService(WindowManager.class).removeView(this);
		}
	}
}
