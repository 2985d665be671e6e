/*
 * Drives the lab's Swing window as a user would. The tests cover starting through main, embedding
 * through getModelPane, the four mode buttons, the sliders and text fields, and closing the
 * window. Two helpers support the checks: one collects the visible texts, and the other counts
 * live "Simulation" threads so a test can tell whether a simulation started or ended. The models
 * come from main or start and are torn down by the inherited closeLab. The closing test runs in a
 * JVM of its own through runClosing, because closing outside launcher mode ends the process.
 */
package solnetec.BallandHoop.LabVIEW.BallAndHoop_Rem_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/** The lab's window: start, embedding, modes, controls and closing. */
public class LabWindowTest extends LabTestSupport {

  /**
   * Collects what a user reads: label and button texts, plot titles, tab titles and the titles of
   * sliders with a titled border. It walks the components depth first, so the order follows that
   * walk.
   */
  private static List<String> texts(Component root) {
    List<String> texts = new ArrayList<String>();
    for (Component c : components(root)) {
      if (c instanceof JLabel) texts.add(((JLabel) c).getText());
      if (c instanceof AbstractButton) texts.add(((AbstractButton) c).getText());
      if (c instanceof PlottingPanel2D) texts.add(((PlottingPanel2D) c).getTitle());
      if (c instanceof JTabbedPane)
        for (int i = 0; i < ((JTabbedPane) c).getTabCount(); i++) texts.add(((JTabbedPane) c).getTitleAt(i));
      if (c instanceof JSliderDouble && ((JSliderDouble) c).getBorder() instanceof TitledBorder)
        texts.add(((TitledBorder) ((JSliderDouble) c).getBorder()).getTitle());
    }
    return texts;
  }

  /**
   * Threads from earlier tests may still be alive, so the tests compare this count with a baseline
   * rather than with a fixed number.
   */
  private static long simulationThreads() {
    return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().equals("Simulation") && t.isAlive()).count();
  }

  @Test
  public void mainOpensThePlayingLabWindowInNimbus() throws Exception {
    long playing = simulationThreads();
    // The launcher property is set only around main, so the lab starts in launcher mode, where
    // closing is expected to dispose the window without ending the JVM. It is cleared in finally
    // so that later tests start normally.
    System.setProperty("org.osp.launcher", "true");
    try {
      BallAndHoop_Rem.main(new String[0]);
    } finally {
      System.clearProperty("org.osp.launcher");
    }
    JFrame frame = null;
    // The frame is found by its title among the showing frames; if several match, the last one
    // wins.
    for (Frame f : Frame.getFrames())
      if (f.isShowing() && "Ball and Hoop".equals(f.getTitle())) frame = (JFrame) f;
    assertNotNull("the lab window is shown", frame);
    assertEquals(new Dimension(839, 611), frame.getSize());
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    assertEquals(playing + 1, simulationThreads());
    List<String> texts = texts(frame.getContentPane());
    for (String text : new String[] { "Init", "Zeros", "Hoop", "Man", "Connect", "Draw Properties", "Hoop Angle",
        "Kp = 2.0800", "Ti = 0.5492", "Td = 0.0000", "Amplitude= 0.30", "Lab Status:  ", "Remote", " Connected: ", "No",
        "Ball Angle Deviation", "Control Signal", " K=", "Slosh", "Tau" })
      assertTrue(text + " in " + texts, texts.contains(text));
    // The expected start state: only the Init radio button is selected, every tabbed pane shows
    // its second tab (index 1), and every check box is ticked.
    for (Component c : components(frame.getContentPane())) {
      if (c instanceof JRadioButton) assertEquals(((JRadioButton) c).getText().equals("Init"), ((JRadioButton) c).isSelected());
      if (c instanceof JTabbedPane) assertEquals(1, ((JTabbedPane) c).getSelectedIndex());
      if (c instanceof JCheckBox) assertTrue(((JCheckBox) c).isSelected());
    }
    // In launcher mode closing the window frees the model and disposes the window, and the JVM goes on.
    JFrame shown = frame;
    try {
      onEdt(() -> shown.dispatchEvent(new WindowEvent(shown, WindowEvent.WINDOW_CLOSING)));
    } finally {
      // Launcher mode is switched off even if the close fails, so later tests do not inherit it.
      OSPRuntime.setLauncherMode(false);
    }
    // A window that is no longer displayable has been disposed. The thread count falling back to
    // the baseline shows that the simulation ended.
    assertFalse(frame.isDisplayable());
    waitFor("the simulation to end", () -> simulationThreads() == playing);
  }

  @Test
  public void lookAndFeelArgumentIsAppliedWithItsDecoration() throws Exception {
    try {
      // The look and feel is set on the Swing thread. -_doNotDecorateWindows turns off decorated
      // frames, and the second call, without that flag, is expected to turn them back on. The
      // finally block restores the default for other tests.
      onEdt(() -> BallAndHoop_Rem._common_initialization(new String[] { "-_lookAndFeel", MetalLookAndFeel.class.getName(), "-_doNotDecorateWindows" }));
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      onEdt(() -> BallAndHoop_Rem._common_initialization(new String[] { "-_lookAndFeel", MetalLookAndFeel.class.getName() }));
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  public void modelPaneEmbedsTheLabInTheCallersWindow() throws Exception {
    // Counting the showing frames first lets the test prove that getModelPane opened no frame of
    // its own, only the host.
    int shown = 0;
    for (Frame f : Frame.getFrames()) if (f.isShowing()) shown++;
    JFrame host = new JFrame("host");
    JComponent pane = BallAndHoop_Rem.getModelPane(new String[0], host);
    try {
      onEdt(() -> {
        host.setContentPane(pane);
        host.setSize(839, 611);
        host.setVisible(true);
      });
      int showing = 0;
      for (Frame f : Frame.getFrames()) if (f.isShowing()) showing++;
      assertEquals("only the host window opens", shown + 1, showing);
      assertTrue(texts(pane).containsAll(List.of("Connect", "Init", "Hoop Angle", "Control Signal", "No")));
    } finally {
      host.dispose();
    }
  }

  @Test
  public void modeButtonsShowTheirRows() throws Exception {
    BallAndHoop_RemView view = start()._view;
    // The test expects this mapping. Zeros sets acc "zeros" and sel 0, and shows the frequency row
    // and plot with the amplitude enabled. Hoop sets sel 1 and shows the hoop reference. Manual
    // sets "man" and sel 2 and shows the torque row. Init sets "init" and sel 3 and hides all
    // three rows.
    onEdt(() -> view.Zeros.doClick());
    assertEquals("zeros", model.acc);
    assertEquals(0, model.sel);
    assertTrue(view.Frec.isVisible() && view.plottingPanel.isVisible() && view.amp.isEnabled());
    onEdt(() -> view.Hoop_.doClick());
    assertEquals(1, model.sel);
    assertTrue(view.Hoop_Ref.isVisible());
    assertFalse(view.Frec.isVisible() || view.plottingPanel.isVisible() || view.amp.isEnabled());
    onEdt(() -> view.Manual.doClick());
    assertEquals("man", model.acc);
    assertEquals(2, model.sel);
    assertTrue(view.Tau_.isVisible());
    assertFalse(view.Hoop_Ref.isVisible());
    onEdt(() -> view.Init.doClick());
    assertEquals("init", model.acc);
    assertEquals(3, model.sel);
    assertFalse(view.Frec.isVisible() || view.Hoop_Ref.isVisible() || view.Tau_.isVisible());
  }

  @Test
  public void controlsReachTheModel() throws Exception {
    BallAndHoop_RemView view = start()._view;
    // A drag to 2.0 rad sets angleRefH. angH is expected in degrees, 2.0 × 180 / π ≈ 114.59, so
    // the field shows the rounded value "115".
    drag(view.HRef, 2.0);
    assertEquals(2.0, model.angleRefH, 1e-3);
    assertEquals(2.0 * 180 / Math.PI, model.angH, 0.1);
    assertEquals("115", view.value.getText());
    drag(view.Ball_Refr, 0.3);
    assertEquals("the ball reference", 0.3, model.angB, 1e-3);
    // A slider value of 150 gives kxx 150, K 1.5, and the field text "1.500" with three decimals.
    drag(view.deslizador, 150);
    assertEquals(150, model.kxx);
    assertEquals(1.5, model.K, 0);
    assertEquals("1.500", view.K_Value.getText());
    type(view.K_Value, "2.5");
    assertEquals(250, model.kxx);
    // 2.505 is expected not to match any allowed value, so kxx keeps the 250 that was set by
    // typing 2.5.
    type(view.K_Value, "2.505");
    assertEquals("a value not in the table leaves the row", 250, model.kxx);
    drag(view.Draw_size, 0.12);
    assertEquals(0.12, model.MaxR, 1e-4);
    // After the size drag, the drawing is expected to show ±MaxR on both axes.
    double[] bounds = view.DrawingPanel.getShownBounds();
    assertArrayEquals(new double[] { -model.MaxR, model.MaxR, -model.MaxR, model.MaxR }, bounds, 1e-9);
    // All three check boxes start ticked, so one click each is expected to clear the flags and
    // hide the three plots.
    onEdt(() -> view.hoop_angle.doClick());
    onEdt(() -> view.slosh_angle.doClick());
    onEdt(() -> view.control_signal.doClick());
    assertFalse(model.v_hoop || model.v_ball || model.v_tau);
    assertFalse(view.Plotting_Hoop_Angle.isVisible() || view.Plotting_Chi.isVisible() || view.Plotting_Control_Signal.isVisible());
  }

  @Test
  public void numberFieldKeepsTheVariableOnTextThatIsNotANumber() throws Exception {
    BallAndHoop_RemView view = start()._view;
    type(view.K_Value, "1.2");
    // Text that is not a number is expected to leave Ked at 1.2 and kxx at 120, and to put "1.200"
    // back in the field.
    type(view.K_Value, "twelve");
    assertEquals(1.2, model.Ked, 0);
    assertEquals(120, model.kxx);
    assertEquals("1.200", view.K_Value.getText());
  }

  @Test
  public void closingTheWindowFreesTheModelAndEndsTheProgram() throws Exception {
    // In a separate JVM, closing ends the program. The shutdown hook's line shows that KG was
    // freed, the simulation stopped and nucleo disconnected, and the exit code must be 0.
    String output = runClosing();
    assertTrue(output, output.contains("freed true, playing false, nucleo false"));
    assertTrue(output, output.endsWith("exit 0"));
  }
}
