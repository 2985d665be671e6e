/*
 * Stand-in for the simulation runtime's Simulation class, which no registry serves: it binds a
 * model to its view, resets both, and plays the model in a thread of its own at the set frame
 * rate, bringing the view up to date (on the Swing thread) after each frame. The locale, applet and
 * Moodle parts are plain: they keep what they are given.
 */
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.JComponent;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  public VideoUtil videoUtil;
  public MoodleConnection moodle;

  private static String pathToLibrary;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay, ended;
  private int fps = 10, stepsPerDisplay = 1;
  private volatile Thread thread;
  private LocaleItem localeItem = LocaleItem.getLocaleItem(LocaleItem.DEFAULT);

  public static void setPathToLibrary(String path) { pathToLibrary = path; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }

  /** Takes the model, and gives a launch from a course page its Moodle connection. */
  public void setModel(Model model) {
    this.model = model;
    initMoodle();
  }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public void setFPS(int fps) { this.fps = fps; }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** On the Swing thread, as the model's initialization may change the view's look. */
  public void reset() {
    EjsControl.onSwing(() -> {
      model._resetModel();
      view.reset();
      model._initializeModel();
      model._updateModel();
      view.update();
    });
    if (autoplay) play();
  }

  public synchronized void play() {
    if (ended || thread != null) return;
    thread = new Thread(this::run, "Simulation");
    thread.setDaemon(true);
    thread.start();
  }
  public synchronized void pause() { thread = null; }
  public boolean isPlaying() { return thread != null; }
  public boolean isPaused() { return !isPlaying(); }
  /** The simulation stops for good: play does nothing after this. */
  public synchronized void setEnded() {
    ended = true;
    thread = null;
  }

  private void run() {
    Thread me = Thread.currentThread();
    while (thread == me) {
      long start = System.currentTimeMillis();
      for (int i = 0; i < stepsPerDisplay; i++) {
        model._stepModel();
        model._updateModel();
      }
      view.update();
      try { Thread.sleep(Math.max(1, 1000 / fps - (System.currentTimeMillis() - start))); }
      catch (InterruptedException exc) { return; }
    }
  }

  /** The view's "_ejs_SecondAction_": after a control's action the view shows the model's values. */
  public void updateAfterModelAction() { view.update(); }

  /** The runtime's own arguments are not part of the stand-in: the lab's options are read by the model. */
  public void processArguments(String[] args) {
  }

  /** The stand-in shows no description window, so there is nothing to rebuild. */
  public void recreateDescriptionPanel() {
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  public void setLocaleItem(LocaleItem item, boolean recreateDescription) {
    localeItem = item;
    EjsControl.onSwing(this::setViewLocale);
    if (recreateDescription) recreateDescriptionPanel();
  }

  /** Subclasses re-apply their texts; components made from now on take the item's locale. */
  protected void setViewLocale() { JComponent.setDefaultLocale(localeItem.getLocale()); }

  /** The launch page's applet, where the model was launched from one; null otherwise. */
  public LauncherApplet initMoodle() { return model == null ? null : model._getApplet(); }

  public abstract List<String> getWindowsList();
  public abstract String getMainWindow();
}
