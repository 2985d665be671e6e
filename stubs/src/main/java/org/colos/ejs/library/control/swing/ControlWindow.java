/*
 * Stand-in for the simulation runtime's window element: while windows are kept hidden (the model
 * is being built), a window asked to show waits, and shows once they are released. A window that
 * its view captured for an owner frame never shows on its own.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Point;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.RootPaneContainer;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public abstract class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final List<Window> waiting = new ArrayList<Window>();

  public static void setKeepHidden(boolean hidden) {
    List<Window> shown = new ArrayList<Window>();
    synchronized (ControlWindow.class) {
      keepHidden = hidden;
      if (!hidden) shown.addAll(waiting);
      waiting.removeAll(shown);
    }
    if (!shown.isEmpty()) EjsControl.onSwing(() -> { for (Window window : shown) window.setVisible(true); });
  }

  protected abstract Window getWindow();

  @Override public Object getObject() { return getWindow(); }
  @Override public Component getComponent() { return ((RootPaneContainer) getWindow()).getContentPane(); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "visible":
        boolean visible = toBoolean(value);
        synchronized (ControlWindow.class) {
          if (visible && control.isCaptured(name)) return;
          if (visible && keepHidden) waiting.add(getWindow());
          else getWindow().setVisible(visible);
        }
        break;
      case "location":
        int[] xy = toInts(value);
        Point origin = EjsControl.screenOrigin();
        getWindow().setLocation(origin.x + xy[0], origin.y + xy[1]);
        break;
      case "size":
        int[] size = toInts(value);
        getWindow().setSize(size[0], size[1]);
        break;
      default: super.set(property, value);
    }
  }
}
