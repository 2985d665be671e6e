/*
 * Stand-in for the physics library's runtime settings, which no registry serves: the look and feel
 * with window decoration, and whether the program runs inside a launcher.
 */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  private static boolean launcherMode;

  /** Sets the look and feel of that class name, and whether it decorates frames and dialogs; false if it cannot be set. */
  public static boolean setLookAndFeel(boolean decorateWindows, String className) {
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      exc.printStackTrace();
      return false;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
    return true;
  }

  public static void setLauncherMode(boolean mode) { launcherMode = mode; }
  public static boolean isLauncherMode() { return launcherMode; }
}
