package solnetec.BallandHoop.LabVIEW.BallAndHoop_Rem_pkg;

import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.After;

import standin.RemoteLab;

/** What the lab's tests share: the lab started as main starts it, a user's acts on the Swing thread, waits. */
abstract class LabTestSupport {
  /**
   * Like Runnable, but may throw, so onEdt can rethrow a checked failure on the test thread.
   */
  interface Act { void run() throws Exception; }

  protected BallAndHoop_Rem model;
  protected RemoteLab lab;

  /** The two steps of BallAndHoop_Rem.main, keeping the model. */
  protected BallAndHoop_Rem start(String... args) {
    BallAndHoop_Rem._common_initialization(args);
    // The model is kept so that closeLab frees it after each test.
    return model = new BallAndHoop_Rem(args);
  }

  /** The stand-in remote lab, on the ports the model names. */
  protected RemoteLab startLab() throws Exception {
    // These ports must match those the model connects to, or Connect gets no answer.
    lab = new RemoteLab(2055, 8081);
    lab.start();
    return lab;
  }

  /**
   * Runs after each test, and tests also call it between launches. A connected model is
   * disconnected through the button as a user would do it, then its simulation is ended and its
   * window disposed; the lab stops last.
   */
  @After
  public void closeLab() throws Exception {
    if (model != null) {
      if (model.connected) onEdt(() -> model._view.Connect.doClick());
      model._simulation.setEnded();
      onEdt(() -> ((Window) model._view.Frame).dispose());
    }
    if (lab != null) lab.stop();
  }

  /**
   * Runs act on the Swing thread and waits for it. A checked exception thrown there is rethrown
   * here unchanged.
   */
  static void onEdt(Act act) throws Exception {
    Exception[] failure = new Exception[1];
    SwingUtilities.invokeAndWait(() -> {
      try { act.run(); } catch (Exception exc) { failure[0] = exc; }
    });
    if (failure[0] != null) throw failure[0];
  }

  /**
   * Polls every 20 ms and fails after 10 seconds.
   */
  static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
    long end = System.currentTimeMillis() + 10000;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
      Thread.sleep(20);
    }
  }

  /**
   * Maps a double value to the slider's integer position, taking the integer minimum as 0. For
   * example, a range of 0 to 10 with integer maximum 1000 turns 2.5 into 250.
   */
  static int tick(JSliderDouble slider, double value) {
    return (int) Math.round((value - slider.getDoubleMinimum()) / (slider.getDoubleMaximum() - slider.getDoubleMinimum()) * slider.getMaximum());
  }

  /** A user's drag of the slider to value: press, move, release. */
  static void drag(JSliderDouble slider, double value) throws Exception {
    // Setting and clearing the adjusting flag around setValue lets listeners see a press and a
    // release, not only a new value.
    onEdt(() -> {
      slider.setValueIsAdjusting(true);
      slider.setValue(tick(slider, value));
      slider.setValueIsAdjusting(false);
    });
  }

  private static Runnable typing(JTextField field, String text) {
    return () -> {
      field.setText(text);
      // Fires the field's action listeners as Enter does.
      field.postActionEvent();
    };
  }

  /** A user's typing of text in the field, then Enter. */
  static void type(JTextField field, String text) throws Exception { onEdt(typing(field, text)::run); }

  /** The same, left to the Swing thread, for a field whose action opens a modal dialog. */
  static void typeLater(JTextField field, String text) { SwingUtilities.invokeLater(typing(field, text)); }

  /** Waits for the modal alert, closes it and gives its title and message. */
  static String closeAlert() throws Exception {
    JDialog[] dialog = new JDialog[1];
    waitFor("the alert", () -> {
      // If several dialogs are showing, the last one listed is taken.
      for (Window window : Window.getWindows())
        if (window instanceof JDialog && window.isShowing()) dialog[0] = (JDialog) window;
      return dialog[0] != null;
    });
    String[] text = new String[1];
    onEdt(() -> {
      // Expects an option-pane dialog, whose pane is the first component of the content pane.
      JOptionPane pane = (JOptionPane) dialog[0].getContentPane().getComponent(0);
      text[0] = dialog[0].getTitle() + ": " + pane.getMessage();
      // Setting the value closes the dialog as OK does, which lets the pending action go on.
      pane.setValue(JOptionPane.OK_OPTION);
    });
    return text[0];
  }

  /** Every component under root, depth first. */
  static List<Component> components(Component root) {
    List<Component> all = new ArrayList<Component>();
    all.add(root);
    if (root instanceof Container)
      for (Component child : ((Container) root).getComponents()) all.addAll(components(child));
    return all;
  }

  /** Runs ClosingRun in a JVM of its own, with these arguments, and gives what it printed; it must end by itself. */
  static String runClosing(String... args) throws Exception {
    List<String> command = new ArrayList<String>();
    // Uses the same java binary and class path, so the child runs the same classes.
    command.add(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java");
    command.add("-cp");
    command.add(System.getProperty("java.class.path"));
    command.add(ClosingRun.class.getName());
    for (String arg : args) command.add(arg);
    // Error output is merged in so that failures show in the returned text.
    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
    // If the window's closing leaves the child running, the child is killed so it does not outlive
    // the test.
    if (!process.waitFor(60, TimeUnit.SECONDS)) {
      process.destroyForcibly();
      fail("the program did not end when its window closed");
    }
    // "exit N" is appended so that callers can check endsWith("exit 0").
    return new String(process.getInputStream().readAllBytes()) + "exit " + process.exitValue();
  }
}
