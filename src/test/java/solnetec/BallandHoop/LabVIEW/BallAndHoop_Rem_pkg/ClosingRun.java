package solnetec.BallandHoop.LabVIEW.BallAndHoop_Rem_pkg;

import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Starts the lab as main does, connects it when asked ("connect"), then closes its window as the
 * user does; the lab's closing ends this JVM. A shutdown hook prints what the model freed.
 */
public class ClosingRun {
  /**
   * Runs outside JUnit, because the lab's closing ends this JVM. runClosing reads what it prints
   * and its exit code.
   */
  public static void main(String[] args) throws Exception {
    BallAndHoop_Rem._common_initialization(new String[0]);
    BallAndHoop_Rem model = new BallAndHoop_Rem(new String[0]);
    // The hook runs as the JVM exits, so it shows the model after the lab freed it.
    Runtime.getRuntime().addShutdownHook(new Thread(() ->
        System.out.println("freed " + (model.KG == null) + ", playing " + model._simulation.isPlaying()
            + ", nucleo " + model.nucleo.isConnected())));
    if (args.length > 0 && args[0].equals("connect")) {
      // invokeAndWait makes sure "connected" is printed only after the press was handled.
      SwingUtilities.invokeAndWait(() -> model._view.Connect.doClick());
      System.out.println("connected " + model.connected);
    }
    Window frame = (Window) model._view.Frame;
    SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
  }
}
