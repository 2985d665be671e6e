/*
 * Stand-in for the simulation runtime's frame element: a JFrame with a title; closing it runs its
 * "onClosing" action and, with "exit" true, ends the program through the view (EjsControl.exit).
 */
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        control.action(ControlFrame.this, "onClosing");
        if (exit) control.exit(frame);
        else frame.setVisible(false);
      }
    });
  }

  @Override protected Window getWindow() { return frame; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "exit": exit = toBoolean(value); break;
      default: super.set(property, value);
    }
  }
}
