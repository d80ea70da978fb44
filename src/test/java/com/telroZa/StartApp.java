package com.telroZa;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app for a person to look at: `mvn -q test -Dtest=StartApp [-Durl=...]`. It is the
 * host's part only, asserts nothing, and surefire's default patterns leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		// When -Durl is given, the app opens it as an ACTION_VIEW intent. Otherwise it starts as
		// Browser.start(null) does.
		String url = System.getProperty("url");
		MainNavigationActivity activity = Browser.start(url == null ? null : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		View screen = activity.getWindow().getDecorView();
		// The NATIVE graphics mode on the class lets the decor view draw real pixels into this
		// bitmap.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// This writes into Maven's target folder, which a run through mvn has already made.
		try (FileOutputStream out = new FileOutputStream("target/start.png"))
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Loaded: " + Browser.lastLoaded());
		System.out.println("URL box: \"" + ((TextView)activity.findViewById(R.id.urlTextbox)).getText() + "\"");
		ViewGroup menu = activity.findViewById(R.id.additionalMenu);
		for (int i = 0; i < menu.getChildCount(); i++)
			System.out.println("Menu: " + ((TextView)menu.getChildAt(i)).getText());
		System.out.println("Screen: target/start.png");
	}
}
