package com.garrevio.whitelabel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.garrevio.whitelabel.activities.brewdog_flow.F1StartActivity;
import com.garrevio.whitelabel.activities.startactivity.StartActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): starts the backend replacement, launches the launcher activity
 * (StartActivity, or F1StartActivity with -Dstart.activity=f1) in Robolectric, lets the start-up calls
 * answer, prints the texts on screen and writes target/start/start.png. Run by the "start" Maven profile only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		AppTestSupport.backend();
		Class<? extends Activity> launcher = "f1".equals(System.getProperty("start.activity"))
				? F1StartActivity.class : StartActivity.class;
		Activity activity = Robolectric.buildActivity(launcher).setup().get();
		AppTestSupport.settle(Long.getLong("start.wait", 4000));

		View root = activity.getWindow().getDecorView();
		System.out.println("=== " + launcher.getSimpleName() + " shows:");
		for (String text : AppTestSupport.texts(root)) {
			System.out.println("  " + text);
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("=== dialog:");
			for (String text : AppTestSupport.texts(dialog.getWindow().getDecorView())) {
				System.out.println("  " + text);
			}
		}

		int w = 480, h = 800;
		root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, w, h);
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.WHITE);
		root.draw(canvas);
		File out = new File("target/start/start.png");
		out.getParentFile().mkdirs();
		try (OutputStream os = new FileOutputStream(out)) {
			assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, os));
		}
		System.out.println("=== screenshot: " + out.getAbsolutePath());
	}
}
