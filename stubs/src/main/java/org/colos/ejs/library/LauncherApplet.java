/*
 * Stand-in for the runtime's applet host (the web page's applet container), which cannot be had
 * here: it holds the launch parameters it is given and keeps which window it captured.
 */
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public class LauncherApplet {
  private final Map<String, String> parameters;
  private String capturedWindow;

  public LauncherApplet(Map<String, String> parameters) { this.parameters = new HashMap<String, String>(parameters); }

  /** The launch parameter of that name, null when absent. */
  public String getParameter(String name) { return parameters.get(name); }

  public void captureWindow(Model model, String windowName) { capturedWindow = windowName; }
  public String getCapturedWindow() { return capturedWindow; }
}
