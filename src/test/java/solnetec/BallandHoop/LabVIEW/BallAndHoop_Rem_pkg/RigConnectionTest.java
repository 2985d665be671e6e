/*
 * Runs the lab against a RemoteLab that listens on ports 2055 and 8081. The tests check what the
 * model sends through lab.calls() and lab.valueOf(), and what it reads back into its fields.
 * connect starts the server before the model so that the Connect press finds an answer. The tests
 * cover the connect sequence, the camera, periodic reads, the writes made in each mode, clamping
 * with an alert, disconnecting and connecting again, reset, sends while unconnected, and closing
 * in another JVM.
 */
package solnetec.BallandHoop.LabVIEW.BallAndHoop_Rem_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.SwingUtilities;

import org.junit.Test;

import webcam.VideoReceiver;

/** The lab connected to the stand-in remote lab: connecting, live data, sends, disconnecting and closing. */
public class RigConnectionTest extends LabTestSupport {

  /**
   * The server comes first, then the model, then the Connect press on the Swing thread. In the
   * reverse order the press would find no server.
   */
  private BallAndHoop_RemView connect() throws Exception {
    startLab();
    BallAndHoop_RemView view = start()._view;
    onEdt(() -> view.Connect.doClick());
    return view;
  }

  /** The window says unconnected, and a press of Connect connects to the lab. */
  private void showsUnconnectedAndConnectsAgain(BallAndHoop_RemView view) throws Exception {
    assertEquals("No", view.Yes_or_No.getText());
    assertEquals("Connect", view.Connect.getText());
    onEdt(() -> view.Connect.doClick());
    assertTrue(lab.isRunning());
    assertEquals("Yes", view.Yes_or_No.getText());
  }

  @Test
  public void connectOpensAndRunsTheViAndShowsTheCamera() throws Exception {
    BallAndHoop_RemView view = connect();
    // The expected connect sequence is connect, open the VI by path, run it, then write Ring 3,
    // which matches Init's sel of 3. Connecting also sets the K slider's maximum to 896 and the
    // hoop plot's y range to 0 to 280.
    assertEquals(List.of("connect", "openVI [BallandHoop/app/BallandHoop_2.1.vi]", "runVI", "setValue [Ring, 3]"), lab.calls());
    assertTrue(lab.isRunning());
    assertEquals("Yes", view.Yes_or_No.getText());
    assertEquals("Disconnect", view.Connect.getText());
    assertEquals(896, view.deslizador.getDoubleMaximum(), 0);
    double[] bounds = view.Plotting_Hoop_Angle.getShownBounds();
    assertEquals(0, bounds[2], 0);
    assertEquals(280, bounds[3], 0);
    waitFor("a camera frame in the drawing", () -> view.Imagen.getImage() != null && view.Imagen.isVisible());
    // The frame count is taken only after the first image arrives. The test then needs more than
    // two further frames, which shows the stream keeps running.
    int frames = lab.framesServed();
    waitFor("more camera frames", () -> lab.framesServed() > frames + 2);
  }

  @Test
  public void liveDataIsReadEveryTsAndTraced() throws Exception {
    BallAndHoop_RemView view = connect();
    onEdt(() -> view.Hoop_.doClick());
    drag(view.HRef, 2.0);
    // Values written straight into the VI, BA and Tau, should come back in chi_r and Tau_r. The
    // hoop reference and angle read back should equal angH.
    model.vi.setValue("BA", 12.5);
    model.vi.setValue("Tau", 3.0);
    waitFor("the rig's answers", () -> model.angleRefH_r == model.angH && model.AngleH_r == model.angH
        && model.chi_r == 12.5 && model.Tau_r == 3.0);
    assertTrue(view.Ref_r.isVisible() && view.AngleH_r.isVisible());
    double t0 = model.t;
    long start = System.currentTimeMillis();
    Thread.sleep(500);
    // The timing check works like this: if 0.5 s passes, t may grow by at most 0.5 + 2·Ts.
    // IEEEremainder near zero shows that t stays a whole multiple of Ts, so each read adds exactly
    // Ts.
    double advanced = model.t - t0, elapsed = (System.currentTimeMillis() - start) / 1000.0;
    assertTrue("t advances", advanced > 0);
    assertTrue("at most one read each Ts", advanced <= elapsed + 2 * model.Ts);
    assertEquals("t advances by Ts", 0, Math.IEEEremainder(model.t, model.Ts), 1e-6);
    waitFor("the traces", () -> {
      List<double[]> points = view.chi_r.getPoints();
      return !points.isEmpty() && points.get(points.size() - 1)[1] == 12.5;
    });
    onEdt(() -> view.Manual.doClick());
    assertFalse("the reference is traced in Hoop mode only", view.Ref_r.isVisible());
  }

  @Test
  public void modeButtonsWriteRing() throws Exception {
    BallAndHoop_RemView view = connect();
    onEdt(() -> view.Zeros.doClick());
    // Ring is expected to carry each mode's sel value: 0 for Zeros, 1 for Hoop, 2 for Manual and 3
    // for Init.
    assertEquals(0, lab.valueOf("Ring"), 0);
    onEdt(() -> view.Hoop_.doClick());
    assertEquals(1, lab.valueOf("Ring"), 0);
    onEdt(() -> view.Manual.doClick());
    assertEquals(2, lab.valueOf("Ring"), 0);
    onEdt(() -> view.Init.doClick());
    assertEquals(3, lab.valueOf("Ring"), 0);
  }

  @Test
  public void zerosAndManualSendsReachTheVi() throws Exception {
    BallAndHoop_RemView view = connect();
    onEdt(() -> view.Zeros.doClick());
    type(view.Freccc, "1.25");
    assertEquals(1.25, lab.valueOf("Frec"), 0);
    onEdt(() -> {
      // Pressing the slider pauses the simulation. Each value set during the drag writes Frec at
      // once, and the release resumes play.
      view.frec.setValueIsAdjusting(true);
      assertFalse("the press pauses", model._simulation.isPlaying());
      view.frec.setValue(tick(view.frec, 2.0));
      assertEquals("the drag writes Frec", model.f, lab.valueOf("Frec"), 0);
      view.frec.setValueIsAdjusting(false);
    });
    assertEquals(2.0, lab.valueOf("Frec"), 1e-3);
    assertTrue("the release plays", model._simulation.isPlaying());
    onEdt(() -> view.Manual.doClick());
    // Both torque sliders write the same Tau control. At some point the model also sent
    // constantTau.
    drag(view._Tau_, 4.0);
    assertEquals(4.0, lab.valueOf("Tau"), 1e-2);
    drag(view.Tau2, -3.0);
    assertEquals(-3.0, lab.valueOf("Tau"), 1e-2);
    assertTrue(lab.calls().contains("setValue [Tau, " + model.constantTau + "]"));
  }

  @Test
  public void hoopSendsReachTheVi() throws Exception {
    BallAndHoop_RemView view = connect();
    onEdt(() -> view.Hoop_.doClick());
    drag(view.HRef, 2.0);
    assertEquals(model.angH, lab.valueOf("SP_Hoop"), 0);
    type(view.value, "150");
    assertEquals(150, lab.valueOf("SP_Hoop"), 0);
    drag(view.Kp_VH, 3.0);
    drag(view.Ti_VH, 5.0);
    drag(view.Td_VH, 1.0);
    assertEquals(model.Kp_VH, lab.valueOf("Kp"), 0);
    assertEquals(model.Ti_VH, lab.valueOf("Ti"), 0);
    assertEquals(model.Td_VH, lab.valueOf("Td"), 0);
    drag(view.deslizador, 150);
    assertEquals(1.5, lab.valueOf("K"), 0);
    // The test expects K to be 1.5 at a slider value of 150 and 4.496 at 896, the connected
    // maximum.
    drag(view.deslizador, 896);
    assertEquals(4.496, lab.valueOf("K"), 0);
  }

  @Test
  public void thetaFieldIsClampedWithAnAlert() throws Exception {
    BallAndHoop_RemView view = connect();
    onEdt(() -> view.Hoop_.doClick());
    // typeLater is used because the field's action opens a modal dialog, which would block
    // invokeAndWait. closeAlert waits for the dialog, reads its title and message, and presses OK.
    // 250 is expected to be clamped to 220, and 10 to 60, which the field shows as "060".
    typeLater(view.value, "250");
    assertEquals("Ball and Hoop : Angle out of range Ref<220", closeAlert());
    waitFor("the upper bound sent", () -> lab.valueOf("SP_Hoop") == 220);
    typeLater(view.value, "10");
    assertEquals("Ball and Hoop : Angle out of range Ref>60", closeAlert());
    waitFor("the lower bound sent", () -> lab.valueOf("SP_Hoop") == 60);
    onEdt(() -> assertEquals("060", view.value.getText()));
  }

  @Test
  public void disconnectStopsEverythingAndConnectsAgain() throws Exception {
    BallAndHoop_RemView view = connect();
    onEdt(() -> view.Connect.doClick());
    List<String> calls = lab.calls();
    // The second press disconnects. It is expected to end with stopVI, closeVI and disconnect, and
    // to leave no VI open and the camera and nucleo disconnected.
    assertEquals(List.of("stopVI", "closeVI", "disconnect"), calls.subList(calls.size() - 3, calls.size()));
    assertFalse(lab.isRunning());
    assertNull(lab.getOpenVI());
    assertFalse(((VideoReceiver) model.videocam).isConnected());
    assertFalse(model.nucleo.isConnected());
    showsUnconnectedAndConnectsAgain(view);
  }

  @Test
  public void connectWithoutAViLeavesTheLabUnconnectedUntilOneAnswers() throws Exception {
    BallAndHoop_RemView view = start()._view;
    AtomicBoolean pressed = new AtomicBoolean();
    // No server is running, so the press goes through invokeLater and the test thread waits for it
    // to return. startLab runs in finally, so the server comes up even if that wait fails.
    SwingUtilities.invokeLater(() -> { view.Connect.doClick(); pressed.set(true); });
    try { waitFor("the press to end with no VI", pressed::get); }
    finally { startLab(); }
    assertFalse(model.connected);
    showsUnconnectedAndConnectsAgain(view);
  }

  @Test
  public void resetDropsTheConnectedCamera() throws Exception {
    connect();
    VideoReceiver camera = (VideoReceiver) model.videocam;
    // reset is expected to disconnect the camera receiver that the connection created.
    model._simulation.reset();
    assertFalse(camera.isConnected());
  }

  @Test
  public void sendsWhileUnconnectedReachNothing() throws Exception {
    startLab();
    BallAndHoop_RemView view = start()._view;
    onEdt(() -> view.Hoop_.doClick());
    drag(view.Td_VH, 1.0);
    drag(view.HRef, 2.0);
    // The server is up but was never connected, so writes are expected to send no call at all.
    assertEquals(List.of(), lab.calls());
  }

  @Test
  public void closingWhileConnectedStopsTheViFirst() throws Exception {
    startLab();
    // The "connect" argument makes ClosingRun press Connect before it closes the window. Closing
    // is expected to stop and close the VI, disconnect, and exit with 0.
    String output = runClosing("connect");
    assertTrue(output, output.contains("connected true"));
    assertTrue(output, output.contains("freed true"));
    assertTrue(output, output.endsWith("exit 0"));
    List<String> calls = lab.calls();
    assertEquals(List.of("stopVI", "closeVI", "disconnect"), calls.subList(calls.size() - 3, calls.size()));
  }
}
