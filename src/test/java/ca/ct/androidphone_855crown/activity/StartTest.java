/*
 * Starts the app at its login screen under native graphics, and draws the whole window into an
 * ARGB bitmap the size of the decor view. It writes the bitmap out as a PNG and passes when the
 * file is not empty.
 */
package ca.ct.androidphone_855crown.activity;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The app's start here: the launcher screen, against the game-server stand-in, saved as target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

	@Test
	public void startShowsTheLoginScreen() throws Exception {
		LoginActivity login = startLogin();
		View screen = login.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			// Quality 100 is passed, though PNG is lossless and Android ignores the quality for
			// it.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertTrue(png.length() > 0);
	}
}
