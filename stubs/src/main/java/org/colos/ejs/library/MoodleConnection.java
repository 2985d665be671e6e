/*
 * Stand-in for the runtime's connection to a Moodle course server, which cannot be had here: it
 * keeps the applet it was launched from and the simulation it serves, and opens nothing.
 */
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
