/*
 * Runs with no assertions: after setup() it writes the window title, the labels of the exit,
 * memory, refresh and search buttons, and the entry's starting text to standard output.
 */
package com.fenbebex.fastappinstaller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Launches the activity in Robolectric and prints what its screen shows.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		fastappinstaller a = Robolectric.buildActivity(fastappinstaller.class).setup().get();
		System.out.println("Title: " + a.getTitle());
		System.out.println("Buttons: " + a.exit.getText() + " | " + a.memory.getText() + " | " + a.refresh.getText() + " | " + a.search.getText());
		System.out.println("Entry: " + a.entry.getText());
	}
}
